/*
 * Singleton property reference reading musicDetail, an Async value, from a MusicDetailState. get
 * casts its receiver to MusicDetailState.
 */
package app.ui;

public final class MusicDetailAsyncProperty extends StatePropertyReference {
    public static final MusicDetailAsyncProperty INSTANCE = new MusicDetailAsyncProperty();

    @Override
    public final Object get(Object obj) {
        return ((MusicDetailState) obj).musicDetail;
    }

    public MusicDetailAsyncProperty() {
        super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
