/*
 * Property reference to MusicDetailState.musicDetail. get casts its argument to MusicDetailState
 * and reads the field directly.
 */
package app.ui;

public final class MusicDetailPropertyC extends PropertyReference {
    public static final MusicDetailPropertyC INSTANCE = new MusicDetailPropertyC();

    public MusicDetailPropertyC() {
        super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MusicDetailState) obj).musicDetail;
    }
}
