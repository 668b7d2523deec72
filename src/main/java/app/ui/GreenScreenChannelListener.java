/*
 * Callback for the remote fetch of the green screen effect channel. It turns the outcome into a
 * state emitted on the owner's stateSink and reports the download with the milliseconds elapsed
 * since startTime. Each outcome is acted on only while the owner's current state is a
 * GreenScreenPanelState, so a late callback changes at most the resource tag. The first effect in
 * the response becomes an EffectSuccessState; a null response, a null list or an empty list
 * becomes a failure with code 40001.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.util.List;

public final class GreenScreenChannelListener implements IFetchEffectChannelListener {
    public final RecordGreenScreenComponent owner;
    public final long startTime;

    public GreenScreenChannelListener(RecordGreenScreenComponent recordGreenScreenComponent, long j) {
        this.owner = recordGreenScreenComponent;
        this.startTime = j;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        GreenScreenTags.saveResourceTag("Error: Fetching green screen effect from remote");
        // The failure keeps the current panel state as its source.
        if (this.owner.getStateFlow().getValue() instanceof GreenScreenPanelState) {
            this.owner.stateSink.emit(new FailedEffectState2((GreenScreenResult) this.owner.getStateFlow().getValue(), exceptionResult));
            GreenScreenDownloadReporter reporter = GreenScreenDownloadReporter.INSTANCE;
            // Elapsed time is narrowed to int milliseconds. For example, a startTime of 1000 and a
            // current time of 3500 report 2500.
            int currentTimeMillis = (int) (System.currentTimeMillis() - this.startTime);
            // 40002 is the code used when no exception result is given; otherwise the result's own
            // code is reported.
            int i = 40002;
            if (exceptionResult != null) {
                i = exceptionResult.getErrorCode();
            }
            // Used when the exception result or its message is null.
            String str = "download fail with unknown error";
            if (exceptionResult != null) {
                String msg = exceptionResult.getMsg();
                if (msg != null) {
                    str = msg;
                }
            }
            reporter.getClass();
            // The second argument is 0 on every failure path in these green screen listeners and 1
            // on success; "model" marks this as the channel fetch.
            GreenScreenDownloadReporter.reportGreenScreenDownload(currentTimeMillis, 0, null, "model", i, str);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        EffectChannelResponse effectChannelResponse = (EffectChannelResponse) obj;
        if (effectChannelResponse != null) {
            List<Effect> allCategoryEffects = effectChannelResponse.getAllCategoryEffects();
            if (allCategoryEffects != null) {
                // Only the first effect across all categories is used; an empty list falls through
                // to the failure path below.
                Effect effect = ListUtils17.firstOrNull(allCategoryEffects);
                if (effect != null) {
                    RecordGreenScreenComponent recordGreenScreenComponent = this.owner;
                    long j = this.startTime;
                    // This tag is saved before the state check, so it is written even when the
                    // state has moved on.
                    GreenScreenTags.saveResourceTag("Success: Fetching green screen effect from remote");
                    if (recordGreenScreenComponent.getStateFlow().getValue() instanceof GreenScreenPanelState) {
                        recordGreenScreenComponent.stateSink.emit(new EffectSuccessState(effect));
                        GreenScreenDownloadReporter reporter = GreenScreenDownloadReporter.INSTANCE;
                        String effectId = effect.getEffectId();
                        int currentTimeMillis = (int) (System.currentTimeMillis() - j);
                        reporter.getClass();
                        GreenScreenDownloadReporter.reportGreenScreenDownload(currentTimeMillis, 1, effectId, "model", 0, "");
                    }
                    // The return keeps a found effect from also reaching the failure path.
                    return;
                }
            }
        }
        // Reached when the response, its effect list or its first effect is null.
        RecordGreenScreenComponent recordGreenScreenComponent = this.owner;
        long j = this.startTime;
        if (recordGreenScreenComponent.getStateFlow().getValue() instanceof GreenScreenPanelState) {
            EventSink2 sink = recordGreenScreenComponent.stateSink;
            GreenScreenResult state = (GreenScreenResult) recordGreenScreenComponent.getStateFlow().getValue();
            // The error is built here with code 40001, and its message is the response's string
            // form, for example "response is null".
            ExceptionResult exceptionResult = new ExceptionResult(40001);
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("response is ");
            builder.append(effectChannelResponse);
            exceptionResult.setMsg(StringBuilderUtils.build(builder));
            sink.emit(new FailedEffectState2(state, exceptionResult));
            GreenScreenDownloadReporter reporter = GreenScreenDownloadReporter.INSTANCE;
            int currentTimeMillis2 = (int) (System.currentTimeMillis() - j);
            StringBuilder builder2 = StringBuilderUtils.newBuilder();
            builder2.append("response is ");
            // Unlike the emitted error, the reported message shows the effect list rather than the
            // whole response.
            builder2.append(effectChannelResponse != null ? effectChannelResponse.getAllCategoryEffects() : null);
            String message = StringBuilderUtils.build(builder2);
            reporter.getClass();
            GreenScreenDownloadReporter.reportGreenScreenDownload(currentTimeMillis2, 0, null, "model", 40001, message);
        }
    }
}
