package app.ui;

/**
 * Reference to AssemClickEventHost.playStatus. get reads the field and needs that receiver type.
 */
public final class PlayStatusProperty22 extends PropertyReference3 {
    public static final PlayStatusProperty22 INSTANCE = new PlayStatusProperty22();

    public PlayStatusProperty22() {
        super(AssemClickEventHost.class, "playStatus", "getPlayStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemClickEventHost) obj).playStatus;
    }
}
