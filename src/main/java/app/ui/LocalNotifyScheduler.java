/*
 * Entry point for local notification work. Most operations wrap a source in a task observable that
 * runs on the IO scheduler and delivers to a main-thread consumer, paired with a matching error
 * consumer, so cancelling, refreshing and updating happen off the main thread. cancelWorkTag2 is
 * the exception and cancels tag code 2 directly on the calling thread.
 */
package app.ui;

import Y.PrivacyStatusConsumer;

public final class LocalNotifyScheduler implements LocalNotifyContract {
    @Override // app.ui.LocalNotifyContract
    public final void clearNuGuideNotifyTasks() {
        // The publisher cancels tag 4 on IO; the status consumer then erases the stored NU guide
        // status on the main thread.
        TaskObservable.fromSource(ClearNuGuideTasksPublisher.INSTANCE).runOn(IoSchedulerProvider.io()).deliverOn(MainSchedulerProvider.mainThread()).consume(ClearNuGuideStatusConsumer.INSTANCE, ClearNuGuideErrorConsumer.INSTANCE);
    }

    @Override // app.ui.LocalNotifyContract
    public final void refreshNotifyTasks() {
        TaskObservable.fromSource(new RefreshNotifyTasksSource(this, 1)).runOn(IoSchedulerProvider.io()).deliverOn(MainSchedulerProvider.mainThread()).consume(RefreshNotifyTasksConsumer.INSTANCE, RefreshNotifyTasksErrorConsumer.INSTANCE);
    }

    @Override // app.ui.LocalNotifyContract
    public final void handleNotifyEvent(String str) {
        // The event string is captured by the source and handled on the IO thread.
        TaskObservable.fromSource(new NotifyEventSource<>(this, str)).runOn(IoSchedulerProvider.io()).deliverOn(MainSchedulerProvider.mainThread()).consume(NotifyEventConsumer.INSTANCE, NotifyEventErrorConsumer.INSTANCE);
    }

    @Override // app.ui.LocalNotifyContract
    public final void cancelWorkTag2() {
        NotifyScheduler.INSTANCE.getClass();
        NotifyScheduler.cancelWorkTag(2);
    }

    @Override // app.ui.LocalNotifyContract
    public final void clearCommonNotifyTasks() {
        TaskObservable.fromSource(ClearCommonTasksPublisher.INSTANCE).runOn(IoSchedulerProvider.io()).deliverOn(MainSchedulerProvider.mainThread()).consume(ClearCommonTasksConsumer.INSTANCE, ClearCommonTasksErrorConsumer.INSTANCE);
    }

    @Override // app.ui.LocalNotifyContract
    public final void updateNuGuideNotifyTasks(int i) {
        // The built log string is discarded; only the pipeline below has effect.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("updateNUGuideLocalNotifyTasks(");
        sb.append(i);
        sb.append(") START ==================================================>");
        StringBuilderUtils.build(sb);
        // The success consumer is built with the same i plus a constant 1, so the value requested
        // reaches the main-thread side.
        TaskObservable.fromSource(new UpdateNuGuideTasksSource<>(this, i)).runOn(IoSchedulerProvider.io()).deliverOn(MainSchedulerProvider.mainThread()).consume(new PrivacyStatusConsumer(i, 1), UpdateNuGuideTasksErrorConsumer.INSTANCE);
    }
}
