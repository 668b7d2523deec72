/*
 * Handles the result of a skylight feed request started by the play feed assem. On success it may
 * refresh the audio player, then launches ManualRefreshOnSuccessCoroutine on the assem's lifecycle
 * scope with the IO dispatcher, passing it the response and startTime. On failure it reports a
 * "top_module_ui_manual_refresh" request result with the elapsed time and error details, then logs
 * the throwable.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.livesetting.linkmic.TtliveHangoutEnableLiveCardAudioPlayerSetting;
import com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLivePlayFeedAssemV2;

public final class PlayCardFeedCallback implements SkylightCallback {

    public final MultiTopLivePlayFeedAssemV2 assem;
    /**
     * Start of the request, in System.currentTimeMillis terms; onFailed measures the elapsed time
     * from it.
     */
    public final long startTime;

    public PlayCardFeedCallback(MultiTopLivePlayFeedAssemV2 assem, long startTime) {
        this.assem = assem;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(BaseListResponse response) {
        LiveLog.i("MultiTopLivePlayCardFeedAssemV2", "PlayCardFeedAssemV2 request skylight data succeed");

        // The audio player is refreshed only when the setting is enabled. The refresh happens
        // before the coroutine is launched, and the lifecycle scope ends that coroutine along with
        // the assem's lifecycle.
        if (TtliveHangoutEnableLiveCardAudioPlayerSetting.INSTANCE.isEnable()) {
            assem.getViewModel().refreshAudioPlayer();
        }

        // the mask 2 leaves the start argument at its default
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.assem), CoroutineDispatchers.ioDispatcher, null, new ManualRefreshOnSuccessCoroutine(response, this.startTime, this.assem, null), 2);
    }

    @Override
    public void onFailed(Throwable error) {
        // Turns the throwable into errorMsg, errorCode and detail, which feed the report below.
        RequestErrorInfo errorInfo = MultiLiveEnterHelper.toErrorInfo(error);


        long elapsed = System.currentTimeMillis() - this.startTime;
        String errorMsg = errorInfo.errorMsg;
        // Both branches send the same report and the same log line and differ only in the message.
        // A null errorMsg gives an empty message; otherwise errorMsg is used. A null errorCode
        // stays null instead of being stringified. For example, startTime 1000 and a current time
        // of 1450 give elapsed 450.
        if (errorMsg == null) {

            String message = "";
            String code = errorInfo.errorCode != null ? errorInfo.errorCode.toString() : null;
            String detail = errorInfo.detail;

            MultiGuestLogger.reportTopModuleRequestResult(new TopModuleRequestResultLoggerParams("top_module_ui_manual_refresh", "MultiTopLivePlayFeedAssemV2 # manualRefreshPage, onFailed", elapsed, "error", message, code, detail));
            LiveLog.e("MultiTopLivePlayCardFeedAssemV2", "PlayCardFeedAssemV2 request top_module data failed:", error);
        } else {
            String message = errorMsg;
            String code = errorInfo.errorCode != null ? errorInfo.errorCode.toString() : null;
            String detail = errorInfo.detail;

            MultiGuestLogger.reportTopModuleRequestResult(new TopModuleRequestResultLoggerParams("top_module_ui_manual_refresh", "MultiTopLivePlayFeedAssemV2 # manualRefreshPage, onFailed", elapsed, "error", message, code, detail));
            LiveLog.e("MultiTopLivePlayCardFeedAssemV2", "PlayCardFeedAssemV2 request top_module data failed:", error);
        }
    }
}
