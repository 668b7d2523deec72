/*
 * Exposes TagState's postStatus event as a property accessor through one shared singleton.
 */
package app.ui;

public final class PostStatusProperty extends PropertyAccessor {
   public static final PostStatusProperty INSTANCE = new PostStatusProperty();

   @Override
   public final Object get(Object receiver) {
      // Any receiver other than a TagState throws ClassCastException.
      return ((TagState)receiver).postStatus;
   }

   public PostStatusProperty() {
      super(TagState.class, "postStatus", "getPostStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
