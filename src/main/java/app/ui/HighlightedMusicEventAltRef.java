/*
 * Singleton property reference that reads the highlightedMusic event from HighlightSharedState. It
 * reads the field directly instead of calling the getter named in the descriptor.
 */
package app.ui;

public final class HighlightedMusicEventAltRef extends PropertyReference {
    public static final HighlightedMusicEventAltRef INSTANCE = new HighlightedMusicEventAltRef();

    public HighlightedMusicEventAltRef() {
        super(HighlightSharedState.class, "highlightedMusic", "getHighlightedMusic()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException.
        return ((HighlightSharedState) receiver).highlightedMusic;
    }
}
