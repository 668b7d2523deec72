/*
 * Singleton property reference that casts its receiver to MusicDetailHolder and returns the Async
 * held in musicDetail.
 */
package app.ui;

public final class MusicDetailProperty22 extends PropertyReference {

    public static final MusicDetailProperty22 INSTANCE = new MusicDetailProperty22();

    public MusicDetailProperty22() {
        super(MusicDetailHolder.class, "musicDetail",
                "getMusicDetail()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MusicDetailHolder) obj).musicDetail;
    }
}
