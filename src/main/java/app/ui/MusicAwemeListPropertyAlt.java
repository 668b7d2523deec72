/*
 * Property reference for MusicAssemState.musicAwemeList, with the same owner, name and getter
 * signature as MusicAwemeListProperty.
 */
package app.ui;

public final class MusicAwemeListPropertyAlt extends PropertyReferenceBase {
    public static final MusicAwemeListPropertyAlt INSTANCE = new MusicAwemeListPropertyAlt();

    public MusicAwemeListPropertyAlt() {
        super(
            MusicAssemState.class,
            "musicAwemeList",
            "getMusicAwemeList()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
            0
        );
    }

    /**
     * Casts the receiver and reads the field directly.
     */
    @Override
    public final Object get(Object obj) {
        return ((MusicAssemState) obj).musicAwemeList;
    }
}
