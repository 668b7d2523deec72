/*
 * Runs a two-view crossfade of preview avatars for one side, this user or the other. The sides
 * share per-side state through RandomLinkMicAvatarVariable fields in the companion. start
 * registers the instance on the data channel and raises that side's listener count. stop
 * unregisters it, lowers the count and, at zero, clears that side's shared models, index, bitmaps
 * and flags. updatePreviewAvatars lays out both views the first time it runs and crossfades them
 * on later calls. It only acts once a list of at least five models has been stored, which start
 * may do.
 */
package app.ui

import Y.ALAdapterS11S0200000_13
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.View
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.event.QuickCoHostCountDownEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS575S0100000_13

/**
 * 管理随机连麦预览头像的轮播动画。
 *
 * 该类通过 [DataChannel] 监听 [QuickCoHostCountDownEvent]，
 * 并在两个头像视图之间交替淡入淡出。
 */
class RandomLinkMicAvatarManager2(
    @JvmField val firstAvatarView: MuteIconView?,
    @JvmField val secondAvatarView: MuteIconView?,
    @JvmField val thisUser: Boolean,
    @JvmField val scale: Float?,
    @JvmField val onFinish: (() -> Unit)?,
    @JvmField val dataChannel: DataChannel?,
    @JvmField val logPrefix: String
) {
    /**
     * Blocks a second start and makes stop a no-op unless start succeeded.
     */
    @JvmField
    var started = false

    /**
     * While false, the next update lays the views out instead of fading them. stop sets it back to
     * false.
     */
    @JvmField
    var animating = false

    fun start(list: List<ImageModel>?): Boolean {
        // Refuses a repeat start. It also refuses when either view is null and onFinish is null;
        // with onFinish set, missing views still start.
        if (started || (firstAvatarView == null || secondAvatarView == null) && onFinish == null) return false
        // The other side must supply a list. This side may pass null and rely on a list another
        // instance has already stored.
        if (!thisUser && list == null) return false
        Logger.info("RandomLinkMicAvatarManager", "$logPrefix: start, object = $this")
        started = true
        // Only the first starter on a side stores its list. A later instance's list is ignored
        // until the count drops to zero.
        if (avatarModels.forUser(thisUser) == null) {
            avatarModels.setForUser(list, thisUser)
        }
        // Counts live instances per side so stop can tell when the last one leaves; for example,
        // two starts on this side give 2.
        listenerCount.setForUser(listenerCount.forUser(thisUser) + 1, thisUser)
        if (!staticStarted) {
            Logger.info("RandomLinkMicAvatarManager", "startStatic, object = $this")
            staticStarted = true
        }
        // Registers this instance for QuickCoHostCountDownEvent. stop later passes the same
        // instance to VF2.
        dataChannel?.YF2(QuickCoHostCountDownEvent::class.java, this, AwS575S0100000_13(this, 541))
        return true
    }

    /**
     * 停止监听并重置头像视图；本端监听者全部移除时重置共享状态。
     */
    fun stop() {
        if (!started) return
        Logger.info("RandomLinkMicAvatarManager", "$logPrefix: stop, object = $this")
        dataChannel?.VF2(this)
        started = false
        // Lowers this side's count. When it reaches 0, that side's shared state is reset.
        listenerCount.setForUser(listenerCount.forUser(thisUser) - 1, thisUser)
        if (listenerCount.forUser(thisUser) == 0) {
            Logger.info(
                "RandomLinkMicAvatarManager",
                "checkListenerCount, thisUser = $thisUser, object = $positionHelper"
            )
            speakingState.setForUser(false, thisUser)
            previewBitmaps.setForUser(ArrayList(), thisUser)
            avatarIndex.setForUser(0, thisUser)
            avatarVisible.setForUser(false, thisUser)
            avatarModels.setForUser(null, thisUser)
            // staticStarted is cleared only when neither side has a listener.
            if (listenerCount.forUser(!thisUser) == 0) {
                Logger.info("RandomLinkMicAvatarManager", "checkListenerCount, no otherUser listeners")
                staticStarted = false
            }
        }
        // Both views return to full alpha and visibility 8 (View.GONE).
        animating = false
        firstAvatarView?.let { ViewUtils5.setAlpha(it, 1f) }
        firstAvatarView?.let { ViewUtils5.setVisibility(it, 8) }
        secondAvatarView?.let { ViewUtils5.setAlpha(it, 1f) }
        secondAvatarView?.let { ViewUtils5.setVisibility(it, 8) }
    }

    /**
     * 切换两个头像的可见性，形成轮播动画。
     */
    fun updatePreviewAvatars() {
        val models = avatarModels.forUser(thisUser)
        // Needs at least five models. A null list or one of size 4 logs a warning and returns.
        val isValid = if ((models?.size ?: 0) >= 5) true else false
        if (!isValid) {
            Logger.warn("RandomLinkMicAvatarManager", "updateRandomLinkMicPreviewAvatar, return by avatar list invalid, avatar list size = ${avatarModels.forUser(thisUser)?.size}")
            return
        }
        if (!animating) {
            animating = true
            firstAvatarView?.let { ViewUtils5.setAlpha(it, 1f) }
            firstAvatarView?.let { ViewUtils5.setVisibility(it, 0) }
            secondAvatarView?.let { ViewUtils5.setAlpha(it, 0f) }
            secondAvatarView?.let { ViewUtils5.setVisibility(it, 0) }
            // The two views receive consecutive indices; for example, index 2 gives 2 and 3.
            RandomLinkMicAvatarManager.layoutAvatar(firstAvatarView, avatarIndex.forUser(thisUser), thisUser, scale)
            RandomLinkMicAvatarManager.layoutAvatar(secondAvatarView, avatarIndex.forUser(thisUser) + 1, thisUser, scale)
        } else {
            val hideView: MuteIconView?
            val showView: MuteIconView?
            if (avatarIndex.forUser(thisUser) % 2 == 0) {
                hideView = secondAvatarView
                showView = firstAvatarView
            } else {
                hideView = firstAvatarView
                showView = secondAvatarView
            }

            val fadeOut = if (hideView != null) ObjectAnimator.ofFloat(hideView, View.ALPHA, 1f, 0f) else null
            fadeOut?.setDuration(300L)
            val fadeIn = if (showView != null) {
                ObjectAnimator.ofFloat(showView, View.ALPHA, 0f, 1f).also {
                    it.setDuration(300L)
                }
            } else null
            // Only the fade-out gets a listener, built from this manager and the view being
            // hidden.
            fadeOut?.addListener(ALAdapterS11S0200000_13(this, hideView, 12))
            // Both 300 ms animators start together, with the fade-in first.
            fadeIn?.let { ViewUtils5.startAnimator(it) }
            fadeOut?.let { ViewUtils5.startAnimator(it) }
        }
    }

    /**
     * Shared by all instances, so two managers on the same side see the same models, index and
     * count.
     */
    companion object {
        @JvmField
        val positionHelper = RandomLinkMicAvatarManager()

        @JvmField
        val speakingState = RandomLinkMicAvatarVariable(false, false)

        @JvmField
        val previewBitmaps = RandomLinkMicAvatarVariable<List<Bitmap>>(ArrayList(), ArrayList())

        @JvmField
        val avatarIndex = RandomLinkMicAvatarVariable(0, 0)

        @JvmField
        val avatarModels = RandomLinkMicAvatarVariable<List<ImageModel>?>(null, null)

        @JvmField
        val listenerCount = RandomLinkMicAvatarVariable(0, 0)

        @JvmField
        val avatarVisible = RandomLinkMicAvatarVariable(false, false)

        /**
         * Set by the first start, and cleared once both sides' listener counts are zero.
         */
        @JvmField
        var staticStarted = false
    }
}
