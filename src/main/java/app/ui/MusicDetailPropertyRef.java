/*
 * Kotlin property reference for MusicDetailState.musicDetail. Its get reads the field straight
 * from the given state object.
 */
package app.ui;

public final class MusicDetailPropertyRef extends PropertyRefImpl {
    public static final MusicDetailPropertyRef INSTANCE = new MusicDetailPropertyRef();

    public MusicDetailPropertyRef() {
        // The signature string names the getter and its Async return type for reflection.
        super(MusicDetailState.class, "musicDetail", "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MusicDetailState) obj).musicDetail;
    }
}
