/*
 * Handles jumps to in-app URLs by rewriting currentUrl in fixed steps and then dispatching it.
 * execute first lets the adapter delegate replace the schema, appends source_aid and an optional
 * btm token, and resolves the target URL. Only then does it check what kind of URL it has, so the
 * branch taken depends on the rewritten value. A blocked-scheme URL is handed to the main
 * delegate, an aweme URL gets scene parameters and is opened through SmartRouter, and anything
 * else returns NOT_HANDLED.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter

class InAppUrlJumpHandler(
    override val sceneInfo: SchemaParams
) : JumpHandler() {

    /**
     * Starts as the scene URL, or empty when that is absent, and is overwritten by each step of
     * execute. url returns this value, so it always reflects the latest rewrite.
     */
    var currentUrl: String = sceneInfo.url ?: ""

    companion object {
        const val SCENE_NAME = "in_app"
    }

    override val sceneName: String = SCENE_NAME

    override val url: String
        get() {
            "getUrl() = $currentUrl"
            return currentUrl
        }

    override fun canHandle(): Boolean {
        // Tests the URL as it stands before execute rewrites it.
        return isInAppCommonUrl() || isInAppAwemeUrl()
    }

    override suspend fun execute(): JumpResult {
        // 1. 闭环电商参数
        currentUrl = adapterDelegate.buildSchema(
            adType,
            context,
            target,
            currentUrl
        )?.also {
            "jointCloseLoopECommercePlpParam(),open url replaced currentUrl = $currentUrl"
        } ?: currentUrl

        // 2. 通用参数
        currentUrl = currentUrl.appendParam(
            "source_aid",
            adLoadContext.awemeId
        ).let { url ->
            sceneInfo.btmToken?.run {
                url.appendParam("source_btm_token", this)
            } ?: url
        }

        currentUrl = adapterDelegate.resolveTargetUrl(adType, currentUrl, target)

        // 3. 特跳：站内
        if (isInAppCommonUrl()) {
            // This branch is checked before the aweme one, so a URL whose scheme the adapter
            // blocks takes this path even if that scheme is aweme. It notifies the main delegate
            // and returns SUCCESS without opening anything itself.
            var tempUrl = UriProtector.parse(currentUrl)
            // E.g. a URL with path /detail/5 gains video_detail=1; other paths are left unchanged.
            if (tempUrl.path?.startsWith("/detail") == true) {
                currentUrl = tempUrl
                    .buildUpon()
                    .appendQueryParameter("video_detail", "1")
                    .build()
                    .toString()
                "jointInAppCommonParam(),currentUrl = $currentUrl"
            }
            mainDelegate.hasLandingPage(context, currentUrl)
            mainDelegate.onStatusChanged(adType, target)
            mainDelegate.notifyEvent(currentUrl)
            return JumpResult.SUCCESS
        }

        // 4. 特跳：aweme://
        if (isInAppAwemeUrl()) {
            // 4.1 付费内容入口参数
            if (pageSource.value == "paid_content"
                && sceneInfo.params.isInnerFeed.not()
            ) {
                currentUrl = UriProtector.parse(currentUrl).buildUpon().appendQueryParameter(
                    "enter_from",
                    "ads_button"
                ).toString()
                "jointAdPaidParam(),currentUrl = $currentUrl"
            }
            // 4.2 直播页面入口
            if (mainDelegate.isLiveUrl(currentUrl)) {
                currentUrl = UriProtector.parse(currentUrl).buildUpon()
                    .appendQueryParameter("creative_id", this.adModel?.creativeIdStr ?: "")
                    .appendQueryParameter("log_extra", this.adModel?.logExtra ?: "")
                    .appendQueryParameter("ad_id", this.adModel?.adId?.toString() ?: "")
                    .appendQueryParameter(
                        "live.intent.extra.ENTER_AWEME_ID",
                        this.adLoadContext.awemeId
                    ).toString()
                "jointLiveParam(),currentUrl = $currentUrl"
            }
            // 4.3 付费内容内流入口参数处理  paid_content
            if (pageSource.value == "paid_content"
                && currentUrl.startsWith("aweme://paidcontent/innerfeed")
            ) {
                try {
                    currentUrl = UriProtector.parse(currentUrl).buildUpon()
                        .appendQueryParameter(
                            "series_enter_entrance",
                            "ad_${adInfo.tag}"
                        ).toString()
                } catch (e: Throwable) {
                    // 失败时保留原 currentUrl
                }
            }
            // 4.4 小程序参数处理
            adModel?.let {
                // The tracked URL is built from the model's openUrl, not from currentUrl, so a
                // non-null result from buildTrackParams replaces every parameter added above. A
                // null result keeps currentUrl.
                if (it.adUrlType == 1 && (it.openUrl?.startsWith("aweme://minis") == true)) {
                    adapterDelegate.buildTrackParams(
                        adModel?.systemOrigin,
                        it.openUrl,
                        "ads_${adInfo.tag}",
                        adModel?.creativeId,
                        adModel?.logExtra)?.let { refer ->
                        currentUrl = refer
                        "jointMiniAdsParam(),currentUrl = ${it.openUrl}"
                    }
                }
            }
            // 5. 执行跳转
            SmartRouter.buildRoute(context, currentUrl).open()
            return JumpResult.SUCCESS
        }

        // Reached when the rewritten URL is neither a blocked-scheme nor an aweme URL, even if
        // canHandle passed on the original one.
        return JumpResult.NOT_HANDLED
    }

    fun isInAppAwemeUrl(): Boolean {
        // A blank URL gives false without being parsed.
        val isInAppAweme = currentUrl.isNotBlank()
                && UriProtector.parse(currentUrl).scheme == "aweme"
        "isInAppAwemeUrl = $isInAppAweme,currentUrl = $currentUrl"
        return isInAppAweme
    }

    fun isInAppCommonUrl(): Boolean {
        var isInAppCommonUrl = false
        if (currentUrl.isNotBlank()) {
            // A URL with no scheme is tested as an empty scheme.
            isInAppCommonUrl = adapterDelegate
                .isBlockedScheme(UriProtector.parse(currentUrl).scheme ?: "")
        }
        "isInAppCommonUrl = $isInAppCommonUrl,currentUrl = $currentUrl"
        return isInAppCommonUrl
    }
}
