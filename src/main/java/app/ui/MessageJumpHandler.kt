/*
 * Handles message-page ad jumps. canHandle gates on page source, intercept state and model type,
 * and execute opens the landing page through the main delegate.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.router.api.openapi.adapter.ICRouterAdapterDelegate
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class MessageJumpHandler(
    override val sceneInfo: MessageSceneInfo
) : JumpHandler() {

    companion object {
        const val TYPE_MESSAGE = "message"
    }

    override fun canHandle(): Boolean {
        // Message-specific conditions
        if (pageSource.value != TYPE_MESSAGE) return false

        // 埋点上报
        if (adType == adapterDelegate.routerType) {
            // Reported on every canHandle call with a matching ad type, before the checks below,
            // so it fires even when the handler is then rejected.
            adapterDelegate.reportAdEvent(
                "homepage_ad",
                "message_click",
                "button",
                adModel,
                null
            )
        }

        // 业务线数据前置拦截
        val model = adModel
        val shouldIntercept = ServiceManager.get()
            .getService(ICRouterAdapterDelegate::class.java)
            .shouldIntercept(target)
        // Only shouldIntercept or a model type other than message leads to false here. A
        // systemOrigin other than 51 alone enters the block but passes the inner check.
        if (shouldIntercept || model?.type != TYPE_MESSAGE || model == null || model.systemOrigin != 51) {
            val currentModel = adModel
            if (ServiceManager.get()
                    .getService(ICRouterAdapterDelegate::class.java)
                    .shouldIntercept(target) || currentModel?.type != TYPE_MESSAGE
            ) {
                return false
            }
        }

        // 拦截：当前是否在拦截中
        if (adapterDelegate.isIntercepting()) {
            // An ongoing interception is reported through onIntercepted, and the jump is declined.
            onIntercepted()
            return false
        }

        return true
    }

    override val sceneName: String = "message"
    override suspend fun execute(): JumpResult {
        // 打开私信页
        return if (mainDelegate.tryOpenLandingPage(context, adType, target)) {
            JumpResult.SUCCESS
        } else {
            JumpResult(-1, "dm_page_jump_failed")
        }
    }

    override val url: String?
        get() = null
}
