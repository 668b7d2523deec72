/*
 * Shows one co-host's screen-share stream window and its anchor info bar. The layout is inflated
 * in init, the view is tagged with the stream id, and the info bar is laid out for the initial
 * content type. updateCoHostUser accepts only a user whose screenShareStreamId equals this
 * window's stream id. It then calls setupAnchorInfo, which sets the name, the mute icon, the
 * switch icon and, if the content type changed, the constraints. setLinkState and updateWindowInfo
 * are driven from outside through CoHostWindowCallback, which also reads the geometry and state
 * getters. The data channel gets a handler for MultiCoHostAuxStreamMuteEvent through YF2 when the
 * view is attached, and the view is passed to VF2 when it is detached.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostAuxStreamMuteEvent
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * type becomes the initial positionType, which decides whether init builds the portrait or the
 * landscape constraints.
 */
internal class MultiHostAuxStreamWindowView(
    context: Context,
    streamId: String,
    channel: DataChannel?,
    uiPos: Int,
    type: Int
) : ConstraintLayout(context), CoHostItemClickListener,
    CoHostWindowCallback {
    private val streamId: String
    private val channel: DataChannel?
    private val uiPosition: Int
    /**
     * Read once in init from the channel and false when there is no channel. It gates the switch
     * icon and the info container background.
     */
    private val isAnchor: Boolean
    /**
     * Stays null until updateCoHostUser accepts a user. uid, isMute and setupAnchorInfo all read
     * it.
     */
    var matchUser: MatchUser? = null
    /**
     * The content type the current constraints were built for. It is compared with incoming types
     * so the layout is rebuilt only on a change.
     */
    private var positionType = 0
    /**
     * The last value given to updateMuteStatus, exposed through audioMute.
     */
    private var audioMuted = false
    /**
     * Starts at StateInit so that the first setLinkState with any other state is applied.
     */
    private var linkState: LinkState2 = LinkState2.StateInit

    /**
     * These views are resolved on first access without locking, so they must be read on the UI
     * thread and only after the inflate in init.
     */
    private val viewContainerBg: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.huw) }
    private val viewLoading: LoadingView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.hpp) }
    private val viewDisplayId: ScalableTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.hpq) }
    private val viewAnchorInfoLayout: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.dkt) }
    private val viewAnchorInfoContainer: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.hps) }
    private val viewAnchorAuxStreamSwitch: LiveIconView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.hpt) }
    private val viewMuteStatus: LiveIconView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.huv) }


    init {
        this.streamId = streamId
        this.channel = channel
        this.uiPosition = uiPos
        positionType = type
        // The layout is attached to this view here. The step must come before
        // initAnchorInfoConstraint, whose lazy view lookups would otherwise find nothing.
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.h7i, this, true)
        val ownParent = findViewById<FixedSizeFrameLayout>(R.id.hob)
        ownParent.setEnableSizeChange(true)
        this.isAnchor = channel?.cd0(UserIsAnchorChannel::class.java) ?: false
        setTag(streamId)
        Logger20.logInfo(
            "MultiHostAuxStreamWindowView",
            "init MultiHostAuxStreamWindowView, auxStreamId = $streamId isAnchor = ${isAnchor}"
        )
        // The empty source only labels the log. If the constructor type is neither portrait nor
        // landscape, the inflated constraints stay as they are.
        initAnchorInfoConstraint("")
        // Counts linked users with a non-empty screenShareStreamId. The switch is hidden only when
        // exactly one exists, and setupAnchorInfo later hides it for any count below two.
        if (isAnchor) {
            val linkedUsers: MutableList<MatchUser> =
                ServiceLocator7.getMultiHostService().getLinkedUsers(true)
            val auxStreamMatchUsers = ArrayList<MatchUser>()
            for (user in linkedUsers) {
                if (StringUtils13.isNotEmpty(user.streamConfig?.screenShareStreamId)) {
                    auxStreamMatchUsers.add(user)
                }
            }
            if (auxStreamMatchUsers.size == 1) {
                ViewUtils5.setVisibility(viewAnchorAuxStreamSwitch, GONE)
            }
            ViewUtils5.setClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                }
            }, viewAnchorInfoContainer)
        } else {
            // Viewers who are not the anchor never see the switch, and the container loses its
            // background.
            ViewUtils5.setVisibility(viewAnchorAuxStreamSwitch, GONE)
            viewAnchorInfoContainer.background = null
        }
    }

    /**
     * The name comes from matchUser.userInfo when present. Otherwise it is looked up in the
     * co-host user info map by the current channel id and then by user id, with 0L when there is
     * no user. Missing fields fall back to empty strings before formatting.
     */
    private fun setupAnchorInfo(windowSize: Int) {
        updateMuteStatus(windowSize, this.isMute("setupAnchorInfo"))
        val userName = ""
        val displayId = ""
        val formattedName: String
        if (matchUser?.userInfo != null) {
            val userInfo = matchUser!!.userInfo
            formattedName = UserNameFormatter.formatUserName(
                userInfo?.displayId ?: displayId,
                userInfo?.nickname ?: userName
            )
        } else {
            Logger20.logInfo("MultiHostAuxStreamWindowView", "updateDisplayId userinfo is null")
            val userInfoMap =
                ServiceLocator7.getLiveMatchHelper().getLiveRoomState().getCohostUserInfoMap()
            val channelId = ServiceLocator7.getMultiHostService().getChannelId()
            val cohostUserInfo = userInfoMap.get(channelId)?.get(matchUser?.userId ?: 0L)
            formattedName = UserNameFormatter.formatUserName(
                cohostUserInfo?.displayId ?: displayId,
                cohostUserInfo?.nickname ?: userName
            )
        }
        // The text is replaced only when the formatted string is non-empty, otherwise the previous
        // text stays.
        val formatId: String =
            DisplayUtils3.getString(R.string.vou, formattedName)
        if (formatId.isNotEmpty()) {
            viewDisplayId.text = formatId
        }

        setVisibleOrGone(viewAnchorInfoLayout, true)
        Logger20.logInfo("MultiHostAuxStreamWindowView", "updateAnchorInfo")

        // 根据contentType决定AnchorInfo的位置
        if (matchUser?.contentPosition != null && matchUser?.contentPosition?.contentType != 0
            && matchUser?.contentPosition?.contentType != positionType
        ) {
            // Reached only when contentPosition exists and its contentType is nonzero and differs
            // from positionType. For example, positionType landscape and contentType portrait
            // switches the layout. A null contentType also passes that check and falls back to the
            // landscape type.
            positionType = (matchUser?.contentPosition?.contentType
                ?: ContentType7.LIVE_STUDIO_STREAM_LANDSCAPE.type) as Int
            initAnchorInfoConstraint("updateAnchorInfo")
        }
        // For the anchor, the switch is visible only with two or more aux-stream users. The early
        // return skips nothing else because it is the last step.
        if (isAnchor) {
            // 如果只有唯一一个辅流窗口，不能点击切换
            val linkedUsers: List<MatchUser> =
                ServiceLocator7.getMultiHostService().getLinkedUsers(true)
            val auxStreamMatchUsers = ArrayList<MatchUser>()
            for (user in linkedUsers) {
                if (StringUtils13.isNotEmpty(user.streamConfig?.screenShareStreamId)) {
                    auxStreamMatchUsers.add(user)
                }
            }
            if (auxStreamMatchUsers.size < 2) {
                ViewUtils5.setVisibility(viewAnchorAuxStreamSwitch, GONE)
                return
            }
            ViewUtils5.setVisibility(viewAnchorAuxStreamSwitch, VISIBLE)
        }
    }

    /**
     * Repeated states are ignored. Preparing and joined show the background and the loader, and
     * linked hides both. Any other state is recorded but leaves the views unchanged.
     */
    override fun setLinkState(state: LinkState2) {
        if (state == linkState) return
        linkState = state
        when (linkState) {
            LinkState2.StatePreparing -> {
                ViewUtils5.setVisibilityOf(VISIBLE, viewContainerBg)
                ViewUtils5.setLoadingVisibility(viewLoading,VISIBLE)
            }

            LinkState2.StateJoined -> {
                ViewUtils5.setVisibilityOf(VISIBLE, viewContainerBg)
                ViewUtils5.setLoadingVisibility(viewLoading,VISIBLE)
            }

            LinkState2.StateLinked -> {
                ViewUtils5.setVisibilityOf(GONE, viewContainerBg)
                ViewUtils5.setLoadingVisibility(viewLoading,GONE)
            }

            else -> {}
        }
    }

    /**
     * Rebuilds the constraints for positionType and leaves the layout unchanged for any other
     * type. Portrait pins ara to the right of the window parent, and landscape pins it to the
     * left. Inside the info layout, portrait puts dku left of l9g, and landscape puts l9g right of
     * dku. In portrait the width of dku depends on isMute, which in init runs with no matchUser.
     */
    fun initAnchorInfoConstraint(source: String?) {
        Logger20.logInfo(
            "MultiHostAuxStreamWindowView",
            "initAnchorInfoConstraint source = $source"
        )
        // The parent of the info layout must be a ConstraintLayout, or this cast throws.
        val linkSelfWindow = viewAnchorInfoLayout.parent as ConstraintLayout
        if (positionType == ContentType7.LIVE_STUDIO_STREAM_PORTRAIT.type) {
            // For example, on a 1080 px wide screen at density 3, streamWidth is 540 and ara gets
            // 540 - 114 = 426 px.
            val streamWidth = (DisplayUtils3.getScreenWidth() * 0.5).toInt()
            val constraintSetParent = ConstraintSetBuilder()
            constraintSetParent.clone(linkSelfWindow)
            constraintSetParent.clear(R.id.ara, ConstraintSet.LEFT)
            constraintSetParent.clear(R.id.ara, ConstraintSet.RIGHT)
            constraintSetParent.connect(
                R.id.ara, ConstraintSet.RIGHT,
                linkSelfWindow.id, ConstraintSet.RIGHT,
                DisplayUtils3.dpToPx(6f).toInt()
            )
            constraintSetParent.setWidth(
                R.id.ara, streamWidth - DisplayUtils3.dpToPx(38f)
                    .toInt()
            )
            constraintSetParent.applyTo(linkSelfWindow)
            val constraintSetSocialInfo = ConstraintSetBuilder()
            constraintSetSocialInfo.clone(viewAnchorInfoLayout as ConstraintLayout)
            constraintSetSocialInfo.clear(R.id.dku, ConstraintSet.LEFT)
            constraintSetSocialInfo.clear(R.id.dku, ConstraintSet.RIGHT)
            constraintSetSocialInfo.clear(R.id.l9g, ConstraintSet.LEFT)
            constraintSetSocialInfo.clear(R.id.l9g, ConstraintSet.RIGHT)
            constraintSetSocialInfo.connect(
                R.id.dku, ConstraintSet.RIGHT,
                R.id.l9g, ConstraintSet.LEFT,
                DisplayUtils3.dpToPx(4f).toInt()
            )
            constraintSetSocialInfo.connect(
                R.id.l9g, ConstraintSet.RIGHT,
                viewAnchorInfoLayout.id, ConstraintSet.RIGHT
            )
            // Reserves 54 dp when isMute is true and 42 dp otherwise. On the same screen dku gets
            // 540 - 162 = 378 px or 540 - 126 = 414 px.
            constraintSetSocialInfo.setWidth(
                R.id.dku, streamWidth - DisplayUtils3.dpToPx(
                    (if (this.isMute("initAnchorInfoConstraint")) 54 else 42).toFloat()
                )
                    .toInt()
            )
            constraintSetSocialInfo.applyTo(viewAnchorInfoLayout as ConstraintLayout)
        } else if (positionType == ContentType7.LIVE_STUDIO_STREAM_LANDSCAPE.type) {
            // On the same 1080 px screen streamWidth is 756, ara gets the full 756 px, and the
            // minimum width of dku is 756 - 48 = 708 px.
            val streamWidth = (DisplayUtils3.getScreenWidth() * 0.7).toInt()
            val constraintSetParent = ConstraintSetBuilder()
            constraintSetParent.clone(linkSelfWindow)
            constraintSetParent.clear(R.id.ara, ConstraintSet.LEFT)
            constraintSetParent.clear(R.id.ara, ConstraintSet.RIGHT)
            constraintSetParent.connect(
                R.id.ara, ConstraintSet.LEFT,
                linkSelfWindow.id, ConstraintSet.LEFT,
                DisplayUtils3.dpToPx(6f).toInt()
            )
            constraintSetParent.setWidth(R.id.ara, streamWidth)
            constraintSetParent.applyTo(linkSelfWindow)
            val constraintSetSocialInfo = ConstraintSetBuilder()
            constraintSetSocialInfo.clone(viewAnchorInfoLayout as ConstraintLayout)
            constraintSetSocialInfo.clear(R.id.dku, ConstraintSet.LEFT)
            constraintSetSocialInfo.clear(R.id.dku, ConstraintSet.RIGHT)
            constraintSetSocialInfo.clear(R.id.l9g, ConstraintSet.LEFT)
            constraintSetSocialInfo.clear(R.id.l9g, ConstraintSet.RIGHT)
            constraintSetSocialInfo.connect(
                R.id.dku, ConstraintSet.LEFT,
                viewAnchorInfoLayout.id, ConstraintSet.LEFT
            )
            constraintSetSocialInfo.connect(
                R.id.l9g, ConstraintSet.LEFT,
                R.id.dku, ConstraintSet.RIGHT,
                DisplayUtils3.dpToPx(4f).toInt()
            )
            constraintSetSocialInfo.setMinWidth(
                R.id.dku, streamWidth - DisplayUtils3.dpToPx(16f)
                    .toInt()
            )
            constraintSetSocialInfo.applyTo(viewAnchorInfoLayout as ConstraintLayout)
        }
    }

    /**
     * Returns isUserLinked from the link room controller for matchUser's linkMicId, or for an
     * empty string when there is no user. It returns false when there is no controller. The
     * controller is queried once for the log and again for the result.
     */
    fun isMute(source: String?): Boolean {
        Logger20.logInfo(
            "MultiHostAuxStreamWindowView",
            "isMute() source = $source userId = ${matchUser?.userId} linkmicId = ${matchUser?.linkMicId} muteStatus = ${
                ServiceLocator7.getMultiHostService().getLinkRoomController()
                    ?.isUserLinked(matchUser?.linkMicId ?: "") ?: false
            }"
        )
        val isCoHostConnected = ServiceLocator7.getMultiHostService().getLinkRoomController()?.isUserLinked(
            matchUser?.linkMicId ?: ""
        ) ?: false

        return isCoHostConnected
    }

    /**
     * A user for another stream is logged and ignored, leaving matchUser unchanged. linkedUserSize
     * is only logged.
     */
    fun updateCoHostUser(user: MatchUser, linkedUserSize: Int, windowSize: Int) {
        if (!TextUtils.equals(user.streamConfig?.screenShareStreamId, streamId)) {
            Logger20.logDebug(
                "MultiHostAuxStreamWindowView",
                "updateCoHostUser, return, user.streamId != linkMicId, new_linkMicId=${user.streamConfig?.screenShareStreamId}, old_linkMicId=$streamId, user = $user"
            )
            return
        }
        Logger20.logDebug(
            "MultiHostAuxStreamWindowView",
            "updateCoHostUser, streamId = $streamId, linkedUserSize = $linkedUserSize, user = $user, position type = ${user.contentPosition?.contentType}"
        )
        matchUser = user
        setupAnchorInfo(windowSize)
    }

    //更新 mute status
    fun updateMuteStatus(windowSize: Int, isMute: Boolean) {
        // The mute icon is visible only when isMute is true, and the flag is kept for the
        // audioMute getter.
        audioMuted = isMute
        ViewUtils5.setVisibility(
            viewMuteStatus,
            if (isMute) VISIBLE else GONE
        )
    }

    // 窗口内容变化回调，可能需要更新视图布局
    override fun updateWindowInfo(windowSize: Int, windowContentType: Int, windowInfo: Rect) {
        // The constraints are rebuilt only when the content type changes. The mute status is
        // refreshed on every call.
        Logger20.logInfo(
            "MultiHostAuxStreamWindowView",
            "updateWindowInfo, windowContentType = $windowContentType"
        )
        // 窗口内容类型变化时，重新调整主播信息的约束
        if (positionType != windowContentType) {
            Logger20.logInfo(
                "MultiHostAuxStreamWindowView",
                "previous positionType = $positionType new positionType = $windowContentType"
            )
            positionType = windowContentType
            initAnchorInfoConstraint("updateWindowInfo")
        }
        updateMuteStatus(-1, this.isMute("updateWindowInfo"))
    }

    /**
     * This window always reports an empty link-mic id, never null.
     */
    override val linkMicId: String?
        get() = ""


    /**
     * Null until updateCoHostUser has accepted a user.
     */
    override val uid: Long?
        get() = if (matchUser != null) matchUser!!.userId else null


    /**
     * Reports the parent's left edge, not this view's own, and -1 when the parent is not a
     * ViewGroup, for example when detached.
     */
    override val x: Int
        get() {
            val parent = parent
            val x =
                if (parent is ViewGroup) parent.left else -1
            return x
        }

    /**
     * Reports the parent's top edge, with the same -1 fallback as x.
     */
    override val y: Int
        get() {
            val parent = parent
            val y =
                if (parent is ViewGroup) parent.top else -1
            return y
        }

    /**
     * This view's own measured size, which is 0 before the first layout.
     */
    override val w: Int
        get() = width

    override val h: Int
        get() = height

    /**
     * isEmpty and videoMute are constant false for this window.
     */
    override val isEmpty: Boolean
        get() = false

    /**
     * logicPos and uiPos both return the constructor's uiPos.
     */
    override val logicPos: Int
        get() = uiPosition

    override val videoMute: Boolean
        get() = false


    override val audioMute: Boolean
        get() = audioMuted

    override val uiPos: Int
        get() = uiPosition

    /**
     * Calls YF2 with this view as the owner and a lambda that forwards each
     * MultiCoHostAuxStreamMuteEvent to onGetMultiCoHostAuxStreamMuteEvent.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        channel?.YF2(
            MultiCoHostAuxStreamMuteEvent::class.java, this
        ) {
            this.onGetMultiCoHostAuxStreamMuteEvent(
                it
            )
        }
    }

    private fun onGetMultiCoHostAuxStreamMuteEvent(event: MultiCoHostAuxStreamMuteEvent?) {
        if (event == null) return
        if (channel != null && event.coHostAuxStreamState != null) {
            val muteInfoList = event.coHostAuxStreamState!!.multiCoHostMuteInfoMapList
            if (muteInfoList == null) {
                return
            }
        }
    }

    /**
     * channel must be null or a BaseDataChannel here, or the cast throws. The view is passed to
     * VF2 after the super call.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val dataChannel = channel as BaseDataChannel?
        dataChannel?.VF2(
            this
        )
    }
}
