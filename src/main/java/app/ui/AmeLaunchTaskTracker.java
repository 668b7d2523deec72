/*
 * Stores task statuses by key in its own TaskStatusStore and logs each key with its status code
 * under the AmeLaunchTaskFlowPerformance tag.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;

public final class AmeLaunchTaskTracker {
    public PassThroughParams passThroughParams;
    public final LockHolder3 storeLock;
    public final TaskStatusStore taskStatusStore;

    public AmeLaunchTaskTracker(LockHolder3 lockHolder3) {
        this.storeLock = lockHolder3;
        this.taskStatusStore = new TaskStatusStore(0);
    }

    /**
     * taskStatus must not be null, because its code is read for the log line before anything is
     * stored.
     */
    public final void collectTaskStatus(TaskStatus taskStatus, String string) {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("collectTaskStatus, key ");
        stringBuilder.append(string);
        stringBuilder.append(", status: ");
        stringBuilder.append(taskStatus.code);
        AppLog3.info("AmeLaunchTaskFlowPerformance", StringBuilderUtils.build(stringBuilder));
        // The status is stored only after the log line is written.
        this.taskStatusStore.statuses.put(string, taskStatus);
    }
}
