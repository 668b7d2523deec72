/*
 * Emission source that cancels background work for each integer code in a shared list, using the
 * code's decimal string as the tag, then emits 1 once. A debug string of the list is built and
 * dropped before the loop. Work is cancelled only when the lazily held work manager holder is
 * non-null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClearCommonTasksPublisher<T> implements EmissionSource {
    public static final ClearCommonTasksPublisher INSTANCE = new ClearCommonTasksPublisher<>();

    @Override // app.ui.EmissionSource
    public final void subscribe(ValueEmitter emitter) {
        TraceLogger.begin("LocalNotifyTasksPublisher@ef0c.clearCommonLocalNotifyTasks$1");
        NotifyScheduler notifyScheduler = NotifyScheduler.INSTANCE;
        ArrayList<Integer> arrayList = OneTwoIntegerListHolder.oneTwoCodeList;
        notifyScheduler.getClass();
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("cancelWorkManagerTasksByTags(");
        sb.append(arrayList);
        sb.append(')');
        StringBuilderUtils.build(sb);
        // An empty list skips every cancel but 1 is still emitted.
        if (!arrayList.isEmpty()) {
            Iterator<Integer> it = arrayList.iterator();
            while (it.hasNext()) {
                int intValue = ((Number) it.next()).intValue();
                NotifyScheduler.INSTANCE.getClass();
                WorkManagerHolder workManagerHolder = (WorkManagerHolder) NotifyScheduler.workManager.getValue();
                if (workManagerHolder != null) {
                    // Example: code 2 cancels work tagged "2".
                    workManagerHolder.cancelByTag(String.valueOf(intValue));
                }
            }
        }
        // No onComplete follows; downstream gets this single value.
        emitter.onNext(1);
        TraceLogger.end("LocalNotifyTasksPublisher@ef0c.clearCommonLocalNotifyTasks$1");
    }
}
