/*
 * Handler for push types 2397 and 2449 that decides whether a push may show and builds its banner.
 * Blocking is left to an injected function and banner creation to an injected AigcPopupFunction,
 * while the page check looks at the top activity.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.services.IExternalService

/**
 * AIGC 异步任务推送的 Handler，拦截判断与 banner 创建逻辑由外部注入。
 */
class AigcPushHandler(
    private val canShowOnCurrentPage: ((AlveVexMessage) -> Boolean)? = null,
    private val shouldBlock: EditorShouldBlockFunction? = null,
    private val bannerFactory: AigcPopupFunction? = null,
) : AlveVexHandler4 {
    private val messageTypes = intArrayOf(2397, 2449)

    override fun getMessageTypes(): IntArray {
        return messageTypes
    }

    override fun matchesType(type: Int, message: AlveVexMessage): Boolean {
        return false
    }

    override fun shouldBlock(message: AlveVexMessage): Boolean {
        // Without an injected function nothing is blocked.
        return shouldBlock?.invoke(message) ?: false
    }

    override fun isEnabled(message: AlveVexMessage): Boolean {
        return true
    }

    override fun canShowOnCurrentPage(message: AlveVexMessage): Boolean {
        val topHolder = ActivityStack2.topHolder()
        var isBlock = false
        // With no top activity, or one that doesn't resolve, isBlock stays false and the push may
        // show.
        topHolder?.activity?.let { a ->
            //在录制活动中不允许弹出
            val context = ActivityResolver.resolve(a)
            context?.let {
                val shortVideoConfig =
                    ServiceManager.get().getService(IExternalService::class.java).configService()
                        .shortVideoConfig()
                // Blocked while recording, on the photo chooser or SAA activity matched by name,
                // or when the SAA service reports the activity as SAA; if that service is absent
                // the page is allowed.
                isBlock = if (shortVideoConfig.isRecording() || "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity" == context.localClassName
                    || "com.ss.android.ugc.aweme.adaptation.saa.SAAActivity" == context.localClassName
                ) {
                    true
                } else {
                    pluggableSpi(ICreativeSAAService::class.java)?.isSAAActivity(context) ?: false
                }
            }
        }
        return !isBlock
    }

    override fun createBanner(c: AlveVexController, message: AlveVexMessage?): CustomAlveVexBanner? {
        // Stored even when no banner results, since a null message or a missing factory returns
        // null.
        windowController = c
        return message?.let { bannerFactory?.invoke(c, it) }
    }

    var windowController: AlveVexWindowController? = null
}
