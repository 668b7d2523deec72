/*
 * A ConstraintLayout panel that shows one recommended host at a time and leaves data and actions
 * to the fragment it is given. The constructor inflates the layout and picks one of two view sets
 * from matchJoinMode: the guide card plus the first join container, or the second join container
 * alone. Refresh and request clicks go back to the fragment. bindRecommendRoom reads the
 * fragment's roomList at currentIndex, fills the chosen view set, then sends show reports.
 * autoDialog decides the cancel text, the close button, the title padding and the panelType label
 * used in reports.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment.BaseMultiGuestLinkMicMatchFragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * The constructor's dismissCallback gets true from the close button and false from the guide
 * card's action button.
 */
class LinkMicMatchPanel(context: Context, var baseFragment: BaseMultiGuestLinkMicMatchFragment, var autoDialog: Boolean, private val matchJoinMode: Boolean, private val dismissCallback: (Boolean) -> Unit) : ConstraintLayout(context, null) {

    /**
     * Set in init to "individual_panel" when autoDialog is true and to "in_request_panel"
     * otherwise; it is the first argument of reportRecommendShow.
     */
    var panelType: String = ""

    var showTimestamp: Long = 0

    var goLiveDialog: LiveDialog? = null

    /**
     * Read once in init from the guide card's scene and null when the viewModel or the guide card
     * is null; it is sent unchanged with every recommend-show report.
     */
    var goLiveType: Int? = null

    /**
     * Init shows matchJoinContainer1 and hides matchJoinContainer2 in matchJoinMode, and does the
     * reverse otherwise; it hides goLiveContainer when there is no guide card or when
     * matchJoinMode is false.
     */
    var goLiveContainer: ConstraintLayout? = null
    var matchJoinContainer1: ConstraintLayout? = null
    var matchJoinContainer2: ConstraintLayout? = null

    var cancelTextView: ScalableTextView? = null
    var refreshIcon: LiveIconView? = null
    var joinOtherTitle: ScalableTextView? = null
    var targetAnchorAvatar: AvatarView? = null
    var targetAnchorName: ScalableTextView? = null
    var targetAnchorTag: ScalableTextView? = null
    var targetRecoText: ScalableTextView? = null
    var requestLinkMicMatch: ActionButton? = null


    /**
     * These "2" views are looked up only when matchJoinMode is false. In matchJoinMode they stay
     * null, and in the other mode the unsuffixed avatar, name, tag, reason text and request button
     * stay null.
     */
    var refreshIcon2: LiveIconView? = null
    var targetAnchorAvatar2: AvatarView? = null
    var targetAnchorName2: ScalableTextView? = null
    var targetAnchorTag2: ScalableTextView? = null
    var targetRecoText2: ScalableTextView? = null
    var requestLinkMicMatch2: ActionButton? = null

