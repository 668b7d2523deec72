/*
 * Reads the sub_page parameter as JSON and, based on its subPageType, opens one of three pages by
 * launching a task on the main dispatcher in the mix page's scope. Type 1 opens the reward detail
 * page after finding a matching benefit. Type 2 opens the creator code page, adding landscape size
 * hints in portrait when needed. Any other type opens a generic popup page from the config's path.
 * For types 1 and 2 the schema's tea_params query is replaced by a JSON merge of tracking data,
 * where later sources override earlier keys. JSON parse failures end in a log line or no action.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.model.AutoPopupPageConfig
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.model.RewardAutoPopupPageParam
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class PopupAutoOpenLambda(private val host: GameDetailMixPageHost) {
    fun invoke() {
        // The begin and end trace markers bracket the whole body with no return in between, so
        // every path that finishes normally closes the section.
        TraceHelper.begin("GameDetailMixPageHost@9f5f.handlePopupPageAutoOpen\$1")
        // subPage is replaced only by a schema's tea_params query; when none exists, the empty
        // string fails the JSON parse below and the merge is skipped.
        var subPage: String = ""
        var paramData: String = host.paramsStore.getParam("sub_page") ?: ""
        if (paramData.length > 0) {
            // If the sub_page JSON is malformed, getOrNull gives null and the routine then does
            // nothing.
            val subPageConfig = runCatching<AutoPopupPageConfig?> {
                if (paramData.length == 0) null else GsonHolder.get().fromJson(paramData, object : TypeToken<AutoPopupPageConfig>() {}.type)
            }.getOrNull()
            if (subPageConfig != null) {
                // Value 1 goes to the reward detail branch, 2 goes to the creator code branch, and
                // any other value goes to the generic popup branch.
                if (subPageConfig.subPageType != 1) {
                    if (subPageConfig.subPageType != 2) {
                        LiveLogger.i("GameDetailMixPageHost", "openPopupPage")
                        val schema = subPageConfig.path
                        // A null or empty path skips the launch without writing a log line.
                        if (schema != null) {
                            if (schema.length > 0) {
                                host.mixPage.scope.launch(Dispatchers.Main, block = OpenPopupPageTask(host, schema, null))
                            }
                        }
                    } else {
                        LiveLogger.i("GameDetailMixPageHost", "openCreatorCodePage")
                        var schema = subPageConfig.path
                        if (!schema.isNullOrEmpty()) {
                            // Size hints are added only in portrait, and only when the schema has
                            // neither landscape_height nor landscape_width; if either one is
                            // present, the schema is left unchanged.
                            if (!LiveUiUtils.isLandscape()) {
                                val uri = UriProtector.parse(schema)
                                if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "landscape_height") == null) {
                                    if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "landscape_width") == null) {
                                        // Height is the screen width plus the status bar height,
                                        // in px before pxToDp. For example, with a width of 1080
                                        // and a status bar of 72, landscape_width comes from 1080
                                        // and landscape_height comes from 1152.
                                        val width = MixLayoutSize.getScreenWidth()
                                        val height = MixLayoutSize.getScreenWidth() + StatusBarUtils.getStatusBarHeight(host.context)
                                        val newUri = uri.buildUpon()
                                        newUri.appendQueryParameter("landscape_height", LiveUiUtils.pxToDp(height).toString())
                                        newUri.appendQueryParameter("landscape_width", LiveUiUtils.pxToDp(width).toString())
                                        // The rebuilt string replaces schema, so the SchemaParser
                                        // call below sees the added parameters.
                                        schema = newUri.build().toString()
                                    }
                                }
                            }
                            val schemaData = SchemaParser.parse(schema)
                            var logExtra = host.paramsStore.getParam("log_extra") ?: ""
                            subPage = schemaData.getQueryParam("tea_params") ?: subPage
                            // log_extra is the base and each key of the schema's tea_params
                            // overwrites it. If either string is not a JSON object, the exception
                            // is swallowed and the schema keeps its original tea_params.
                            runCatching {
                                val teaParams = JSONObject(logExtra)
                                val subPageParams = JSONObject(subPage)
                                subPageParams.keys().forEach { key ->
                                    teaParams.put(key, subPageParams.get(key))
                                }
                                schemaData.setQueryParam("tea_params", JsonFormatter.toJsonString(teaParams))
                            }
                            // The page is launched whether or not the tea_params merge succeeded.
                            host.mixPage.scope.launch(Dispatchers.Main, block = OpenCreatorCodePageTask(host, schemaData, null))
                        } else {
                            LiveLogger.e("GameDetailMixPageHost", "openCreatorCodePage schema is empty")
                        }
                    }
                } else {
                    LiveLogger.i("GameDetailMixPageHost", "openRewardDetailPage")
                    val param = subPageConfig.param
                    // A null or empty param, or one that Gson cannot parse, gives null and leads
                    // to the error log below.
                    val rewardParam = runCatching<RewardAutoPopupPageParam?> {
                        if (param != null) {
                            if (param.length > 0) GsonHolder.get().fromJson(param, object : TypeToken<RewardAutoPopupPageParam>() {}.type) else null
                        } else {
                            null
                        }
                    }.getOrNull()
                    if (rewardParam == null) {
                        LiveLogger.e("GameDetailMixPageHost", "openRewardDetailPage param is null")
                    } else {
                        val schema = subPageConfig.path
                        if (schema == null || schema.length <= 0) {
                            LiveLogger.e("GameDetailMixPageHost", "openRewardDetailPage schema is empty")
                        } else {
                            val benefitList = host.benefitList
                            // The benefit is matched by campaignTaskId; a null benefitList counts
                            // as not found.
                            val benefit = benefitList?.find { it.campaignTaskId == rewardParam.campaignTaskId }
                            if (benefit == null) {
                                LiveLogger.e("GameDetailMixPageHost", "openRewardDetailPage reward not found")
                                val currentReward = host.benefitList
                                // The error toast is queued in pendingActions only when the
                                // benefit list is null or empty; a non-empty list with no matching
                                // id only writes a log line.
                                if (currentReward == null || currentReward.isEmpty()) {
                                    val actions = host.pendingActions
                                    val showError = ShowErrorToastAction(host)
                                    actions.add(showError)
                                }
                            } else {
                                val uri = SchemaParser.parse(schema)
                                // A failure anywhere in this block, including reading log_extra,
                                // leaves the tea_params in uri unchanged, and the page still
                                // opens.
                                runCatching {
                                    var logExtra = host.paramsStore.getParam("log_extra") ?: ""
                                    subPage = uri.getQueryParam("tea_params") ?: subPage
                                    val teaParams = JSONObject()
                                    // Because put overwrites existing keys, order sets precedence:
                                    // base tracking data first, then log_extra, then the schema's
                                    // tea_params. For example, base {a:1}, log_extra {a:2,b:3} and
                                    // tea_params {b:4} give {a:2,b:4}.
                                    getBaseData(host.trackingParams).entries.forEach { entry ->
                                        teaParams.put(entry.key, entry.value)
                                    }
                                    val logExtraParams = JSONObject(logExtra)
                                    logExtraParams.keys().forEach { key ->
                                        teaParams.put(key, logExtraParams.get(key))
                                    }
                                    val subPageParams = JSONObject(subPage)
                                    subPageParams.keys().forEach { key ->
                                        teaParams.put(key, subPageParams.get(key))
                                    }
                                    uri.setQueryParam("tea_params", JsonFormatter.toJsonString(teaParams))
                                }
                                host.mixPage.scope.launch(Dispatchers.Main, block = OpenRewardDetailPageTask(host, uri, null))
                            }
                        }
                    }
                }
            }
        }
        TraceHelper.end("GameDetailMixPageHost@9f5f.handlePopupPageAutoOpen\$1")
    }
}
