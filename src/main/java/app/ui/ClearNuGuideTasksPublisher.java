/*
 * Emission source that cancels background work under tag code 4 and then emits 4 once; the
 * scheduler pairs it with the consumer that erases the stored status.
 */
package app.ui;

public final class ClearNuGuideTasksPublisher<T> implements EmissionSource {
    public static final ClearNuGuideTasksPublisher INSTANCE = new ClearNuGuideTasksPublisher<>();

    @Override // app.ui.EmissionSource
    public final void subscribe(ValueEmitter emitter) {
        TraceLogger.begin("LocalNotifyTasksPublisher@ef0c.clearNUGuideLocalNotifyTasks$1");
        NotifyScheduler.INSTANCE.getClass();
        NotifyScheduler.cancelWorkTag(4);
        emitter.onNext(4);
        TraceLogger.end("LocalNotifyTasksPublisher@ef0c.clearNUGuideLocalNotifyTasks$1");
    }
}
