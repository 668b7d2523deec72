/*
 * Exposes the postConfigModel field of a LiveHighlightState as one shared property reference,
 * giving the base class the state class, field name and getter descriptor.
 */
package app.ui;

public final class PostConfigModelProperty extends PropertyReference {
   public static final PostConfigModelProperty INSTANCE = new PostConfigModelProperty();

   public PostConfigModelProperty() {
      super(LiveHighlightState.class, "postConfigModel", "getPostConfigModel()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((LiveHighlightState) state).postConfigModel;
   }
}
