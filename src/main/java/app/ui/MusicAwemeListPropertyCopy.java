/*
 * Property reference for MusicAssemState.musicAwemeList, built exactly like
 * MusicAwemeListProperty.
 */
package app.ui;

public final class MusicAwemeListPropertyCopy extends PropertyReferenceBase {
    public static final MusicAwemeListPropertyCopy INSTANCE = new MusicAwemeListPropertyCopy();

    public MusicAwemeListPropertyCopy() {
        super(MusicAssemState.class, "musicAwemeList", "getMusicAwemeList()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    /**
     * Direct field read on the cast receiver.
     */
    @Override
    public final Object get(Object obj) {
        return ((MusicAssemState) obj).musicAwemeList;
    }
}