    init {
        // Must run before any findViewById below, since every lookup searches the views it adds to
        // this panel.
        inflate(context, R.layout.h8d, this)
        goLiveType = baseFragment.viewModel?.guideCard?.scene
        goLiveContainer = findViewById(R.id.z2c)
        matchJoinContainer1 = findViewById(R.id.z2e)
        matchJoinContainer2 = findViewById(R.id.z2f)
        val subTitleView = findViewById<View>(R.id.z2o)
        val closeView = findViewById<RoundedImageView>(R.id.p2u)
        closeView?.setOnClickListener {
            dismissCallback.invoke(true)
        }

        cancelTextView = findViewById(R.id.z29)
        // With autoDialog the close and cancel views are hidden and the subtitle gets 16dp start
        // padding. Otherwise both views are shown and the start padding grows to 50dp and the end
        // padding shrinks to 8dp.
        if (autoDialog) {
            cancelTextView?.let {
                setGone(it)
            }
            setGone(closeView)
            subTitleView.updatePaddingRelative(ResUtil.dp2Px(16f).toInt(), ResUtil.dp2Px(24f).toInt(), ResUtil.dp2Px(16f).toInt(), 0)
            panelType = "individual_panel"
        } else {
            setVisible(cancelTextView)
            setVisible(closeView)
            subTitleView.updatePaddingRelative(ResUtil.dp2Px(50f).toInt(), ResUtil.dp2Px(24f).toInt(), ResUtil.dp2Px(8f).toInt(), 0)
            panelType = "in_request_panel"
        }

        if (matchJoinMode) {
            val guideCard = baseFragment.viewModel?.guideCard
            if (guideCard != null) {
                findViewById<TextView>(R.id.z26)?.run {
                    // Title and description replace the layout's text only when they are
                    // non-empty, so an empty guide card field keeps the default text.
                    if (guideCard.title.isNotEmpty()) {
                        text = guideCard.title
                    }
                }
                findViewById<TextView>(R.id.z27)?.run {
                    if (guideCard.desc.isNotEmpty()) {
                        text = guideCard.desc
                    }
                }
                findViewById<ActionButton>(R.id.z2b)?.run {
                    setOnClickListener {
                        dismissCallback.invoke(false)
                    }
                }
            } else {
                goLiveContainer?.let {
                    setGone(it)
                }
            }

            matchJoinContainer1?.let {
                setVisible(it)
            }

            refreshIcon = findViewById(R.id.l6x)
            // In matchJoinMode the refresh icon calls refreshTargetAnchor with its default
            // isLastPage of false.
            refreshIcon?.run {
                setOnClickListener {
                    refreshTargetAnchor()
                }
                this.setIconTintAttr(R.attr.esi)
            }

            joinOtherTitle = findViewById(R.id.z2g)

            targetAnchorAvatar = findViewById(R.id.lfl)
            targetAnchorAvatar?.run {
                setOnClickListener {
                    // The target id is read at click time from the avatar's current target, so it
                    // follows the latest bind; nothing happens when there is no target id or no
                    // listener.
                    targetAnchorAvatar?.currentTarget?.id?.let { listener?.onGoToLiveAction(it) }
                }
            }
            // Placing the preview circle and loading the skylight icon are left to the fragment;
            // each is skipped if its view is missing.
            val parent = findViewById<LiveGradientCircleView>(R.id.lzz)
            parent?.let {
                baseFragment.offsetPreviewView(it)
            }
            val skylightImg = findViewById<AvatarView>(R.id.l77)
            skylightImg?.let {
                baseFragment.loadSkylightIcon(it)
            }

            targetAnchorName = findViewById(R.id.z2q)
            targetAnchorTag = findViewById(R.id.z2s)
            targetRecoText = findViewById(R.id.z2u)
            requestLinkMicMatch = findViewById(R.id.z2h)

            requestLinkMicMatch?.setOnClickListener {
                requestTargetAnchor()
            }

            matchJoinContainer2?.let {
                setGone(it)
            }

        } else {
            goLiveContainer?.let {
                setGone(it)
            }

            matchJoinContainer1?.let {
                setGone(it)
            }

            // These views are still stored in this mode but hidden, so bindRecommendRoom can find
            // and hide them again.
            refreshIcon = findViewById<LiveIconView>(R.id.l6x)?.also {
                setGone(it)
            }
            joinOtherTitle = findViewById<ScalableTextView>(R.id.z2g)?.also {
                setGone(it)
            }

            // The second refresh icon passes isLastPage = true, unlike the first.
            refreshIcon2 = findViewById<LiveIconView>(R.id.l6y)?.also {
                it.setOnClickListener {
                    refreshTargetAnchor(true)
                }
                it.setIconTintAttr(R.attr.esi)
            }

            targetAnchorAvatar2 = findViewById(R.id.lfm)
            targetAnchorAvatar2?.run {
                setOnClickListener {
                    targetAnchorAvatar2?.currentTarget?.id?.let { listener?.onGoToLiveAction(it) }
                }
            }
            val parent2 = findViewById<LiveGradientCircleView>(R.id.m00)
            parent2?.let {
                baseFragment.offsetPreviewView(it)
            }
            val skylightImg2 = findViewById<AvatarView>(R.id.l78)
            skylightImg2?.let {
                baseFragment.loadSkylightIcon(it)
            }

            targetAnchorName2 = findViewById(R.id.z2r)
            targetAnchorTag2 = findViewById(R.id.z2t)
            targetRecoText2 = findViewById(R.id.z2p)
            requestLinkMicMatch2 = findViewById(R.id.z2i)
            requestLinkMicMatch2?.setOnClickListener {
                requestTargetAnchor()
            }

            matchJoinContainer2?.let {
                setVisible(it)
            }
        }
    }

    /**
     * Does nothing unless the fragment reports isRecommendRefreshReady. Otherwise it asks the
     * fragment to refresh first and then to bind, passing isLastPage through.
     */
    private fun refreshTargetAnchor(isLastPage: Boolean = false) {
        if (baseFragment.isRecommendRefreshReady) {
            baseFragment.tryRefreshRecommendRoom()
            baseFragment.bindRecommendRoom(isLastPage)
        }
    }

    /**
     * Both request buttons end here; the fragment decides what a link request does.
     */
    private fun requestTargetAnchor() {
        baseFragment.handleLinkRequestClick()
    }

