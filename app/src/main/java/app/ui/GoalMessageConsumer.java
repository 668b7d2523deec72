/*
 * Consumer that ignores its argument and only records one paired begin and end trace mark when
 * invoked.
 */
package app.ui;

public final class GoalMessageConsumer<T> implements Consumer2 {
    /**
     * One shared instance is created in the static initializer.
     */
    public static final GoalMessageConsumer INSTANCE;

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("LiveStreamGoalMessageDialog@abd8.sendMsg$1");
        TraceLogger.end("LiveStreamGoalMessageDialog@abd8.sendMsg$1");
    }

    static {
        INSTANCE = new GoalMessageConsumer<>();
    }
}
