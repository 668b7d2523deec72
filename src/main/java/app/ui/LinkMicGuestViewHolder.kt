/*
 * Drives one guest card on a link-mic feed: it supplies a fixed layout, loads the guest avatar
 * either at once or after the avatar view has been laid out, and switches the visibility of three
 * child views as an integer state moves between -1 and 3. updateState compares each new state with
 * currentState, so avatar loads run only when the state moves into the 0/1 pair or the 2/3 pair
 * from outside it. onVisibilityChanged acts on whatever state updateState stored last, and it
 * shares cancellableTask and pendingCancel with unbind, which cancels the task only if a report
 * was made.
 */
package app.ui

import app.runnable.ActionRunnable
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixVoiceChatAvatarSetting
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS259S0300000_13

/**
 * View holder for link-mic feed cards.
 * Manages avatar loading, visibility state transitions
 * and avatar layout.
 */
class LinkMicGuestViewHolder(val tag: String) : BaseViewHolder8() {

    /**
     * Read by updateState and onVisibilityChanged; if its pageType is not FEED, updateState
     * changes no views but still records the new state.
     */
    var feedMicInfo: FeedBusinessMicInfo? = null
    /**
     * Its cancelled flag is set by states 1 to 3, by any visibility change outside state 0, and by
     * unbind when pendingCancel is true.
     */
    var cancellableTask: CancellableTask? = null

    /**
     * Set only in onVisibilityChanged while in state 0, from the task's shouldReport answer; a
     * null task gives false.
     */
    var pendingCancel = false
    var lastCardKey: String? = null
    /**
     * Starts at -1, so the first move to 0 or 1 triggers a deferred avatar load and the first move
     * to 2 or 3 a direct one.
     */
    var currentState: Int = -1

    override fun getLayoutTag(): String = tag

    override fun getLayoutResId(): Int = R.layout.hut

    override fun applyLayoutDirection(view: ViewGroup?) {
        // Layout direction 1 and text direction 4 are the RTL values of View; in LTR the view
        // keeps the direction it inherits.
        if (view != null && DisplayUtils3.isRtl()) {
            view.layoutDirection = 1
            view.textDirection = 4
        }
    }

    override fun unbind() {
        super.unbind()
        // The task is cancelled here only when the last state-0 visibility change led to a report.
        if (pendingCancel) {
            cancellableTask?.cancelled = true
        }
    }

    fun loadAvatar(avatarModel: ImageModel?) {
        val callback = ImageCallback3(5)
        val avatarImg = rootView?.findViewById<View>(R.id.q7n) as BitmapImageView?

        rootView?.findViewById<View>(R.id.bnh)?.let { ViewVisibility4.setVisibility(0, it) }

        // Both branches attach the same callback; a null model, or one without valid URLs, falls
        // back to the el6 drawable.
        val request: ImageRequest3 = if (ImageLoader2.hasValidUrls(avatarModel)) {
            val url = avatarModel?.urls?.let { ListUtils17.getFirstItem(it) }
            val builder = ImageRequestBuilder5.fromUri(UriProtector.parse(url))
            builder.imageCallback = callback
            builder.build()
        } else {
            val builder = ImageRequestBuilder5.fromResId(R.drawable.el6)
            builder.imageCallback = callback
            builder.build()
        }

        avatarImg?.let {
            val controller = DraweeControllerFactory.createBuilder()
            controller.imageRequest = request
            controller.oldController = it.getController()
            it.controller = controller.build()
        }
    }

    fun loadAvatarDeferred(avatarModel: ImageModel?) {
        // Returns without hiding bnh when there is no model, but after hiding it when the q7n view
        // is missing.
        if (avatarModel == null) return

        rootView?.findViewById<View>(R.id.bnh)?.let { ViewHider.hide(it) }

        val avatarView = rootView?.findViewById<AvatarView6>(R.id.q7n)
        if (avatarView == null) return

        val deferredLoad = AwS259S0300000_13(
            avatarModel,
            avatarView,
            this,
            37
        )

        // With the setting off the load is always posted through postOnLayout; with it on it runs
        // at once when the view is laid out and has no pending layout, else on its next layout
        // change.
        if (!BugFixVoiceChatAvatarSetting.enable()) {
            postOnLayout(avatarView, ActionRunnable(deferredLoad, 331))
            return
        }

        if (!avatarView.isLaidOut || avatarView.isLayoutRequested) {
            avatarView.addOnLayoutChangeListener(AssemLayoutChangeListener(deferredLoad, 8))
        } else {
            deferredLoad()
        }
    }

