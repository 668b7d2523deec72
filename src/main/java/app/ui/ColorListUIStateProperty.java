/*
 * Implements a read-only Kotlin property reference that returns colorListUIState from a
 * TextStickerEditState through the static INSTANCE.
 */
package app.ui;

public final class ColorListUIStateProperty extends ReadOnlyPropertyRef {
    public static final ColorListUIStateProperty INSTANCE = new ColorListUIStateProperty();

    public ColorListUIStateProperty() {
        super(TextStickerEditState.class, "colorListUIState",
                "getColorListUIState()Lcom/ss/android/ugc/aweme/tools/sticker/core/text/CommonUIState;", 0);
    }

    /**
     * Reads the field directly instead of calling a getter, though the descriptor names one.
     */
    @Override
    public final Object get(Object obj) {
        return ((TextStickerEditState) obj).colorListUIState;
    }
}
