/*
 * Property reference whose get reads currentUrl directly from a CreationChatPreviewStates
 * receiver; a receiver of any other type fails the cast.
 */
package app.ui;

public final class CurrentUrlProperty extends PropertyReference {
  public CurrentUrlProperty() {
    super(CreationChatPreviewStates.class, "currentUrl", "getCurrentUrl()Ljava/lang/String;", 0);
  }
  @Override
  public Object get(Object receiver) {
    return ((CreationChatPreviewStates) receiver).currentUrl;
  }
  public static final CurrentUrlProperty INSTANCE = new CurrentUrlProperty();
}
