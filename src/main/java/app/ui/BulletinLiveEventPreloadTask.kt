/*
 * Builds a preload URL and hands it to a spark preload task. run() adds to the given url the
 * page's enter-from value, the bulletin state's quota and every card key/value pair, gzips the URL
 * when URLUtil says to, and lets the live outer service resolve it. The task only preloads when
 * the setting is on, a preload config entry exists and the resolved URL is not blank. The whole
 * run sits between a trace begin and end pair.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinLiveEventPreloadAssem
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardKV

class BulletinLiveEventPreloadTask(
    private val assem: BulletinLiveEventPreloadAssem,
    private val url: String,
    private val cardKVs: List<BulletinCardKV?>?
) {

    fun run() {
        TraceLogger.begin("BulletinLiveEventPreloadAssem@88ef.preloadLiveEventSparkPage\$1\$1")
        val builder = UriProtector.parse(url).buildUpon()
        // A missing page param still appends enter_from, with an empty value.
        builder.appendQueryParameter(
            "enter_from",
            (assem.bulletinParam.value as BulletinPageParams?)?.enterFrom ?: ""
        )
        // The casts expect the view model's state to be a BulletinState; quota is sent as its
        // decimal string.
        builder.appendQueryParameter(
            "bulletin_quota",
            ((assem.bulletinViewModel.value as AssemViewModel<*>).state as BulletinState).quota.toString()
        )

        // Null cards are skipped, as are entries whose key or value is null; a repeated key is
        // appended again, not replaced.
        cardKVs?.forEach { kv ->
            if (kv != null) {
                val key = kv.key
                if (key != null) {
                    val value = kv.value
                    if (value != null) {
                        builder.appendQueryParameter(key, value)
                    }
                }
            }
        }

        var sparkUrl = builder.build().toString()
        if (URLUtil.shouldGzipUrl(sparkUrl)) {
            sparkUrl = URLUtil.gzipSparkPopupUrlByParam(sparkUrl, emptyMap())
        }
        // If the live service is absent or returns null, the unresolved spark URL is used as is.
        val processedUrl = pluggableSpi(ILiveOuterService::class.java)
            ?.resolveUrl(assem.context, UriProtector.parse(sparkUrl)) ?: sparkUrl
        // All three checks must pass, so a blank resolved URL never starts a preload.
        if (BulletinLivePreloadSetting.isEnabled() &&
            PreloadCleanConfig.defaultConfig.getPreloadItemById("bulletin_live_event_page") != null &&
            processedUrl.isNotBlank()
        ) {
            BulletinSparkPreloadTask(processedUrl).run()
        }
        TraceLogger.end("BulletinLiveEventPreloadAssem@88ef.preloadLiveEventSparkPage\$1\$1")
    }
}
