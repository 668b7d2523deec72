/*
 * Exposes LiveHighlightState's liveHighlightPagerList field as one shared property reference,
 * handing over the state class, field name and getter descriptor.
 */
package app.ui;

public final class PagerListProperty extends PropertyReference {
   public static final PagerListProperty INSTANCE = new PagerListProperty();

   public PagerListProperty() {
      super(LiveHighlightState.class, "liveHighlightPagerList", "getLiveHighlightPagerList()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((LiveHighlightState) state).liveHighlightPagerList;
   }
}
