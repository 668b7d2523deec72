/*
 * Timed panel scene created with an editor context and the fixed string "lyrics_sticker_effects".
 */
package app.ui;

public final class LyricEffectsProvider extends TimedPanelScene {

    public LyricEffectsProvider(EditorContext2 context) {
        super(context, "lyrics_sticker_effects");
    }
}
