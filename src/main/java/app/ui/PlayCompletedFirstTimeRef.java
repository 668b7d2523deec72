/*
 * A shared property reference to CellEvents' onPlayCompletedFirstTime field, built once in the
 * static initializer; get casts its argument to CellEvents and returns that field.
 */
package app.ui;

public final class PlayCompletedFirstTimeRef
extends MutablePropertyReference1 {
    public static final PlayCompletedFirstTimeRef INSTANCE;

    static {
        PlayCompletedFirstTimeRef playCompletedFirstTimeRef;
        INSTANCE = playCompletedFirstTimeRef = new PlayCompletedFirstTimeRef();
    }

    public PlayCompletedFirstTimeRef() {
        super(CellEvents.class, "onPlayCompletedFirstTime", "getOnPlayCompletedFirstTime()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((CellEvents)object).onPlayCompletedFirstTime;
    }
}
