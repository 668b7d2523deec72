package app.ui;

/**
 * Property reference to CellEvents.onStoryPlayCompletedFirstTime. get casts its argument, so
 * non-CellEvents input throws.
 */
public final class OnStoryPlayCompletedFirstTimePropertyB extends PropertyRefBase {
    public static final OnStoryPlayCompletedFirstTimePropertyB INSTANCE = new OnStoryPlayCompletedFirstTimePropertyB();

    public OnStoryPlayCompletedFirstTimePropertyB() {
        super(CellEvents.class, "onStoryPlayCompletedFirstTime", "getOnStoryPlayCompletedFirstTime()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).onStoryPlayCompletedFirstTime;
    }
}
