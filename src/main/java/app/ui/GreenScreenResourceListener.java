/*
 * Download listener for a green screen effect's resource files. On success it emits
 * EffectDownloadedState, and on error it emits FailedEffectState2 through the owner's stateSink.
 * Each outcome is reported with resource kind "source" and the milliseconds elapsed since
 * startTime. Progress only updates the resource tag, and onStart does nothing. The effect captured
 * at construction, not the callback's argument, supplies the state and the effect id.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class GreenScreenResourceListener implements EffectDownloadListener8 {
    public final Effect effect;
    public final RecordGreenScreenComponent owner;
    public final long startTime;

    public GreenScreenResourceListener(RecordGreenScreenComponent recordGreenScreenComponent, Effect effect2, long j) {
        this.owner = recordGreenScreenComponent;
        this.effect = effect2;
        this.startTime = j;
    }

    @Override
    public final void onError(Effect effect2, ExceptionResult exceptionResult) {
        String str;
        // Unlike the channel listener, no state type check is made here; the current state is cast
        // and kept as the failure's source.
        this.owner.stateSink.emit(new FailedEffectState2((GreenScreenResult) this.owner.getStateFlow().getValue(), exceptionResult));
        GreenScreenDownloadReporter reporter = GreenScreenDownloadReporter.INSTANCE;
        String effectId = this.effect.getEffectId();
        int currentTimeMillis = (int) (System.currentTimeMillis() - this.startTime);
        // exceptionResult is read without a null check, so this path needs a non-null result; only
        // a null message falls back to the default text.
        int errorCode = exceptionResult.getErrorCode();
        String msg = exceptionResult.getMsg();
        if (msg == null) {
            str = "download fail with unknown error";
        } else {
            str = msg;
        }
        reporter.getClass();
        GreenScreenDownloadReporter.reportGreenScreenDownload(currentTimeMillis, 0, effectId, "source", errorCode, str);
        // The error log carries the underlying exception, which the report does not include.
        String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("download green screen effect resource progress fail: ").append(exceptionResult.getException()));
        ToolsLog.error(GreenScreenModule.scope, "green_screen_resource_tag", message);
    }

    @Override
    public final void onProgress2(int i, Effect effect2) {
        // For example, progress 40 saves "download green screen effect resource progress: 40".
        GreenScreenTags.saveResourceTag(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("download green screen effect resource progress: ").append(i)));
    }

    @Override
    public final void onStart(Effect effect2) {
    }

    @Override
    public final void onSuccess(Effect effect2) {
        this.owner.stateSink.emit(new EffectDownloadedState(this.effect));
        GreenScreenTags.saveResourceTag("download green screen effect resource progress success");
        GreenScreenDownloadReporter reporter = GreenScreenDownloadReporter.INSTANCE;
        String effectId = this.effect.getEffectId();
        int currentTimeMillis = (int) (System.currentTimeMillis() - this.startTime);
        reporter.getClass();
        GreenScreenDownloadReporter.reportGreenScreenDownload(currentTimeMillis, 1, effectId, "source", 0, "");
    }
}