    fun layoutAvatar(size: Int, container: ViewGroup?) {
        rootView?.findViewById<View>(R.id.q7n)?.let {
            setSize(size, size, it)
        }

        // Turning off child clipping lets the centred player draw past the bounds of gh9.
        rootView?.findViewById<ViewGroup>(R.id.gh9)?.setClipChildren(false)

        rootView?.findViewById<AvatarView6>(R.id.p1u)?.let { playerView ->
            layoutCenteredPlayer(playerView, container, size)
        }
    }

    /**
     * Update card state visibility for states -1 to 3 on feed cards.
     */
    fun updateState(state: Int) {
        val currentInfo = feedMicInfo
        // Example: -1 to 0 makes a deferred load because -1 is outside 0/1; 0 to 1 makes none; 1
        // to 2 calls loadAvatar; 2 to 3 makes none. States other than -1 to 3 change no views.
        if (currentInfo?.pageType == CardType4.FEED) {
            when (state) {
                -1, 0 -> {
                    rootView?.findViewById<View>(R.id.p1k)?.let { ViewHider.hide(it) }
                    rootView?.findViewById<View>(R.id.ph7)?.let { ViewHider.hide(it) }
                    rootView?.findViewById<View>(R.id.p1u)?.let {
                        ViewVisibility4.setVisibility(0, it)
                    }
                    if (currentState != 0 && currentState != 1) {
                        loadAvatarDeferred(feedMicInfo?.avatarModel)
                    }
                }
                1 -> {
                    rootView?.findViewById<View>(R.id.p1k)?.let {
                        ViewVisibility4.setVisibility(0, it)
                    }
                    rootView?.findViewById<View>(R.id.ph7)?.let {
                        ViewHider.hide(it)
                    }
                    // States 1, 2 and 3 cancel the task; states -1 and 0 leave it running.
                    cancellableTask?.cancelled = true
                    rootView?.findViewById<View>(R.id.p1u)?.let {
                        ViewVisibility4.setVisibility(4, it)
                    }
                    if (currentState != 0 && currentState != 1) {
                        loadAvatarDeferred(feedMicInfo?.avatarModel)
                    }
                }
                2 -> {
                    rootView?.findViewById<View>(R.id.p1k)?.let {
                        ViewHider.hide(it)
                    }
                    rootView?.findViewById<View>(R.id.ph7)?.let {
                        ViewVisibility4.setVisibility(0, it)
                    }
                    cancellableTask?.cancelled = true
                    if (currentState != 2 && currentState != 3) {
                        loadAvatar(feedMicInfo?.avatarModel)
                    }
                }
                3 -> {
                    rootView?.findViewById<View>(R.id.p1k)?.let {
                        ViewVisibility4.setVisibility(0, it)
                    }
                    rootView?.findViewById<View>(R.id.ph7)?.let {
                        ViewVisibility4.setVisibility(0, it)
                    }
                    cancellableTask?.cancelled = true
                    if (currentState != 2 && currentState != 3) {
                        loadAvatar(feedMicInfo?.avatarModel)
                    }
                }
            }
        }
        currentState = state
    }

    fun onVisibilityChanged(visibility: Int) {
        if (currentState == 0) {
            pendingCancel = cancellableTask?.shouldReport(visibility) ?: false
            if (pendingCancel) {
                val report = EventReporter26.create("viewer")
                val info = feedMicInfo
                val micInfo = info?.micInfo
                // The reported user id falls back to 0 when the info or its mic info is null, and
                // the role is anchor only when anchorFlag is true, so null counts as guest.
                val userId = if (info != null && micInfo != null) {
                    micInfo.userId
                } else 0L
                val isAnchor = info?.anchorFlag
                val role = if (isAnchor == true) "anchor" else "guest"
                report.targetUserId = userId
                report.role = role
                report.source = "feed_card"
                EventReporter26.report(report)
            }
        } else {
            // Leaving state 0 cancels the task and clears pendingCancel, so a later unbind does
            // not cancel again.
            cancellableTask?.cancelled = true
            pendingCancel = false
            rootView?.findViewById<View>(R.id.p1u)?.let {
                ViewVisibility4.setVisibility(4, it)
            }
        }
    }
}
