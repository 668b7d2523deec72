/*
 * Property reference singleton that reads the musicDetail field, of type Async, from a
 * MusicDetailHolder. get throws ClassCastException for any other receiver.
 */
package app.ui;

public final class MusicDetailProperty2 extends PropertyReference {

    public static final MusicDetailProperty2 INSTANCE = new MusicDetailProperty2();

    public MusicDetailProperty2() {
        super(MusicDetailHolder.class, "musicDetail",
                "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MusicDetailHolder) obj).musicDetail;
    }
}
