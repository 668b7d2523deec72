/*
 * Exposes LiveHighlightState's reportPlayDurationEvent field through one shared property
 * reference, handing the base class the state class, field name and getter descriptor.
 */
package app.ui;

public final class ReportPlayDurationProperty extends PropertyReference {
   public static final ReportPlayDurationProperty INSTANCE = new ReportPlayDurationProperty();

   public ReportPlayDurationProperty() {
      super(LiveHighlightState.class, "reportPlayDurationEvent", "getReportPlayDurationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((LiveHighlightState) state).reportPlayDurationEvent;
   }
}
