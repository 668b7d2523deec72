/*
 * Mutable property reference for imageLoadState on CreationChatPreviewStates. get reads the field;
 * set writes it after casting the value to ChatLoadModeState, so a value of any other type throws
 * ClassCastException.
 */
package app.ui;

public final class ImageLoadStateProperty extends MutablePropertyReference {
  public ImageLoadStateProperty() {
    super(CreationChatPreviewStates.class, "imageLoadState", "getImageLoadState()Lcom/ss/android/ugc/tools/chat/preview/scene/CreationChatPreviewLoadMode;", 0);
  }
  @Override
  public Object get(Object receiver) {
    return ((CreationChatPreviewStates) receiver).imageLoadState;
  }
  @Override
  public void set(Object receiver, Object value) {
    ((CreationChatPreviewStates) receiver).imageLoadState = (ChatLoadModeState) value;
  }
  public static final ImageLoadStateProperty INSTANCE = new ImageLoadStateProperty();
}
