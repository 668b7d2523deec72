/*
 * Property reference to MusicDetailState.musicDetail. get casts its argument to MusicDetailState
 * and reads the field directly.
 */
package app.ui;

public final class MusicDetailPropertyB extends PropertyReference {
    public static final MusicDetailPropertyB INSTANCE = new MusicDetailPropertyB();

    public MusicDetailPropertyB() {
        super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MusicDetailState) obj).musicDetail;
    }
}
