/*
 * A shared reference to CellEvents' onPlayCompletedFirstTime property; INSTANCE is made once at
 * class initialization, and get casts the receiver before returning the field.
 */
package app.ui;

public final class PlayCompletedFirstTimeRefC
extends MutablePropertyReference1 {
    public static final PlayCompletedFirstTimeRefC INSTANCE;

    static {
        PlayCompletedFirstTimeRefC playCompletedFirstTimeRefC;
        INSTANCE = playCompletedFirstTimeRefC = new PlayCompletedFirstTimeRefC();
    }

    public PlayCompletedFirstTimeRefC() {
        super(CellEvents.class, "onPlayCompletedFirstTime", "getOnPlayCompletedFirstTime()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((CellEvents)object).onPlayCompletedFirstTime;
    }
}
