/*
 * Singleton property reference that reads colorListUIState from a TextStickerEditState; the
 * constructor registers the owning class, the property name and its getter signature.
 */
package app.ui;

public final class ColorListStateProperty extends ModelPropertyReference {
  public static final ColorListStateProperty INSTANCE = new ColorListStateProperty();

  @Override
  public Object get(Object receiver) {
    return ((TextStickerEditState) receiver).colorListUIState;
  }

  public ColorListStateProperty() {
    super(
        TextStickerEditState.class,
        "colorListUIState",
        "getColorListUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;",
        0
    );
  }
}
