/*
 * Wraps a chat notice type for the flow engine. addDebugLog adds a timestamped entry to the
 * engine's notice flow, but only when debug or verbose logging is on. It keeps the flow capped in
 * size and swallows any failure. canPreempt checks priorities and override flags, and may then
 * pass the decision to a frequency controller.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.IChatNoticeFlowEngine;
import com.ss.android.ugc.aweme.im.prompts.api.freqcontrol.IPromptUnifiedFrequencyController;

import kotlin.Unit;

public class ChatNoticeTaskWrapper {
    public final ChatNoticeType task;
    public final boolean isPersistent;

    public ChatNoticeTaskWrapper(ChatNoticeType task) {
        this.task = task;
        this.isPersistent = false;
    }

    public final void addDebugLog(String message, IChatNoticeFlowEngine engine) {
        PerformanceSwitch2.INSTANCE.getClass();
        if (PerformanceSwitch2.isDebugLogEnabled() || PerformanceSwitch2.isVerboseLogEnabled()) {
            try {
                // Each entry is tagged with the type's tracking name in brackets, for example
                // "[name] message".
                engine.getNoticeFlow().addLast(new DebugLogItem(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('[') .append(task.getTrackingName()) .append("] ") .append(message)), System.currentTimeMillis()));
                // keep only the latest 50 debug entries
                if (engine.getNoticeFlow().size() > 50) {
                    engine.getNoticeFlow().removeFirst();
                }
                Result2.constructorImpl(Unit.INSTANCE);
                return;
            } catch (Throwable e) {
                // Any failure while logging is caught and wrapped, so logging never throws to the
                // caller.
                Result2.constructorImpl(new ResultFailure(e));
            }
        }
    }

    public final Object canPreempt(ChatNoticeType type, IPromptUnifiedFrequencyController controller, String key, CoroutineContinuation<? super Boolean> cont) {
        // Going further requires the argument type's priority to be strictly higher than this
        // task's, such as 5 against 3. Either the argument type must allow being overridden or
        // this task must allow overriding others; equal priorities return false.
        if (type.getPriority() > this.task.getPriority() && (type.getCanBeOverriden() || this.task.getCanOverrideOthers())) {
            UnifiedFrequencyConfigHolder.INSTANCE.getClass();
            // When frequency control is off, or this wrapper yields no prompt item, the priority
            // check alone decides and the result is true.
            if (!UnifiedFrequencyConfigHolder.enabled) {
                return true;
            }
            PromptItem promptItem = PromptItemUtils.toPromptItem(this);
            if (promptItem == null) {
                return true;
            }
            // Otherwise the controller's suspending canShow decides, looked up by key at the
            // current time.
            return controller.canShow(key, promptItem, null, System.currentTimeMillis(), cont);
        }
        return false;
    }
}
