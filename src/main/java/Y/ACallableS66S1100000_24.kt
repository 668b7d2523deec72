/*
 * Runs one of five background jobs, picked by kind, and wraps each in TraceLogger.begin and end
 * under a fixed key. Kind 0 loads a music aweme list, kind 1 reports whether the client and server
 * download rules differ, kinds 2 and 3 fetch sticker props and sticker detail, and kind 4 reports
 * that a comment list was shown. objectArg and stringArg are read differently by each kind. Every
 * traced path calls TraceLogger.end before it returns, including the early exit in kind 1; an
 * unknown kind returns null without tracing.
 */
package Y

import X.ActivityClassProvider
import X.EventReporter41
import X.EventTracker43
import X.FeatureFlags39
import X.JsonParser2
import X.MusicDetailCache
import X.NewFaceStickerCache
import X.ParamsBuilder
import X.ServiceLocator30
import X.ShareEventLogger2
import X.StoryFeatureGate
import X.StringUtils
import X.TraceLogger
import X.ViewModelHolder4
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.api.ITemplateService
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentListFragmentV2
import com.ss.android.ugc.aweme.feed.model.ACLCommonShare
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.api.MusicAwemeApi
import com.ss.android.ugc.aweme.music.model.MusicAwemeList
import com.ss.android.ugc.aweme.music.model.MusicAwemeListRequestModel
import com.ss.android.ugc.aweme.share.AwemeACLStruct
import java.util.concurrent.Callable

class ACallableS66S1100000_24(private val objectArg: Any?, private val stringArg: String?, private val kind: Int) : Callable<Any?> {

