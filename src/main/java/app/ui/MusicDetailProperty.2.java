/*
 * Singleton property accessor that reads musicDetail from a MusicDetailState receiver, passing the
 * property name and signature to PropertyGetter.
 */
package app.ui;

public final class MusicDetailProperty extends PropertyGetter {
    public static final MusicDetailProperty INSTANCE = new MusicDetailProperty();

    public MusicDetailProperty() {
        super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MusicDetailState) receiver).musicDetail;
    }
}
