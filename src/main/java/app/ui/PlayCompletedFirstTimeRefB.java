/*
 * A single-instance property reference to the onPlayCompletedFirstTime field of CellEvents, whose
 * get casts the receiver to that type and reads the field directly.
 */
package app.ui;

public final class PlayCompletedFirstTimeRefB
extends MutablePropertyReference1 {
    public static final PlayCompletedFirstTimeRefB INSTANCE;

    static {
        PlayCompletedFirstTimeRefB playCompletedFirstTimeRefB;
        INSTANCE = playCompletedFirstTimeRefB = new PlayCompletedFirstTimeRefB();
    }

    public PlayCompletedFirstTimeRefB() {
        super(CellEvents.class, "onPlayCompletedFirstTime", "getOnPlayCompletedFirstTime()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((CellEvents)object).onPlayCompletedFirstTime;
    }
}