    override fun call(): Any? {
        // Kinds 0 to 4 each return from inside their branch, so only a value outside that range
        // reaches the final null.
        when (kind) {
            0 -> {
            val _methodKey = "MDPPreloadHelper@3678.executeListPreload\$1"
            TraceLogger.begin(_methodKey)
            // Any exception from the template lookup or the query is caught here, so the caller
            // gets a null list instead of a thrown error.
            val _result: MusicAwemeList? = let {
                    val requestModel = objectArg as MusicAwemeListRequestModel?
                    try {
                        // The template id is looked up only while FeatureFlags39 is enabled;
                        // otherwise null is passed to the query.
                        val templateId = if (FeatureFlags39.isEnabled()) pluggableSpi<ITemplateService>(ITemplateService::class.java)
                            ?.getTemplateId() else null
                        // A null stringArg is passed as an empty string, so the query always gets
                        // a non-null value.
                        MusicAwemeApi.queryMusicAwemeList(MusicDetailCache.musicApi, 0, 20, 0, stringArg ?: "", templateId, requestModel)
                    } catch (e: Exception) {
                        null
                    }
                }
            TraceLogger.end(_methodKey)
                return _result
            }
            1 -> {
            val _methodKey = "AwemeACLStructHandler@7929.mobUgDiffDownload\$1"
            TraceLogger.begin(_methodKey)
                run {
                    // Long-press downloads prefer the mask panel and every other method prefers
                    // the share panel; both fall back to the general panel.
                    val isLongPress = ShareEventLogger2.downloadMethod == "long_press_download"
                    val foundPanel: ACLCommonShare? = if (isLongPress) {
                        val aweme = objectArg as Aweme?
                        aweme?.awemeACLShareInfo?.downloadMaskPanel ?: aweme?.awemeACLShareInfo?.downloadGeneral
                    } else {
                        val aweme = objectArg as Aweme?
                        aweme?.awemeACLShareInfo?.downloadSharePanel ?: aweme?.awemeACLShareInfo?.downloadGeneral
                    }
                    // 1 when the server sent no panel and an empty default stands in for it
                    val defaultPanelUsed: Int = if (foundPanel == null) 1 else 0
                    // The empty default keeps the comparisons below free of nulls, so a missing
                    // server panel is still compared against the client rule.
                    val serverPanel: ACLCommonShare = foundPanel ?: ACLCommonShare()
                    val clientStruct = AwemeACLStruct.getClientStruct()
                    // The client code is forced to 1 unless a toast message is present and the
                    // show type is 2; for example, an empty toast with show type 2 still gets code
                    // 1.
                    if (StringUtils.isEmpty(clientStruct.toastMsg) || clientStruct.showType != 2) {
                        clientStruct.code = 1
                    }
                    // The result is 0 only when code, show type and toast message all match; the
                    // toast uses ==, so two null messages count as equal.
                    val diffResult = if (serverPanel.code == clientStruct.code && serverPanel.showType == clientStruct.showType && serverPanel.toastMsg == clientStruct.toastMsg) 0 else 1
                    // With the "report only diff" setting on, matching rules send no event; the
                    // trace is closed here because this return leaves the run block early.
                    if (diffResult == 0 && SettingsManager.getInstance().getBooleanValue("ug_diff_download_report_only_diff", false)) {
                        TraceLogger.end(_methodKey)
                        return Unit
                    }
                    val builder = ParamsBuilder()
                    // enter_from falls back to ShareEventLogger2.enterFrom when stringArg is null
                    // or empty.
                    builder.putString("enter_from", if (stringArg.isNullOrEmpty()) { ShareEventLogger2.enterFrom } else { stringArg })
                    builder.putString("group_id", (objectArg as Aweme).aid)
                    builder.putString("download_method", ShareEventLogger2.downloadMethod)
                    // putInt takes the value first and the key second, and the flag inverts the
                    // code: code 0 gives 1, any other code gives 0.
                    builder.putInt(if (clientStruct.code == 0) { 1 } else { 0 }, "downloadable_client")
                    builder.putInt(if (serverPanel.code == 0) { 1 } else { 0 }, "downloadable_server")
                    builder.putInt(diffResult, "client_diff_result")
                    builder.putString("download_client_json", JsonParser2.toJson(clientStruct))
                    // The server JSON and the extra JSON are added only while the "unreport extra"
                    // setting is off.
                    if (!SettingsManager.getInstance().getBooleanValue("ug_diff_download_unreport_extra", false)) {
                        // When the empty default stood in for a missing panel, null is sent so the
                        // default is not reported as server data.
                        builder.putString("download_server_json", if (defaultPanelUsed != 0) { null  } else { JsonParser2.toJson(serverPanel) })
                        builder.putString("server_extra_json", JsonParser2.toJson(AwemeACLStruct.ServerExtra().buildServerExtraJson(objectArg as Aweme)))
                    }
                    EventTracker43.trackEventAll("aweme_diff_download", builder.params)
                }
                TraceLogger.end(_methodKey)
                return Unit
            }
            2 -> {
            val _methodKey = "StickerPropDetailPresenter@dd19.fetchData\$1L"
            TraceLogger.begin(_methodKey)
            val _result: Any? = let {
                    ServiceLocator30.getInstance().getApplicationService()
                    ViewModelHolder4.api.getStickerProps(stringArg, 1, ActivityClassProvider.getRequestParam()).get()
                }
            TraceLogger.end(_methodKey)
                return _result
            }
            3 -> {
            val _methodKey = "StickerPropDetailPresenter@dd19.fetchData\$2L"
            TraceLogger.begin(_methodKey)
            val _result: Any? = let {
                    val presenter = objectArg as ViewModelHolder4
                    // The cache is tried only when StoryFeatureGate is enabled, the presenter is
                    // preloaded and the cache key is non-empty.
                    val cachedResult = if (StoryFeatureGate.isEnabled()) if (presenter.isPreloaded) {
                            if (NewFaceStickerCache.key.isNotEmpty()) {
                                try {
                                    // A stored bean wins; otherwise the pending future's value is
                                    // taken and stored in cachedBean, so later calls reuse it.
                                    NewFaceStickerCache.cachedBean ?: NewFaceStickerCache.pendingFuture?.get()?.also {
                                        NewFaceStickerCache.cachedBean = it
                                    }
                                } catch (e: Exception) {
                                    // A failed pending load gives null, so the detail is fetched
                                    // from the API below instead.
                                    null
                                }
                            } else null
                        } else null else null
                    // The API is called only when the cache path gave no bean.
                    cachedResult ?: run {
                        ServiceLocator30.getInstance().getApplicationService()
                        ViewModelHolder4.api.getStickerDetail(stringArg, ActivityClassProvider.getRequestParam()).get()
                    }
                }
            TraceLogger.end(_methodKey)
                return _result
            }
            4 -> {
            val _methodKey = "CommentListFragmentV2@8fe4.onCommentListShow\$1"
            TraceLogger.begin(_methodKey)
                run {
                    EventReporter41.reportCommentListShow((objectArg as CommentListFragmentV2).getContextSource(), stringArg)
                }
                TraceLogger.end(_methodKey)
                return Unit
            }
        }
        return null
    }
}
