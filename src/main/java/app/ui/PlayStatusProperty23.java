/*
 * Singleton property reference for AssemClickEventHost's playStatus event. Its get reads the field
 * directly and casts the argument to that host type.
 */
package app.ui;

public final class PlayStatusProperty23 extends PropertyReference3 {
    public static final PlayStatusProperty23 INSTANCE = new PlayStatusProperty23();

    public PlayStatusProperty23() {
        super(AssemClickEventHost.class, "playStatus", "getPlayStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemClickEventHost) obj).playStatus;
    }
}
