/*
 * Singleton property reference that reads musicDetail from a MusicDetailState; get() throws
 * ClassCastException for an object of any other type.
 */
package app.ui;

public final class MusicDetailProperty3 extends PropertyReferenceBase {
    public static final MusicDetailProperty3 INSTANCE = new MusicDetailProperty3();

    @Override
    public final Object get(Object obj) {
        return ((MusicDetailState) obj).musicDetail;
    }

    public MusicDetailProperty3() {
        super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
