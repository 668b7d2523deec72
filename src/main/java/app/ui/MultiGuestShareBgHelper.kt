/*
 * Shows a shared background image behind the multi-guest video views, drawn by an AvatarView6 or,
 * in single-view render mode, by a SharedBgImageSurfaceView. attach builds the views, inserts them
 * at index 0 of a container, moves its own lifecycle to STARTED and subscribes, with itself as
 * owner, to theme state, role changes and, for the audience, video parameters and guest state.
 * Each of these paths ends in applySharedBg, which hides both views or shows one sized to the
 * player rect. detach moves the lifecycle to DESTROYED, removes the views and unregisters the
 * link-mic listener, so attach is expected to run first.
 */
package app.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceMultiGuestShareBgChannel
import com.bytedance.android.live.liveinteract.multiguestv3.AudienceVideoViewParams
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.MultiGuestLayoutRender
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import X._154m

/**
 * 管理多人态的共享背景图显示
 */
class MultiGuestShareBgHelper(
    private val container: ViewGroup,
    private val secondaryContainer: ViewGroup,
    private val dataChannel: DataChannel
) : LifecycleOwner {

    /**
     * Owner passed to every subscription in attach; it moves from INITIALIZED to STARTED in attach
     * and to DESTROYED in detach.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    /**
     * Root view inserted into a container by attach; detach removes it from whatever parent it has
     * and nulls it.
     */
    private var shareBgParentView: View? = null
    /**
     * Set on every attach, either to a child of the inflated layout or to the root view itself.
     */
    private var shareBgView: AvatarView6? = null
    /**
     * Non-null only when sharedBgSurfaceViewEnabled is on; its presence selects the surface path
     * in applySharedBg and the theme path for the audience.
     */
    private var sharedBgSurfaceView: SharedBgImageSurfaceView? = null
    private var lottieView: _154m? = null
    /**
     * Both abilities stay null when the channel has no AbilityContainer, which turns the theme and
     * guest subscriptions below into no-ops.
     */
    private var themeAbility: IThemeAbility? = null
    private var sharedBgAbility: ISharedBgAbility? = null
    /**
     * Updated from the RoleChannel observer.
     */
    var role: MultiGuestRole? = null

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    private val pendingRunnables = mutableListOf<Runnable>()

    fun attach(layout: DarkThemeConfig?) {
        Logger26.info(
            "MultiGuestShareBgHelper",
            "attach layout:${layout}"
        )

        // STARTED is set before any observer is registered so selectState and observeLinkmicData
        // can deliver at once.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        val abilityContainer = dataChannel.get(AbilityContainerChannel::class.java) as AbilityContainer?
        if (abilityContainer != null) {
            themeAbility = AbilityFinder.find(abilityContainer, IThemeAbility::class.java, null)
            sharedBgAbility = AbilityFinder.find(abilityContainer, ISharedBgAbility::class.java, null)
        }

        val shareBgParent: View
        // Either flag picks the inflated layout; the surface view is looked up only when the
        // surface flag itself is on.
        if (MultiGuestSocialGameLetsDanceSetting.config().participantLetsDanceEnabled || MultiGuestSocialGameLetsDanceSetting.config().sharedBgSurfaceViewEnabled) {
            shareBgParent = ViewUtils5.inflate(
                ViewUtils5.layoutInflater(container.context),
                R.layout.hsl,
                null,
                false
            )
            shareBgView = shareBgParent.findViewById(R.id.ldp)
            if (MultiGuestSocialGameLetsDanceSetting.config().sharedBgSurfaceViewEnabled) {
                sharedBgSurfaceView = shareBgParent.findViewById(R.id.ufn)
            }
            lottieView = shareBgParent.findViewById(R.id.l6o)
        } else {
            // Without either flag a single AvatarView6 serves as both root and image view, and no
            // surface or lottie view exists.
            val avatarView = AvatarView6(container.getContext())
            shareBgParent = avatarView
            shareBgView = avatarView
        }
        shareBgParentView = shareBgParent
        // In a union session the view joins the layout's container instead of the helper's; if
        // layout is null it is added nowhere. Index 0 keeps it behind existing children.
        if (UnionSessionHelper.isUnionSessionEnabled()) {
            shareBgView?.id = R.id.o4r
            layout?.setSharedBgVisible(true)
            layout?.getContainer()?.addView(
                shareBgParent,
                0,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT
                )
            )
        } else {
            layout?.setSharedBgVisible(false)
            container.addView(
                shareBgParent,
                0,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT
                )
            )
        }

        themeAbility?.getThemeViewModel()?.selectState(
            PlayerBgFilePathPropertyB,
            null,
            this
        ) { newElement, currElement ->
            val sharedBgImagePath = (newElement as? MultiGuestTheme)?.sharedBgImagePath
            // An audience member without a surface view takes the path from the guest state rather
            // than the theme, so a theme change re-applies the guest's image.
            val imageFilePath = if (dataChannel.getRole() == MultiGuestRole.AUDIENCE) {
                if (sharedBgSurfaceView != null) {
                    sharedBgImagePath
                } else {
                    (sharedBgAbility?.getGuestViewModel()?.state as? SharedBgGuestState)?.imageFilePath
                }
            } else {
                sharedBgImagePath
            }
            logMessage("MultiGuestShareBgHelper theme change $newElement $imageFilePath")
            applySharedBg(imageFilePath)
        }

        dataChannel.observeLinkmicData(
            this,
            MultiGuestLayoutRender.RoleChannel::class.java
        ) {
            role = it
            // Leaving the audience role stops guest-state observation and clears the shared avatar
            // info.
            if (it != MultiGuestRole.AUDIENCE) {
                sharedBgAbility?.getGuestViewModel()?.removeObserver(this)
                sharedBgAbility?.setSharedAvartarUserInfo(SharedAvartarUserInfo(false, null))
            }
        }

        // The role is read once here, so a later switch to audience does not add these
        // subscriptions.
        if (dataChannel.getRole() == MultiGuestRole.AUDIENCE) {
            dataChannel.observeLinkmicData(this, AudienceVideoViewParams::class.java) {
                logMessage("updateShareBgForAudience ${it} ${lifecycleRegistry.currentState}")
                // The image is re-applied on video param changes only while the registry is
                // at least STARTED.
                if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    applySharedBg((sharedBgAbility?.getGuestViewModel()?.state as? SharedBgGuestState)?.imageFilePath)
                }
            }
            // viewer只监听guest数据变化
            sharedBgAbility?.getGuestViewModel()?.selectState(SharedBgGuestStateProperty, null, this) { newElement, currElement ->
                if (currElement != newElement) {
                    if (newElement.userInfo?.isSharedUser == true) {
                        applySharedBg((sharedBgAbility?.getGuestViewModel()?.state as? SharedBgGuestState)?.imageFilePath)
                    } else {
                        applySharedBg("")
                    }
                }

            }
        }

        // Registered here and removed in detach.
        LinkMicManager.getInstance().addListener(pendingRunnableListener)
    }

    /**
     * A null or empty path hides both views and returns. Otherwise the surface view is used only
     * when the link room reports SINGLE_VIEWMODE_V2 and a surface view exists; every other case
     * uses AvatarView6 and hides the surface view.
     */
    fun applySharedBg(imagePath: String?) {
        if (TextUtils.isEmpty(imagePath)) {
            logMessage("MultiGuestShareBgHelper applySharedBgForAnchorAndGuest, clear shared bg in multi view for guest")
            clearViews()
            return
        }
        // With no link room the mode falls back to DEFAULT, which always takes the AvatarView6
        // branch.
        val viewMode =
            LiveInteractServices.getMultiGuestV3Service().getLinkRoom()?.getLinkRoomConfig()
                ?: ViewMode.DEFAULT
        logMessage("MultiGuestShareBgHelper applySharedBgForAnchorAndGuest, shareBgIv=${shareBgView.hashCode()} renderViewMode=$viewMode")
        if (imagePath == null) {
            return
        }
        if (viewMode == ViewMode.SINGLE_VIEWMODE_V2 && sharedBgSurfaceView != null) {
            LinkMicALogger.d("shared_bg", "MultiGuestShareBgHelper applySharedBgForAnchorAndGuest, use SharedBgSurfaceView in SingleView RenderMode", null, null)
            // singleview共享背景图使用surfaceview渲染
            shareBgView?.let {
                it.hide()
            }
            sharedBgSurfaceView?.let {
                ViewVisibilityHelper.setVisibility(0, it)
                // A missing player rect returns from applySharedBg entirely, leaving the view
                // visible with its old position and image.
                val layoutParams = LiveInteractServices.getMultiGuestV3Service().playerRect ?: return
                (it.layoutParams as? FrameLayout.LayoutParams)?.run {
                    leftMargin = layoutParams.left
                    topMargin = layoutParams.top
                    width = layoutParams.width()
                    height = layoutParams.height()
                    LayoutParamsHelper.beforeUpdate(it)
                    it.layoutParams = this
                    // 更新资源
                    it.imagePath = imagePath
                }
            }
        } else {
            // 多人态使用AvatarView6渲染
            sharedBgSurfaceView?.let {
                it.hide()
            }
            shareBgView?.let {
                ViewVisibilityHelper.setVisibility(0, it)
                val layoutParams = LiveInteractServices.getMultiGuestV3Service().playerRect ?: return
                (it.layoutParams as? FrameLayout.LayoutParams)?.run {
                    leftMargin = layoutParams.left
                    topMargin = layoutParams.top
                    width = layoutParams.width()
                    height = layoutParams.height()
                    // The image is decoded at the player rect's size; a rect of 1080 by 1920 loads
                    // the file at 1080 by 1920.
                    val imageWidth = layoutParams.width()
                    val imageHeight = layoutParams.height()
                    //更新布局
                    ViewUtils5.applyLayoutParams(it, this)
                    //设置背景图
                    ImageLoader2.getInstance()
                        .load(LocalFile(imagePath))
                        .apply {
                            overrideWidth = imageWidth
                            overrideHeight = imageHeight
                        }
                        .into(it)
                }
            }
        }
    }

    /**
     * Publishes the audience's image path on AudienceMultiGuestShareBgChannel; any other role
     * returns without publishing. params is only logged, and a null path is sent as an empty
     * string.
     */
    fun updateShareBgForAudience(params: AudienceLayoutParams?, imageFilePath: String?) {
        logMessage(
            "MultiGuestShareBgHelper updateShareBgForAudience imageFilePath:${imageFilePath} params:${params}"
        )
        val role = dataChannel.getRole()
        if (role != MultiGuestRole.AUDIENCE) {
            Logger26.info("shared_bg", "MultiGuestShareBgHelper updateShareBgForAudience return as guest")
            return
        }
        val imageFilePath = imageFilePath ?: ""
        dataChannel.put(
            AudienceMultiGuestShareBgChannel::class.java, imageFilePath
        )
    }

    fun detach() {
        // The guard skips a registry that never left INITIALIZED, i.e. detach without a prior
        // attach, and avoids setting DESTROYED twice.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
                lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            }
        }
        val parentView = shareBgParentView
        (parentView?.parent as? ViewGroup)?.removeView(parentView)
        shareBgParentView = null
        LinkMicManager.getInstance().removeListener(pendingRunnableListener)
    }

    /**
     * Re-applies the theme's path whatever the role; source and isSingleView are only logged,
     * since applySharedBg reads the view mode itself.
     */
    fun onSingleViewModeChange(source: String, isSingleView: Boolean) {
        Logger26.info(
            "shared_bg",
            "MultiGuestShareBgHelper onSingleViewModeChange, isSingleView=$isSingleView source=${source}"
        )
        val imageFilePath = themeAbility?.getThemeViewModel()?.state?.sharedBgImagePath
        applySharedBg(imageFilePath)
    }

    /**
     * Hides both views but leaves them attached, so a later applySharedBg can show them again.
     */
    fun clearViews() {
        shareBgView?.let {
            it.hide()
        }
        sharedBgSurfaceView?.let {
            it.hide()
        }
    }

    /**
     * Every message carries the channel id so log lines can be matched to a room.
     */
    fun logMessage(msg: String) {
        val roomId = dataChannel.getChannelId()
        val prefix = "MultiGuestShareBgHelper room_id = ${roomId} msg = ${msg}"
        LinkMicALogger.d("shared_bg", prefix, null, null)
    }

    /**
     * Built with this helper at construction, so the same instance is added in attach and removed
     * in detach.
     */
    private val pendingRunnableListener: PendingRunnableListener =
        PendingRunnableListener(this
        )
}
