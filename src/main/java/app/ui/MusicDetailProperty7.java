/*
 * Property reference that reads the musicDetail value from a MusicDetailState, giving its name and
 * getter signature to the superclass.
 */
package app.ui;

public final class MusicDetailProperty7 extends _18oh {
    public static final MusicDetailProperty7 INSTANCE = new MusicDetailProperty7();

    public MusicDetailProperty7() {
        super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MusicDetailState) obj).musicDetail;
    }
}
