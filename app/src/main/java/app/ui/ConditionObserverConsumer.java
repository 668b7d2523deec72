/*
 * Stateless callback that ignores the value it receives and only records matching begin and end
 * trace marks, reused through the shared INSTANCE.
 */
package app.ui;

public final class ConditionObserverConsumer<T> implements Consumer2 {
    public static final ConditionObserverConsumer INSTANCE = new ConditionObserverConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("NoticeboardFinishSettingCondition@6b00.startConditionObserver$3");
        TraceLogger.end("NoticeboardFinishSettingCondition@6b00.startConditionObserver$3");
    }
}
