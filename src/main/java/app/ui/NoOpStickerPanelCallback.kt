/*
 * Implements StickerPanelCallback with members that do nothing. Unit methods, suspend ones
 * included, return at once without suspending. Every Boolean query answers false, list fetches
 * give empty lists, and nullable views, fragments and loadStickersAsync give null. Three members
 * give fixed values instead: getStickerType is always ANIMATED_STICKER, getStickerLimit is -1, and
 * createPanelAdapter gives a new StubEvent. No callback passed in is ever called, whether
 * onSuccess, onLaunchComplete, invoke or the loadStickersAsync callback, so a caller waiting on
 * one never hears back.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.im.common.model.StickerImage
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerVariant
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerRequest
import com.ss.android.ugc.aweme.model.IMPersonalizedRecommendationParams
import com.ss.android.ugc.aweme.profile.model.User
import java.io.File
import kotlin.jvm.internal.AwS369S0200000_10
import kotlin.jvm.internal.AwS537S0100000_10
import kotlin.jvm.internal.AwS572S0100000_10

/**
 * As an object it is one shared instance for every caller; it holds no state, so sharing it
 * carries nothing from one caller to another.
 */
object NoOpStickerPanelCallback : StickerPanelCallback {
    override fun release() {}
    override fun setPanelVisible(visible: Boolean) {}
    override fun initPanel(context: Context) {}
    override fun dismissPanel() {}
    override fun refreshPanel() {}
    override fun onPanelShown() {}
    /**
     * Reports no sticker as downloaded for any id, so a caller that waits on a download never sees
     * one ready.
     */
    override fun isStickerDownloaded(id: Long): Boolean = false
    /**
     * Ignores type, including null, and returns ANIMATED_STICKER for every input.
     */
    override fun getStickerType(type: Int?): StickerStyle = StickerStyle.ANIMATED_STICKER
    override fun sendVideoSticker(activity: HostActivity, sticker: VideoSticker) {}
    /**
     * Returns without calling onSuccess, even when it is non-null.
     */
    override suspend fun sendStickerWithMenu(
        uuid: String,
        anchor: View,
        stickerId: Long,
        packId: String,
        stickerType: Int,
        source: String,
        sendFailedCode: Int?,
        onSuccess: ((Any?) -> Unit)?,
        isAnimated: Boolean,
        fromScene: Int,
        style: Int?,
        stickerUrl: String,
        stickerMenuType: StickerSource
    ) {}
    override suspend fun sendStickerImage(
        stickerType: Int,
        packId: Long,
        @StickerVariant variant: Int,
        item: StickerImage
    ) {}

    override fun bindScope(scope: LifecycleCoroutineScope) {}
    override fun isStickerBlocked(stickerId: String): Boolean = false
    /**
     * The request is not read; the result is always an empty list, so a caller sees no stickers
     * and gets no error.
     */
    override suspend fun requestStickers(request: GetStickerRequest): List<StickerItem> = emptyList()
    override suspend fun requestStickerList(
        tabIndex: Int,
        cursor: Long?,
        isRefresh: Boolean
    ) {}
    override fun reportStickerSend(activity: HostActivity, stickerId: String) {}
    override fun sendStickerWithParams(
        activity: HostActivity,
        methodType: Long,
        stickerId: Int,
        itemView: String,
        description: String,
        uuid: String,
        conversationId: String,
        isAnimated: Boolean,
        fromScene: String,
        params: Map<String, String>,
        style: Int?,
        onSuccess: () -> Unit
    ) {}

    override fun clearStickers() {}
    /**
     * Every methodType is reported invalid.
     */
    override suspend fun checkStickerValid(methodType: Long): Boolean = false
    override suspend fun fetchRecommendedStickers(
        tabIndex: Int,
        source: String,
        conversationId: String,
        stickerId: Long?,
        stickerItemList: String
    ): List<Any> = emptyList()
    override suspend fun fetchStickerPageByCursor(
        cursorType: Int,
        source: String,
        stickerId: String,
        count: Long?,
        imPraiseParame: String
    ): List<Any> = emptyList()
    /**
     * Never calls callback, so no map of sticker files arrives; the returned value is null.
     */
    override suspend fun loadStickersAsync(
        stickers: List<VideoSticker>,
        callback: (Map<VideoSticker, File?>) -> Unit
    ): Any? = null
    override fun onItemClicked(sticker: StickerItem) {}
    /**
     * Returns false without launching anything or calling onLaunchComplete.
     */
    override fun tryLaunchEditor(
        context: Context,
        stickerId: Int,
        targetId: Int,
        description: String,
        onLaunchComplete: (Int) -> Unit
    ): Boolean = false
    override fun createStickerView(
        context: Context,
        panel: SimilarStickerGridViewJob,
        callback: AwS369S0200000_10,
        function: AwS572S0100000_10,
        lambda: AwS537S0100000_10
    ): View? = null
    override fun createStickerFragment(stickerId: Int, itemView: String, description: String): Fragment? = null
    override fun onStickerEvent(context: HostActivity, methodType: String, description: String, params: Bundle?, style: Int?) {}
    override fun createStickerListFragment(tabIndex: Int, source: String, stickerId: String): Fragment? = null
    override fun bindTemplateView(view: View, item: StickerTemplate) {}
    /**
     * Returns -1, not a count; a check such as count < getStickerLimit() is false for 0 and for
     * every other non-negative count.
     */
    override fun getStickerLimit(): Int = -1
    override fun setKeyboardVisible(visible: Boolean) {}
    override fun openStickerDetail(
        fragment: Fragment,
        startId: String,
        targetId: String,
        fromScene: String,
        params: IMPersonalizedRecommendationParams,
        source: List<Any>,
        invoke: ((Any?) -> Unit)?,
        failedCode: Boolean,
        linkid: String
    ) {}

    override fun isStickerSupported(methodType: String): Boolean = false

    override fun bindUserToFragment(fragment: Fragment, user: User) {}
    override fun sendStickerMessage(
        context: HostActivity,
        stickerId: String,
        itemView: String,
        isAnimated: Boolean,
        source: String,
        sendFailedCode: Int,
        fromScene: Int,
        stickerType: Long,
        stickerUrl: ArrayList<String>,
        isHasCopyright: Boolean,
        linkid: String
    ) {}

    /**
     * Builds a new StubEvent on each call instead of sharing one.
     */
    override fun createPanelAdapter(): PerfTracingEvent = StubEvent()

}
