/*
 * Property reference to MusicDetailState.musicDetail. get casts its argument to MusicDetailState
 * and reads the field directly.
 */
package app.ui;

public final class MusicDetailPropertyA extends PropertyReference {
    public static final MusicDetailPropertyA INSTANCE = new MusicDetailPropertyA();

    public MusicDetailPropertyA() {
        super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MusicDetailState) obj).musicDetail;
    }
}
