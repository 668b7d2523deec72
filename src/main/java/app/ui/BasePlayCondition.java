/*
 * Base for play conditions. It keeps the pieces a condition needs in public fields: data channel,
 * result callback, lifecycle owner, condition data and bound playbook task. Status listeners and
 * observers read these fields directly. The host fills them through the final setters,
 * initCondition and bindPlaybookTask. Subclasses report matches through callback and log them with
 * logConditionMatch. release clears every field, so a listener that fires afterwards finds
 * callback null and reports nothing.
 */
package app.ui;

import app.runnable.IndexedRunnable;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.condition.Condition;
import com.bytedance.android.livesdk.condition.PlayCondition;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public abstract class BasePlayCondition implements PlayCondition {

    public DataChannel dataChannel;

    public ConditionCallback callback;

    public LifecycleOwner lifecycleOwner;

    public Condition condition;

    public PlaybookTask playbookTask;

    /**
     * Hook called with the bound task by the listener registered in bindPlaybookTask. It is empty
     * by default, so only subclasses that react to task updates override it.
     */
    public void onPlaybookTaskUpdate(PlaybookTask it) {
    }

    @Override
    public final void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final void setCallback(ConditionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void initCondition(Condition newCondition) {
        // Logs "initCondition <name>: <condition>" under the playbook_auto_run tag, then stores
        // the condition.
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("initCondition ");
        stringBuilder.append(getConditionName());
        stringBuilder.append(": ");
        stringBuilder.append(newCondition);
        LiveLogger.info("playbook_auto_run", StringBuilderUtils.build(stringBuilder));
        this.condition = newCondition;
    }

    @Override
    public final void bindPlaybookTask(PlaybookTask task) {
        this.playbookTask = task;
        // This listener forwards each task update to onPlaybookTaskUpdate on this condition.
        PlaybookTaskAddListener listener = new PlaybookTaskAddListener(this);
        task.listeners.add(listener);
    }

    @Override
    public void release() {
        PlaybookTask task = this.playbookTask;
        if (task != null) {
            PlaybookTaskRemoveListener listener = new PlaybookTaskRemoveListener(this);
            task.listeners.remove(listener);
        }
        // Nulling callback here makes the null checks in the listeners skip any report made after
        // release.
        this.condition = null;
        this.dataChannel = null;
        this.playbookTask = null;
        this.lifecycleOwner = null;
        this.callback = null;
    }

    public final void postToMainThread() {
        // Posts an IndexedRunnable bound to this condition to the main-thread handler.
        ViewUtils.post(MainThreadHandler.get(), new IndexedRunnable(this, 98));
    }

    public final void logConditionMatch(String message) {
        // For condition name X and message "observe", this builds "conditionMatch - X observe" and
        // logs it under playbook_auto_run.
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("conditionMatch - ");
        stringBuilder.append(getConditionName());
        stringBuilder.append(' ');
        stringBuilder.append(message);
        LiveLogger.info("playbook_auto_run", StringBuilderUtils.build(stringBuilder));
    }
}
