/*
 * Singleton property reference that reads fontListUIState from a TextStickerEditState; the
 * constructor registers the owning class, the property name and its getter signature.
 */
package app.ui;

public final class FontListStateProperty extends ModelPropertyReference {
  public static final FontListStateProperty INSTANCE = new FontListStateProperty();

  @Override
  public Object get(Object receiver) {
    return ((TextStickerEditState) receiver).fontListUIState;
  }

  public FontListStateProperty() {
    super(
        TextStickerEditState.class,
        "fontListUIState",
        "getFontListUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;",
        0
    );
  }
}
