/*
 * Exposes the removePublishProgress event field of a LiveHighlightState as one shared property
 * reference, passing the state class, field name and getter descriptor to the base.
 */
package app.ui;

public final class RemovePublishProgressProperty extends PropertyReference {
   public static final RemovePublishProgressProperty INSTANCE = new RemovePublishProgressProperty();

   public RemovePublishProgressProperty() {
      super(LiveHighlightState.class, "removePublishProgress", "getRemovePublishProgress()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((LiveHighlightState) state).removePublishProgress;
   }
}
