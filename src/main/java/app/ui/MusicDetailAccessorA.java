/*
 * Property reference that reads the musicDetail string from a MusicViewStateA. get throws
 * ClassCastException for any other state type.
 */
package app.ui;

public final class MusicDetailAccessorA extends _18oh {
    public static final MusicDetailAccessorA INSTANCE = new MusicDetailAccessorA();

    @Override
    public final Object get(Object obj) {
        return ((MusicViewStateA) obj).musicDetail;
    }

    public MusicDetailAccessorA() {
        super(MusicViewStateA.class, "musicDetail", "getMusicDetail()Ljava/lang/String;", 0);
    }
}
