/*
 * Property reference for MusicAssemState.musicAwemeList, readable as a Kotlin KProperty1.
 */
package app.ui;

public final class MusicAwemeListProperty extends PropertyReferenceBase {
    public static final MusicAwemeListProperty INSTANCE = new MusicAwemeListProperty();

    public MusicAwemeListProperty() {
        super(MusicAssemState.class, "musicAwemeList", "getMusicAwemeList()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    /**
     * Reads the field directly after casting; other receiver types throw ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((MusicAssemState) obj).musicAwemeList;
    }
}
