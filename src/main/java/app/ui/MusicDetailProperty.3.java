/*
 * Singleton property reference reading the same musicDetail Async field of MusicDetailState as
 * MusicDetailAsyncProperty.
 */
package app.ui;

public final class MusicDetailProperty extends StatePropertyReference {
    public static final MusicDetailProperty INSTANCE = new MusicDetailProperty();

    @Override
    public final Object get(Object obj) {
        return ((MusicDetailState) obj).musicDetail;
    }

    public MusicDetailProperty() {
        super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
