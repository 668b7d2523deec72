/*
 * Exposes LiveHighlightState's isPublishButtonEnable field as a shared property reference; its
 * getter descriptor uses the is-prefixed name instead of a get-prefixed one.
 */
package app.ui;

public final class PublishButtonEnableProperty extends PropertyReference {
   public static final PublishButtonEnableProperty INSTANCE = new PublishButtonEnableProperty();

   public PublishButtonEnableProperty() {
      super(LiveHighlightState.class, "isPublishButtonEnable", "isPublishButtonEnable()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((LiveHighlightState) state).isPublishButtonEnable;
   }
}