    /**
     * Fills the active view set from roomList[currentIndex] and reports the show. The size check
     * lets an index past the end return without touching views or reporting: with three rooms,
     * indices 0 to 2 bind and 3 does nothing.
     */
    fun bindRecommendRoom() {
        if (baseFragment.roomList.isNotEmpty() && baseFragment.roomList.size > baseFragment.currentIndex) {
            val recommendRooms = ListProtector.get(baseFragment.roomList, baseFragment.currentIndex)

            cancelTextView?.run {
                // The cancel text is built only when autoDialog is false, because in autoDialog
                // mode the cancel view is hidden.
                if (!autoDialog) {
                    val requestText =
                        StringBuilder().append(baseFragment.applyCount.let {
                            if (it <= 1) {
                                ResUtil.getQuantityString(R.plurals.mk, 1, it)
                            } else {
                                ResUtil.getQuantityString(R.plurals.mk, 2, it)
                            }
                        }).append(". ").toString()

                    // cancelText is requestText followed by a fixed string, so requestText.length
                    // is where the colored part ends and the clickable part begins.
                    val cancelText =
                        StringBuilder().append(requestText).append(baseFragment.getString(R.string.n43)).toString()
                    val spanText = SpannableString(cancelText)
                    // a span that cannot be applied is skipped
                    try {
                        // Colors only the count prefix, from 0 up to requestText.length.
                        spanText.setSpan(
                            ForegroundColorSpan(
                                getColorFromAttr(R.attr.esh, context)
                            ),
                            0,
                            requestText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Throwable) {
                    }
                    try {
                        // The clickable span covers only the fixed string after the prefix, up to
                        // the end of cancelText.
                        spanText.setSpan(
                            ReasonClickableSpan(this@LinkMicMatchPanel, this),
                            requestText.length,
                            cancelText.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Throwable) {
                    }
                    this.text = spanText
                    // LinkMovementMethod is what passes taps to the clickable span; the
                    // transparent highlight and background stop a colored flash when the text is
                    // pressed.
                    this.highlightColor = Color.TRANSPARENT
                    this.setBackgroundColor(Color.TRANSPARENT)
                    this.movementMethod = LinkMovementMethod.getInstance()
                }
            }

            // matchJoinMode chooses which view set gets the room, the same choice init made when
            // it looked the views up.
            if (matchJoinMode) {
                refreshIcon?.run {
                    setVisible(this)
                }
                joinOtherTitle?.run {
                    setVisible(this)
                }
                // Ends the loading state on the request button of this view set.
                requestLinkMicMatch?.stopLoading()
                // The avatar reloads only when hostInfo and avatarThumb are both present;
                // otherwise the last image stays. The name is set to null when hostInfo is null.
                recommendRooms.hostInfo?.avatarThumb?.let {
                    ILiveFrescoHelper.loadImage(targetAnchorAvatar, it, false)
                }
                targetAnchorName?.text = recommendRooms.hostInfo?.nickName
                // Only the first recommendation tag is shown; with no tags the tag view is hidden,
                // so an old tag does not stay on screen.
                if (recommendRooms.hostRecoTags.isNotEmpty()) {
                    targetAnchorTag?.run {
                        text = baseFragment.getRelationText(ListProtector.get(recommendRooms.hostRecoTags, 0))
                    }
                    targetAnchorTag?.run {
                        setVisible(this)
                    }
                } else {
                    targetAnchorTag?.run {
                        setGone(this)
                    }
                }

                // A blank reason, empty or only whitespace, falls back to the fragment's count
                // text.
                targetRecoText?.run {
                    text = baseFragment.getReasonText(recommendRooms).let {
                        if (it.isBlank()) {
                            baseFragment.getCountText(recommendRooms)
                        } else {
                            it
                        }
                    }
                }
            } else {
                // The unsuffixed refresh icon and title are hidden again here, since this branch
                // only uses the "2" view set.
                refreshIcon?.run {
                    setGone(this)
                }
                joinOtherTitle?.run {
                    setGone(this)
                }
                requestLinkMicMatch2?.stopLoading()
                recommendRooms.hostInfo?.avatarThumb?.let {
                    ILiveFrescoHelper.loadImage(targetAnchorAvatar2, it, false)
                }
                targetAnchorName2?.text = recommendRooms.hostInfo?.nickName
                if (recommendRooms.hostRecoTags.isNotEmpty()) {
                    targetAnchorTag2?.run {
                        text = baseFragment.getRelationText(ListProtector.get(recommendRooms.hostRecoTags, 0))
                    }
                    targetAnchorTag2?.run {
                        setVisible(this)
                    }
                } else {
                    targetAnchorTag2?.run {
                        setGone(this)
                    }
                }

                targetRecoText2?.run {
                    text = baseFragment.getReasonText(recommendRooms).let {
                        if (it.isBlank()) {
                            baseFragment.getCountText(recommendRooms)
                        } else {
                            it
                        }
                    }
                }
            }

            // Reports run after every bind that passes the size check, including binds after a
            // refresh; a null waitingSize is sent as 0.
            MultiGuestRecommendReport.reportRecommendShow(
                panelType,
                recommendRooms,
                baseFragment.waitingSize?.toInt() ?: 0,
                baseFragment.viewModel?.linkRequestId,
                matchJoinMode,
                goLiveType
            )
            // Two element-show events follow for the same room, one for the host head and one for
            // the request button, each with the current link request id.
            MultiGuestRecommendReport.reportElementShow(
                recommendRooms, "recommend_link_room_head", baseFragment.viewModel?.linkRequestId
            )
            MultiGuestRecommendReport.reportElementShow(
                recommendRooms,
                "recommend_link_room_request",
                baseFragment.viewModel?.linkRequestId
            )
        }
    }
}
