/*
 * A runnable that runs app detection through a pluggable service. When a setting is on, it then
 * reloads stored delivery info from key-value storage into the params recorder. run wraps
 * detectApp in trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.experiment.VSAProductIdRecordSetting
import com.ss.android.ugc.aweme.ad.feed.model.OleDeliveryInfo
import com.ss.android.ugc.aweme.commercialize.service.IFeedAppDetectService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

public object LeadAdsAppDetectTask : Runnable {

    @JvmStatic
    public fun detectApp() {
        val service = pluggableSpi(IFeedAppDetectService::class.java)
        // Detection is skipped when no service implementation is found.
        service?.detect()
        val recorder = MobParamsHolder.getRecorder()
        if (VSAProductIdRecordSetting.isEnabled()) {
            // Restores the stored delivery info; any failure is ignored
            runCatching {
                // A missing key yields the default, which the emptiness check below skips, so no
                // parse is attempted.
                recorder.getDeliveryInfo = recorder.getKevaLazy.value.getString("ole_delivery_info", "")
                if (StringUtils.isNotEmpty(recorder.getDeliveryInfo)) {
                    recorder.getOleDeliveryInfo = GsonHelper2.fromJson(recorder.getDeliveryInfo, OleDeliveryInfo::class.java)
                }
            }
        }
    }

    override fun run() {
        MethodTrace.begin("LeadAdsDetectAppTask@f752.detectApp$1")
        try {
            detectApp()
        } catch (th: Throwable) {
            // Throwables the filter declines are rethrown. Accepted ones are swallowed so that the
            // task finishes and writes its end marker.
            if (!ExceptionFilter.shouldCatch(th)) {
                throw th
            }
        }
        MethodTrace.end("LeadAdsDetectAppTask@f752.detectApp$1")
    }
}
