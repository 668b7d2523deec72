/*
 * Answers effect resource requests by forwarding them to the platform object, passing the caller's
 * callback inside FetchCallback2 or PanelFetchCallback along with this fetcher.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.EpResourceCallback
import com.bytedance.ies.nle.editor_jni.EpResourceDelegate
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.nletemplate.INLETemplateOfflineService

class EpResourceFetcher(val owner: EffectCache2) : EpResourceDelegate() {

    val platform = LazyFactory2.lazy { EffectPlatformTagMatcher() }

    /**
     * A null or empty id returns false with no fetch; true only means the fetch was issued, and
     * the outcome reaches callback through FetchCallback2.
     */
    override fun request(effectId: String?, callback: EpResourceCallback?): Boolean {
        if (effectId.isNullOrEmpty()) return false

        // 拿 EffectPlatform 实例并调用 fetchResource
        (platform.getValue() as EffectPlatform2).fetchResource(effectId, null, FetchCallback2(effectId, callback, this))

        return true
    }

    override fun request(algorithmList: String?, panel: String?, callback: EpResourceCallback?): Boolean {
        // Both values must be non-empty; otherwise the pair is reported for automation and false
        // is returned without a fetch.
        if (algorithmList.isNullOrEmpty() || panel.isNullOrEmpty()) {
            NleTemplateOfflineHelper.reportAutomation(
                AlbumEventType.HANDLE_TEMPLATE, "EpResourceFetcher request: resourceId=$algorithmList, panel=${panel}"
            )
            return false
        }

        // 获取 extra params
        val extra =
            ServiceManager.get().getService(INLETemplateOfflineService::class.java).getDefaultParams().toMutableMap<Any, Any>()

        // The panel travels in the extra params under the key panel, beside the service defaults.
        extra["panel"] = panel

        (platform.getValue() as EffectPlatform2).fetchPanelResource(listOf(algorithmList), extra, PanelFetchCallback(algorithmList, panel, callback, this))

        return true
    }
}
