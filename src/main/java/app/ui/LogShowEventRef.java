/*
 * Property reference for StoryToolBarState.logShowEvent. get casts its argument to
 * StoryToolBarState and returns the event field unchanged.
 */
package app.ui;

public final class LogShowEventRef extends StatePropertyReference {
    public static final LogShowEventRef INSTANCE = new LogShowEventRef();

    public LogShowEventRef() {
        super(StoryToolBarState.class, "logShowEvent", "getLogShowEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StoryToolBarState) obj).logShowEvent;
    }
}
