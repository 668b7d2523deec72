/*
 * Mutable property reference for postBtnState on CreationChatPreviewStates. get reads the field;
 * set casts the value to ChatLoadModeState, so a value of any other type throws.
 */
package app.ui;

public final class PostBtnStateProperty extends MutablePropertyReference {
  public PostBtnStateProperty() {
    super(CreationChatPreviewStates.class, "postBtnState", "getPostBtnState()Lcom/ss/android/ugc/tools/chat/preview/scene/CreationChatPreviewLoadMode;", 0);
  }
  @Override
  public Object get(Object receiver) {
    return ((CreationChatPreviewStates) receiver).postBtnState;
  }
  @Override
  public void set(Object receiver, Object value) {
    ((CreationChatPreviewStates) receiver).postBtnState = (ChatLoadModeState) value;
  }
  public static final PostBtnStateProperty INSTANCE = new PostBtnStateProperty();
}
