/*
 * Property reference that reads the musicDetail string from a LayoutState3. Other state types fail
 * with ClassCastException.
 */
package app.ui;

public final class MusicDetailAccessorB extends _18oh {
    public static final MusicDetailAccessorB INSTANCE = new MusicDetailAccessorB();

    @Override
    public final Object get(Object obj) {
        return ((LayoutState3) obj).musicDetail;
    }

    public MusicDetailAccessorB() {
        super(LayoutState3.class, "musicDetail", "getMusicDetail()Ljava/lang/String;", 0);
    }
}
