/*
 * Singleton accessor for ListStateHolder.highlightSourceMusicId, a String per its descriptor; get
 * casts the receiver and returns the field as stored.
 */
package app.ui;

public final class HighlightSourceMusicIdProperty extends _18oh {
    public static final HighlightSourceMusicIdProperty INSTANCE = new HighlightSourceMusicIdProperty();
    public HighlightSourceMusicIdProperty() {
        super(ListStateHolder.class, "highlightSourceMusicId", "getHighlightSourceMusicId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((ListStateHolder) instance).highlightSourceMusicId;
    }
}
