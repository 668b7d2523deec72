/*
 * Singleton property reference that reads the musicDetail field from a MusicDetailState passed as
 * a plain Object.
 */
package app.ui;

public final class MusicDetailProperty8 extends PropertyReference1 {
    public static final MusicDetailProperty8 INSTANCE = new MusicDetailProperty8();

    public MusicDetailProperty8() {
        // The descriptor names the getter and gives its return type as Async.
        super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast fails with a ClassCastException if the argument is not a MusicDetailState.
        return ((MusicDetailState) obj).musicDetail;
    }
}
