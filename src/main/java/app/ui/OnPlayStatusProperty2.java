/*
 * Singleton property reference to VideoAnchorEvents' onPlayStatus field; get casts its receiver
 * and returns the field directly.
 */
package app.ui;

public final class OnPlayStatusProperty2 extends PropertyReference3 {
    public static final OnPlayStatusProperty2 INSTANCE = new OnPlayStatusProperty2();

    public OnPlayStatusProperty2() {
        super(VideoAnchorEvents.class, "onPlayStatus", "getOnPlayStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoAnchorEvents) obj).onPlayStatus;
    }
}
