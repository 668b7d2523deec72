/*
 * Declares the light-interaction service that quote providers reach through the platform holder.
 * It combines the platform service and a template factory and adds text resolution, formatted
 * interaction building, render state, preview and image binding with load callbacks, action
 * requests, reference change notification and a suspending wait.
 */
package app.ui

import android.util.Size
import android.view.View
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService

interface LightInteractionQuoteService : ILightInteractionPlatformService, TemplateFactory {

    /**
     * 构建互动文本
     */
    fun resolveText(rawText: String): String?

    fun buildInteraction(
        key: String,
        nickName: String,
        hasSelfDrawableIcon: Boolean
    ): StrFormat?

    fun getRenderState(message: ImMessage): LightInteractionState

    fun tryShowPreview(
        useRawResolution: Boolean, message: ImMessage, bound: Size, view: SafeSmartImageView,
        callback: StoreStickerLoadListener
    ): Boolean

    /**
     * Receives the work to run as a callback instead of returning a value.
     */
    fun requestAction(message: ImMessage, action: () -> Unit)

    fun canOpenFrom(message: ImMessage, messageView: View): Boolean

    fun onReferenceChanged(hostId: Long, messageChange: Long, message: ImMessage)

    fun bindImageView(
        useRawResolution: Boolean, message: ImMessage, bound: Size, imageView: RemoteImageView,
        callback: GifLoadListener
    ): Boolean

    suspend fun awaitResult()
}
