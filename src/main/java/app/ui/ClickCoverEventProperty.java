/*
 * Exposes LiveHighlightState's clickCoverEvent field through one shared property reference, giving
 * the base class the state class, field name and getter descriptor.
 */
package app.ui;

public final class ClickCoverEventProperty extends PropertyReference {
   public static final ClickCoverEventProperty INSTANCE = new ClickCoverEventProperty();

   public ClickCoverEventProperty() {
      super(LiveHighlightState.class, "clickCoverEvent", "getClickCoverEvent()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((LiveHighlightState) state).clickCoverEvent;
   }
}
