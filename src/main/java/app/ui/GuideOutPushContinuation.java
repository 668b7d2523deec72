/*
 * Continuation that runs after a task that yields PushSettings. It applies the settings through
 * UpdateSettingServiceDelegate, then builds the guide-out-push dialog from the captured context,
 * exit params, config and popup callback, and stores the result in dialogHolder. The holders are
 * shared ValueBoxes, so the caller sees the assignment. Each run is wrapped in a trace begin/end
 * pair and returns Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

import kotlin.Unit;

import org.json.JSONException;

public final class GuideOutPushContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final ValueBox<Class<?>> dialogHolder;
    public final Context context;
    public final ExitEventParams exitParams;
    public final NoticeActivityConfig config;
    public final ValueBox<PopupResultCallback2> stateHolder;

    @Override
    public final Object then(TaskExecutor9 task) {
        TraceLogger.begin("GuideUserOutPushManager@6ffa.tryShowGuideOutPushPanelDialog$6");
        // A null task or a null result skips both the settings update and the dialog creation, but
        // still returns Unit.
        if (task != null) {
            try {
                // keeps the JSONException catch below legal; the calls do not declare it
                if (false) {
                    throw (JSONException) null;
                }
                if (task.getResult() != null) {
                    PushSettings pushSettings = (PushSettings) task.getResult();
                    // The settings are applied before the dialog is built from the same result.
                    UpdateSettingServiceDelegate.INSTANCE.updateSettings((PushSettings) task.getResult());
                    ValueBox<Class<?>> holder = this.dialogHolder;
                    GuideOutPushManager manager = GuideOutPushManager.INSTANCE;
                    Context dialogContext = this.context;
                    ExitEventParams eventParams = this.exitParams;
                    NoticeActivityConfig noticeActivityConfig = this.config;
                    // Read when then runs, not at construction, so a callback stored in the box
                    // later is still used.
                    PopupResultCallback2 callback = this.stateHolder.element;
                    manager.getClass();
                    holder.element = GuideOutPushManager.createDialog(dialogContext, eventParams, pushSettings, noticeActivityConfig, callback);
                }
            } catch (JSONException e) {
                // A JSONException from either call is logged and swallowed, and dialogHolder keeps
                // its earlier value.
                ViewUtils2.logError(e);
            }
        }
        Unit unit = Unit.INSTANCE;
        // Uses the same label as begin, so the trace section closes on a normal return.
        TraceLogger.end("GuideUserOutPushManager@6ffa.tryShowGuideOutPushPanelDialog$6");
        return unit;
    }

    public GuideOutPushContinuation(Context context, ExitEventParams exitEventParams, NoticeActivityConfig noticeActivityConfig, ValueBox<Class<?>> dialogHolder, ValueBox<PopupResultCallback2> stateHolder) {
        this.dialogHolder = dialogHolder;
        this.context = context;
        this.exitParams = exitEventParams;
        this.config = noticeActivityConfig;
        this.stateHolder = stateHolder;
    }
}
