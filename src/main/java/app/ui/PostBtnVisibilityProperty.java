/*
 * Mutable property reference for postBtnVisibility on CreationChatPreviewStates. get reads the
 * field; set casts the value to Boolean, so a non-Boolean value throws.
 */
package app.ui;

public final class PostBtnVisibilityProperty extends MutablePropertyReference {
  public PostBtnVisibilityProperty() {
    super(CreationChatPreviewStates.class, "postBtnVisibility", "getPostBtnVisibility()Z", 0);
  }
  @Override
  public Object get(Object receiver) {
    return ((CreationChatPreviewStates) receiver).postBtnVisibility;
  }
  @Override
  public void set(Object receiver, Object value) {
    ((CreationChatPreviewStates) receiver).postBtnVisibility = (Boolean) value;
  }
  public static final PostBtnVisibilityProperty INSTANCE = new PostBtnVisibilityProperty();
}
