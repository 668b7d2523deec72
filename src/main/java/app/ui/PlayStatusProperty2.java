package app.ui;

/**
 * Reference to AssemClickEventHost.playStatus. get reads the field and needs that receiver type.
 */
public final class PlayStatusProperty2 extends PropertyReference3 {
    public static final PlayStatusProperty2 INSTANCE = new PlayStatusProperty2();

    public PlayStatusProperty2() {
        super(AssemClickEventHost.class, "playStatus", "getPlayStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemClickEventHost) obj).playStatus;
    }
}
