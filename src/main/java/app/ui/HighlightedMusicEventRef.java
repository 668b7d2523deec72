/*
 * Singleton property reference that reads the highlightedMusic event from HighlightSharedState.
 * Its get returns the field directly instead of calling the getter named in the descriptor.
 */
package app.ui;

public final class HighlightedMusicEventRef extends PropertyReference {
    public static final HighlightedMusicEventRef INSTANCE = new HighlightedMusicEventRef();

    public HighlightedMusicEventRef() {
        super(HighlightSharedState.class, "highlightedMusic", "getHighlightedMusic()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException.
        return ((HighlightSharedState) receiver).highlightedMusic;
    }
}
