/*
 * Renders a comment's like and hate controls as a FrameLayout, keeps their icons, count text and
 * accessibility labels in step with the bound Comment, and turns taps into digg requests on a
 * CommentLikeViewModel plus analytics events. The companion bind must run before any click: it
 * loads the comment, video and callbacks into fields and the view model, then paints the first
 * state through updateLikeState and updateHateIcons. The view is its own LifecycleOwner and
 * ViewModelStoreOwner. Attach, window visibility and detach move that lifecycle. Animator
 * listeners raise isLikeAnimating and isHateAnimating, which stop the press-scale effect during a
 * transition.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.animation.addListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.uikit.base.AbsFragment
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.FypExposedCommentMobParams
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.fromPage
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil
import com.ss.android.ugc.aweme.comment.viewmodel.CommentLikeViewModel
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.ICommentListVMAbility
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.ICommentPageAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.ThreadMode

import compat.AccessibilityHelper

/**
 * Every AssemSubscriber subscribe variant below goes to AssemSubscribeHelper with this view as the
 * receiver, so subscriptions follow this view's own LifecycleRegistry rather than a fragment's.
 */
class CommentDiggController(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), AssemSubscriber, LifecycleOwner, ViewModelStoreOwner {

    /**
     * Null until bind runs. Both click handlers return without a request when it or its cid is
     * null.
     */
    private var comment: Comment? = null
    private var aweme: Aweme? = null
    private var fragmentReference: WeakReference<AbsFragment>? = null
    /**
     * updateLikeState rewrites this item's diggState on every call, so the holder's state matches
     * what the view shows.
     */
    private var commentItem: CommentItem? = null
    /**
     * bind sets this and then checks it to decide whether to build LikeLogParams for the view
     * model.
     */
    private var logEnabled = false
    /**
     * True from start to end of the like or unlike transition. The like container's touch listener
     * skips its press-scale while it is set.
     */
    private var isLikeAnimating = false
    /**
     * Written by the bounce animators' listeners and cleared when they end.
     */
    private var isLikeBouncing = false
    /**
     * The four like animators are null until initAnimators runs. Until then the ?.start() calls in
     * onLikeClicked do nothing and the icons keep whatever alpha was last set.
     */
    private var likedIconAnimator: AnimatorSet? = null
    private var unlikedIconAnimator: AnimatorSet? = null
    private var unlikeToLikeAnimator: AnimatorSet? = null
    private var likeToUnlikeAnimator: AnimatorSet? = null
    /**
     * Mirrors isLikeAnimating for the hate container, and setIsHateAnimating can also set it from
     * outside.
     */
    private var isHateAnimating = false
    private var isHateBouncing = false
    /**
     * The hate bounce animators are only built when HateAnimationGate is off. The two transition
     * fields are built on every initAnimators call.
     */
    private var hateIconAnimator: AnimatorSet? = null
    private var unhateIconAnimator: AnimatorSet? = null
    private var hateTransitionAnimator: AnimatorSet? = null
    private var unhateTransitionAnimator: AnimatorSet? = null
    /**
     * Copied into the view model by bind and added as session_id to the hate event when it is
     * non-empty.
     */
    private var sessionId: String? = null
    private var fypExposedParams: FypExposedCommentMobParams? = null
    /**
     * Gets onLike when a like is turned on and onHate when a hate is turned on. Turning either off
     * does not call it.
     */
    private var likeCallback: DiggActionListener? = null
    /**
     * When set, getContextSource uses it directly. When null, the source is looked up through the
     * ability host on every call.
     */
    private var contextSource: CommentContextSource? = null
    /**
     * Told of the new hate state as soon as the transition starts, before the digg request is
     * sent.
     */
    private var hateChangeListener: HateChangeListener? = null

    /**
     * Backs getLifecycle. It moves to CREATED on attach, STARTED and RESUMED while the window is
     * visible, and DESTROYED on detach. The diggResult observer is therefore only active while the
     * window is shown.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * The store is created on first access. The ViewModelProvider call below reaches it during
     * construction, and onDetachedFromWindow clears it.
     */
    private val viewModelStoreLazy = LazyFactory2.create { ViewModelStore() }

    /**
     * bind fills pageName, awemeId and authorId. They go into the login prompt's bundle, and
     * authorId is compared with the current user id to decide author-like handling.
     */
    private var pageName: String? = ""
    private var awemeId: String? = ""
    private var authorId: String? = ""

    // When set, the animators are built in the constructor instead of on bind
    private val isExperimentEnabled: Boolean = ExperimentValue.enabledLazy.value

    /**
     * Built once from this view's own store and kept for the view's lifetime. bind resets its
     * per-comment fields each time the view is reused.
     */
    private val likeViewModel: CommentLikeViewModel = ViewModelProvider(this)[CommentLikeViewModel::class.java]

    /**
     * When true, the constructor hides the hate container and moves the like container into its
     * slot.
     */
    private val isHateSupported: Boolean = AbTestManager.INSTANCE.getSettings().getHateConfig().isHidden()

    /**
     * Child views are looked up once after inflation. Each stays null if the layout lacks it, so
     * every use goes through a safe call.
     */
    private var likedIcon: TuxIconView? = null
    private var unlikedIcon: TuxIconView? = null
    private var likeContainer: RelativeLayout? = null
    private var likeCountText: TuxTextView? = null
    private var hatedIcon: TuxIconView? = null
    private var unhatedIcon: TuxIconView? = null
    private var hateContainer: RelativeLayout? = null

    init {
        // Inflation has to come before the findViewById calls below, or every lookup would return
        // null.
        FrameLayout.inflate(context, R.layout.z3, this)
        likedIcon = findViewById(R.id.l6r)
        unlikedIcon = findViewById(R.id.kzj)
        likeContainer = findViewById(R.id.m5e)
        likeCountText = findViewById(R.id.z1x)
        hatedIcon = findViewById(R.id.l3p)
        unhatedIcon = findViewById(R.id.lha)
        hateContainer = findViewById(R.id.j2o)
        // Starts in the not-liked, not-hated look. Filled icons are transparent and outline icons
        // opaque, and later updates only flip these alphas.
        likedIcon?.let { CommonKtx.setAlphaSafely(it, 0f) }
        unlikedIcon?.let { CommonKtx.setAlphaSafely(it, 1f) }
        hatedIcon?.let { CommonKtx.setAlphaSafely(it, 0f) }
        unhatedIcon?.let { CommonKtx.setAlphaSafely(it, 1f) }
        // Both containers are exposed to screen readers as single focusable buttons. Their spoken
        // labels are set later by updateLikeState and updateHateIcons.
        likeContainer?.run {
            AccessibilityHelper.setScreenReaderFocusable(this, true)
            AccessibilityHelper.setAccessibilityDelegate(this, ButtonAccessibilityDelegate(9))
        }
        hateContainer?.run {
            AccessibilityHelper.setScreenReaderFocusable(this, true)
            AccessibilityHelper.setAccessibilityDelegate(this, ButtonAccessibilityDelegate(10))
        }
        // Hides the hate container (8 is View.GONE). The like container's START_OF rule is swapped
        // for ALIGN_PARENT_END so it takes the free end slot. setHateVisibility(true) swaps the
        // rules back.
        if (isHateSupported) {
            ViewVisibilityUtils.setVisibility(8, hateContainer)
            (likeContainer?.layoutParams as? RelativeLayout.LayoutParams)?.run {
                removeRule(RelativeLayout.START_OF)
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }
        }
        if (CommentOptCellHolder.isEnabled()) {
            likeCountText?.run {
                setTuxFont(62)
            }
        }
        // Gives the filled hate icon the same tint attribute that the unliked count text uses.
        if (HateAnimationGate.isEnabled()) {
            hatedIcon?.run {
                setTintColorRes(R.attr.a0u)
            }
        }
        // The like icons get a 3dp top margin and an 11dp start margin. The hate icons get the
        // mirror, 11dp top and 3dp start. All four are 32dp tall.
        if (HateAnimationGate.getIconStyle() >= 3) {
            likedIcon?.let { IconLayoutUtils.setMarginTop(DimenUtils3.round(DpConverter.dp(3)), it) }
            likedIcon?.let { IconLayoutUtils.setMarginStart(DimenUtils3.round(DpConverter.dp(11)), it) }
            likedIcon?.let { CommentViewUtils.setViewHeight(DimenUtils3.round(DpConverter.dp(32)), it) }
            unlikedIcon?.let { IconLayoutUtils.setMarginTop(DimenUtils3.round(DpConverter.dp(3)), it) }
            unlikedIcon?.let { IconLayoutUtils.setMarginStart(DimenUtils3.round(DpConverter.dp(11)), it) }
            unlikedIcon?.let { CommentViewUtils.setViewHeight(DimenUtils3.round(DpConverter.dp(32)), it) }
            hatedIcon?.let { IconLayoutUtils.setMarginTop(DimenUtils3.round(DpConverter.dp(11)), it) }
            hatedIcon?.let { IconLayoutUtils.setMarginStart(DimenUtils3.round(DpConverter.dp(3)), it) }
            hatedIcon?.let { CommentViewUtils.setViewHeight(DimenUtils3.round(DpConverter.dp(32)), it) }
            unhatedIcon?.let { IconLayoutUtils.setMarginTop(DimenUtils3.round(DpConverter.dp(11)), it) }
            unhatedIcon?.let { IconLayoutUtils.setMarginStart(DimenUtils3.round(DpConverter.dp(3)), it) }
            unhatedIcon?.let { CommentViewUtils.setViewHeight(DimenUtils3.round(DpConverter.dp(32)), it) }
        }
        // With both gates on, the hate pair switches to cracked-heart outline and filled
        // drawables. Rotation is reset to 0 so the icons show upright.
        if (HateAnimationGate.isEnabled() && CrackedHeartIconGate.isEnabled()) {
            val unhatedIconSpec = IconDrawableBuilder()
            unhatedIconSpec.icon = R.raw.icon_heart_cracked
            unhatedIconSpec.colorAttr = R.attr.a0u
            unhatedIcon?.setTuxIcon(unhatedIconSpec)
            unhatedIcon?.let { CommonKtx.setRotationSafely(it, 0f) }
            val hatedIconSpec = IconDrawableBuilder()
            hatedIconSpec.icon = R.raw.icon_heart_cracked_fill
            hatedIconSpec.colorAttr = R.attr.a0z
            hatedIcon?.setTuxIcon(hatedIconSpec)
            hatedIcon?.let { CommonKtx.setRotationSafely(it, 0f) }
        }
        // initAnimators also installs the touch listeners, so the press-scale effect only exists
        // once it has run, here or in bind.
        if (isExperimentEnabled) {
            initAnimators()
        }
    }

    /**
     * Returns the explicitly set source if there is one. Otherwise it asks the ability host
     * resolved from this view for the entry under "source_default_key". It returns null when
     * neither yields one.
     */
    private fun getContextSource(): CommentContextSource? =
        contextSource ?: SourceAbilityFinder.find(
            AbilityHostResolver.resolve(this, null), "source_default_key",
            CommentContextSource::class.java, null
        )?.source as CommentContextSource?

    private fun getEnterFrom(): String? = getContextSource()?.enterFrom()

    private fun getFromPage(): String? = getContextSource()?.fromPage()

    /**
     * Builds every animator set, each with listeners that raise a flag on start and clear it on
     * end, then installs the press-scale touch listeners. Repeated calls, as bind makes when the
     * experiment is off, replace the sets and listeners with new ones.
     */
    fun initAnimators() {
        unlikedIconAnimator = AnimatorFactory8.bounce(unlikedIcon)
        unlikedIconAnimator?.addListener(onStart = {
            isLikeBouncing = true
        }, onEnd = {
            isLikeBouncing = false
        })
        likedIconAnimator = AnimatorFactory8.bounce(likedIcon)
        likedIconAnimator?.addListener(onStart = {
            isLikeBouncing = true
        }, onEnd = {
            isLikeBouncing = false
        })
        // deactivate goes from the liked icon to the unliked one and activate goes the other way.
        // onLikeClicked starts one of them depending on the direction of the toggle.
        likeToUnlikeAnimator = AnimatorFactory8.deactivate(likedIcon, unlikedIcon)
        likeToUnlikeAnimator?.addListener(onStart = {
            isLikeAnimating = true
        }, onEnd = {
            isLikeAnimating = false
        })
        unlikeToLikeAnimator = AnimatorFactory8.activate(unlikedIcon, likedIcon)
        unlikeToLikeAnimator?.addListener(onStart = {
            isLikeAnimating = true
        }, onEnd = {
            isLikeAnimating = false
        })
        // With the animation gate on, no hate bounce animators are built and both fields keep
        // their previous value, which is null on the first call.
        if (!HateAnimationGate.isEnabled()) {
            unhateIconAnimator = AnimatorFactory8.bounce(unhatedIcon)
            unhateIconAnimator?.addListener(onStart = {
                isHateBouncing = true
            }, onEnd = {
                isHateBouncing = false
            })
            hateIconAnimator = AnimatorFactory8.bounce(hatedIcon)
            hateIconAnimator?.addListener(onStart = {
                isHateBouncing = true
            }, onEnd = {
                isHateBouncing = false
            })
        }
        // Cancelling a hate always uses the generic deactivate transition, whatever the gate's
        // state.
        unhateTransitionAnimator = AnimatorFactory8.deactivate(hatedIcon, unhatedIcon)
        unhateTransitionAnimator?.addListener(onStart = {
            isHateAnimating = true
        }, onEnd = {
            isHateAnimating = false
        })
        val transition: AnimatorSet
        // With the gate on, a custom three-part transition replaces the generic activate. The
        // hated icon's parent sways sideways while the filled icon fades in and the outline icon
        // fades out.
        if (HateAnimationGate.isEnabled()) {
            val unhate = unhatedIcon
            val hate = hatedIcon
            if (unhate != null && hate != null) {
                val hateParent = hate.parent as? View
                if (hateParent != null) {
                    // Sets the parent's pivot: x is 0 when layoutDirection is 1 (right-to-left)
                    // and 25dp otherwise, and y is 12dp.
                    hateParent.pivotX = if (hateParent.layoutDirection == 1) {
                        0f
                    } else {
                        DimenUtils3.round(DpConverter.dp(25)).toFloat()
                    }
                    hateParent.pivotY = DimenUtils3.round(DpConverter.dp(12)).toFloat()
                }
                // Moves the parent's translationX from 0 to -10 pixels and back to 0 on an
                // ease-in-out cubic curve, so it ends where it started.
                val unhatedIconTranslationAnimator = ValueAnimator.ofFloat(0f, -10f, 0f).apply {
                    duration = duration
                    interpolator = CubicBezierInterpolators.create(0.45f, 0f, 0.55f, 1f)
                    addUpdateListener {
                        hateParent?.translationX = it.animatedValue as Float
                    }
                }
                // Built but not part of the played set
                val unhatedIconRotationAnimator = ObjectAnimator.ofFloat(hate, "rotation", 180f, 160f, 180f).apply {
                    duration = 240L
                    interpolator = CubicBezierInterpolators.create(0.45f, 0f, 0.55f, 1f)
                }
                // Both fades last 120ms. The filled icon goes from alpha 0 to 1 and the outline
                // icon, linearly, from 1 to 0, so they cross over during the sway.
                val hatedIconAlphaAnimator = ObjectAnimator.ofFloat(hate, "alpha", 0f, 1f).apply {
                    duration = 120L
                }
                val unhatedIconAlphaAnimator = ObjectAnimator.ofFloat(unhate, "alpha", 1f, 0f).apply {
                    duration = 120L
                    interpolator = LinearInterpolator()
                }
                // play(...).with(...).with(...) starts all three animators together. The rotation
                // animator built above is not added.
                transition = AnimatorSet().apply {
                    play(unhatedIconTranslationAnimator).with(hatedIconAlphaAnimator).with(unhatedIconAlphaAnimator)
                }
            } else {
                // If either hate icon is missing, an empty set is used so the listener and the
                // later start() calls still have a target.
                transition = AnimatorSet()
            }
        } else {
            transition = AnimatorFactory8.activate(unhatedIcon, hatedIcon)
        }
        hateTransitionAnimator = transition
        // The flag listener goes on whichever transition was chosen above, so isHateAnimating
        // covers both paths.
        transition.addListener(onStart = {
            isHateAnimating = true
        }, onEnd = {
            isHateAnimating = false
        })
        // On ACTION_DOWN both like icons shrink to 0.9 over 100ms unless a like transition is
        // running. ACTION_CANCEL restores them. The offline and logged-out click branches also
        // restore the scale themselves.
        likeContainer?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isLikeAnimating) {
                        likedIcon?.animate()?.scaleX(0.9f)?.scaleY(0.9f)?.setDuration(100L)?.start()
                        unlikedIcon?.animate()?.scaleX(0.9f)?.scaleY(0.9f)?.setDuration(100L)?.start()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    resetLikeIconScale()
                }
            }
            // Returning false leaves the event unconsumed, so the container's normal click
            // handling still runs after the press effect.
            false
        }
        // Same press-scale behaviour for the hate icons, gated on isHateAnimating instead.
        hateContainer?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isHateAnimating) {
                        hatedIcon?.animate()?.scaleX(0.9f)?.scaleY(0.9f)?.setDuration(100L)?.start()
                        unhatedIcon?.animate()?.scaleX(0.9f)?.scaleY(0.9f)?.setDuration(100L)?.start()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    resetHateIconScale()
                }
            }
            false
        }
    }

    /**
     * Gates run in this order: network, fake comment, missing cid, hidden container, login,
     * canDigg. Only then does it toggle the hate state by animating, notifying the listener and
     * sending the digg request. If the comment was liked, it also clears the like locally. Last,
     * it builds and sends the analytics event.
     */
    fun onHateClicked() {
        CommentPerfMonitorUtil.click()
        // Any exception from the network check counts as offline, so the toast is shown rather
        // than the request.
        val networkAvailable = try {
            NetworkMonitor.INSTANCE.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        // The press-scale from ACTION_DOWN would otherwise stay, since no request or animation
        // follows on this branch.
        if (!networkAvailable) {
            resetHateIconScale()
            val toast = ToastBuilder(this)
            toast.setText(R.string.lg1)
            toast.show()
            return
        }
        // Fake comments, comments without a cid and a hidden hate container all return quietly,
        // with no toast and no scale reset.
        if (FakeCommentStore.isFake(comment)) return
        comment?.cid ?: return
        val containerVisibility = hateContainer?.visibility ?: return
        if (containerVisibility != View.VISIBLE) return
        // Logged-out users are sent to the login screen with the video id, author id and its
        // log_pb in the bundle, and the hate is not applied.
        if (!(AccountServiceImpl.get() as AccountUserService).isLogin()) {
            resetHateIconScale()
            val activity = ActivityProvider.getTopActivity()
            val loginParams = BundleBuilder()
            CommonKtx.putBundleString("login_title", "", loginParams.bundle)
            CommonKtx.putBundleString("group_id", awemeId, loginParams.bundle)
            CommonKtx.putBundleString("author_id", authorId, loginParams.bundle)
            CommonKtx.putBundleString("log_pb", MobParamsHelper.getLogPb(awemeId), loginParams.bundle)
            LoginHelper.showLogin(activity, pageName, "like_comment", loginParams.bundle, null)
            return
        }
        if (!DiggChecker.canDigg(comment)) return

        // True when the comment is not currently buried. For example, isUserBuried false gives
        // toHateState true, which plays the hate transition and sends action 3.
        val toHateState = comment?.isUserBuried() != true
        if (toHateState) {
            hateTransitionAnimator?.start()
            hateChangeListener?.onHateChanged(true)
        } else {
            unhateTransitionAnimator?.start()
            hateChangeListener?.onHateChanged(false)
        }

        // Hating a comment the user had liked also removes the like. When the viewer is the video
        // author (authorId matches the current user), author-like is cleared as well, because that
        // like was the author's.
        var isAuthorLike = comment?.isAuthorDigged() == true
        if (toHateState) {
            likeCallback?.onHate()
            if (comment?.isUserDigged() == true) {
                if (TextUtils.equals(authorId, (AccountServiceImpl.get() as AccountUserService).getCurUserId())) {
                    isAuthorLike = false
                }
                // For example, a liked comment with diggCount 5 is redrawn as unliked with 4.
                // updateIcons is true because no like animation runs here. needSendEvent posts the
                // digg-state event and updates the list.
                val diggCount = comment?.let { it.diggCount - 1 } ?: 0
                updateLikeState(false, isAuthorLike, diggCount, updateIcons = true, needSendEvent = true)
            }
        }
        Logger17.info("LikeAndHateView", "onHateClicked: comment id ${comment?.cid}, toHateState $toHateState")
        // 3: hate, 4: cancel hate
        likeViewModel.digg(if (toHateState) 3 else 4, null, isAuthorLike)
        // Picks the event name. When hating with the animation gate on, a sound is also played
        // through AudioPlayerHolder.
        val eventName = if (toHateState) {
            if (HateAnimationGate.isEnabled()) {
                AudioPlayerHolder.INSTANCE.play(CommentAudioUtils.buildParams(comment, getContextSource()), "comment_disslike_comment")
            }
            "comment_dislike_click"
        } else {
            "comment_dislike_cancel_click"
        }
        // Type 1 uses its own cid for the rank lookup and type 2 uses its root comment id. Any
        // other type looks up "". rank falls back to 0 when no list ability is found.
        val commentId = if (comment?.commentType == 1) comment?.cid else
            if (comment?.commentType == 2) comment?.rootCommentId else ""
        val host = AbilityHostResolver.resolve(this, null)
        val listAbility: ICommentListVMAbility? = CommentAbilityFinder.findListVMAbility(FragmentLocator.find(this), host)
        val rank = listAbility?.getCommentRank(commentId) ?: 0
        val commentVal = comment
        val awemeVal = aweme
        val enterFrom = getEnterFrom()
        val fromPage = getFromPage()
        val session = sessionId
        val fypParams = fypExposedParams
        val sortType = getContextSource()?.currSortType
        // The digg request has already been sent by this point, so a missing comment or video only
        // skips the analytics event.
        if (commentVal == null || awemeVal == null) return

        val curUserId = (AccountServiceImpl.get() as AccountUserService).getCurUserId()
        // is_self is 1 when the current user wrote the comment. is_author is 1 when the current
        // user owns the video.
        val isSelf = if (curUserId == commentVal.user?.uid) 1 else 0
        val isAuthor = if ((AccountServiceImpl.get() as AccountUserService).getCurUserId() == awemeVal.authorUid) 1 else 0
        // parent_id is the root comment for type 2 replies and the comment's own cid otherwise.
        // parent_comment_id is only added for type 2.
        val parentId = if (commentVal.commentType == 2) {
            commentVal.rootCommentId
        } else {
            commentVal.cid
        }
        val rootCommentId = if (commentVal.commentType == 2) commentVal.rootCommentId else null
        // A non-empty replyToReplyCommentId other than "0" gives reply_to_reply. Otherwise a
        // rootCommentId other than empty or "0" gives reply, and anything else is original. For
        // example, root "42" with replyToReply "0" gives "reply".
        val commentCategory = if (!TextUtils.isEmpty(commentVal.replyToReplyCommentId) &&
            !TextUtils.equals(commentVal.replyToReplyCommentId, "0")) {
            "reply_to_reply"
        } else if (!TextUtils.isEmpty(commentVal.rootCommentId) &&
            !TextUtils.equals(commentVal.rootCommentId, "0")) {
            "reply"
        } else {
            "original"
        }
        val searchTracker = SearchTracker4.INSTANCE
        // The tracker's map is copied into a new LinkedHashMap, so setting search_result_id, which
        // falls back to the video's aid, does not change the tracker's own map.
        val searchParams = LinkedHashMap(searchTracker.fetchSearchParams(enterFrom, ""))
        if (!searchParams.containsKey("search_result_id")) {
            searchParams["search_result_id"] = awemeVal.aid
        }
        val storyType = if (AwemeTypeUtils.isStory(awemeVal)) "story" else "post"
        // Falls back to "text_comment" when the resolver returns an empty or null type.
        var messageType = CommentMessageType.resolve(commentVal)
        if (!StringChecks.isNotEmpty(messageType)) {
            messageType = "text_comment"
        }
        val stickerId = commentVal.stickerStruct?.id
        val stickerType = StickerTypeMapper.toName(commentVal.stickerStruct?.stickerType)
        val decorator = EventParamsDecorator.INSTANCE
        // comment_user_id and comment_author_uid both take the comment writer's uid.
        // is_recommendation is always 0 and enter_method is always "click button" here.
        val params = EventParamsBuilder()
        params.appendParam("comment_id", commentVal.cid)
        params.appendParam("comment_user_id", commentVal.user.uid)
        params.appendParam("comment_author_uid", commentVal.user.uid)
        params.appendParam("group_id", commentVal.awemeId)
        params.appendParam("from_page", fromPage ?: "")
        params.appendParam("author_id", awemeVal.authorUid)
        params.appendInt(isSelf, "is_self")
        params.appendInt(isAuthor, "is_author")
        params.appendParam("user_id", (AccountServiceImpl.get() as AccountUserService).getCurUserId())
        params.appendParam("parent_id", parentId)
        params.appendParam("comment_category", commentCategory)
        params.appendParam("relation_tag", MobParamsHelper.getRelationTag(commentVal.user))
        params.appendInt(rank, "rank")
        params.appendParam("enter_from", enterFrom)
        params.appendInt(0, "is_recommendation")
        params.appendInt(if (awemeVal.isSubOnlyVideo()) 1 else 0, "is_sub_only_video")
        params.appendParam("enter_method", "click button")
        params.appendInteger(awemeVal.author?.followStatus, "follow_status")
        params.appendInteger(commentVal.user?.followStatus, "follow_status_to_user")
        params.appendParam("story_type", storyType)
        params.appendInt(if (UserChecks.isCurrentUser(awemeVal.authorUid)) 1 else 0, "is_video_author")
        params.appendAll(searchTracker.getAwemeParams(awemeVal, enterFrom))
        val searchContext = ActivityStack3.current()
        // The base params are decorated with an extra group id taken from the current search
        // context's search id. The copied search params are appended after the decoration.
        val eventParams = decorator.decorate(
            decorator.appendExtraGroupId(params, SwapSearchHelper.resolve(searchContext?.getSearchId()))
        )
        eventParams.appendAll(searchParams)
        // The translation fields are 0/1 flags. is_auto_translated needs both auto-translate for
        // this video and an actual translation. is_translation_icon_shown needs a translatable
        // comment, a source language other than the target, and the icon gate on.
        if (TranslationGate.isEnabled()) {
            val translator = TranslationManager.INSTANCE
            val isTranslated = if (translator.isTranslated(commentVal, TranslationOverwrite.NOT_OVERWRITTEN)) 1 else 0
            val isAutoTranslated =
                if (AutoTranslateStore.getInstance().isAutoTranslated(commentVal.awemeId) && isTranslated != 0) 1 else 0
            val isTargetLanguage = translator.isTargetLanguage(commentVal.commentLanguage)
            val isTranslatable = if (translator.isTranslatable(commentVal)) 1 else 0
            val isIconShown = if (isTranslatable != 0 && !isTargetLanguage && TranslationIconGate.isEnabled()) 1 else 0
            val everStarted =
                if (TranslationHistory.getInstance().hasStartedTranslation(commentVal.awemeId, commentVal.cid)) 1 else 0
            val everTranslated =
                if (TranslationHistory.getInstance().hasRealTranslated(commentVal.awemeId, commentVal.cid)) 1 else 0
            eventParams.appendExtra("llm_variant", translator.getLlmConfig().getVariant(commentVal))
            eventParams.appendExtra("comment_source_language", commentVal.commentLanguage)
            eventParams.appendExtra("target_language", translator.getTargetLanguage())
            eventParams.appendInt(isIconShown, "is_translation_icon_shown")
            eventParams.appendInt(isAutoTranslated, "is_auto_translated")
            eventParams.appendInt(isTranslatable, "is_comment_translatable")
            eventParams.appendInt(isTranslated, "is_comment_translated")
            eventParams.appendInt(everTranslated, "is_ever_real_translated")
            eventParams.appendInt(everStarted, "is_ever_start_translation")
        }
        // session_id, sticker fields and parent_comment_id are each added only when non-empty, so
        // absent values leave the key out entirely.
        if (StringChecks.isNotEmpty(session)) {
            eventParams.appendExtra("session_id", session)
        }
        if (StringChecks.isNotEmpty(stickerType)) {
            eventParams.appendExtra("sticker_type", stickerType)
        }
        if (StringChecks.isNotEmpty(stickerId)) {
            eventParams.appendExtra("sticker_id", stickerId)
        }
        // FYP exposure params are only added when the comment page was entered from homepage_hot.
        if (enterFrom == "homepage_hot") {
            EventTracker18.appendFypParams(eventParams, fypParams, enterFrom)
        }
        if (StringChecks.isNotEmpty(rootCommentId)) {
            eventParams.appendExtra("parent_comment_id", rootCommentId)
        }
        eventParams.appendAll(searchTracker.getCommonParams())
        EventTracker18.appendCommentParams(eventParams, commentVal)
        eventParams.appendParam("message_type", messageType)
        // is_photo_contained is 0 when the comment has no image list.
        eventParams.appendInt(commentVal.imageList?.let { CommentViewUtils.photoContainedFlag(it) } ?: 0, "is_photo_contained")
        if (StringChecks.isNotEmpty(commentVal.sortTags)) {
            eventParams.appendExtra("sort_tags", commentVal.sortTags)
        }
        eventParams.appendParam("channel", ChannelResolver.resolve(sortType))
        eventParams.appendInteger(OfflineToastRouter.INSTANCE.getIfDefault(), "if_default")
        CommentResendMob.append(eventParams, commentVal)
        eventParams.appendInt(if (commentVal.isTakoGenerated) 1 else 0, "is_tako_comment")
        eventParams.appendParam("is_at_tako", CommentTakoUtil.atTakoValue(commentVal))
        // Sent under comment_dislike_click or comment_dislike_cancel_click, as chosen above.
        EventTracker18.sendEvent(eventParams, eventName)
    }

    /**
     * Animates both hate icons back to scale 1 over 100ms, undoing the shrink from ACTION_DOWN on
     * paths where no transition follows.
     */
    fun resetHateIconScale() {
        hatedIcon?.run {
            animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        }
        unhatedIcon?.run {
            animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        }
    }

    /**
     * The like-side counterpart, also called by the touch listener on ACTION_CANCEL.
     */
    fun resetLikeIconScale() {
        likedIcon?.run {
            animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        }
        unlikedIcon?.run {
            animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        }
    }

    fun getAweme() = aweme

    fun getCommentContextSource() = contextSource

    fun getFragmentReference() = fragmentReference

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * getLikeVM and getVM return the same view model instance.
     */
    fun getLikeVM() = likeViewModel

    override val ownLifecycleOwner: LifecycleOwner
        get() {
            actualLifecycleOwner
            return this
        }

    fun getVM() = likeViewModel

    /**
     * Returns the lazily created store. It is also what ViewModelProvider(this) uses, so the like
     * view model lives in it.
     */
    override fun getViewModelStore(): ViewModelStore = viewModelStoreLazy.value

    /**
     * Registers with the event bus so onLikeClick gets double-tap events. It raises the lifecycle
     * to CREATED and observes diggResult with this view as owner, so the error toast only shows
     * once window visibility has started the lifecycle.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHelper.register(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        likeViewModel.diggResult.observe(this) { (action, error) ->
            showErrorToast(action, error)
        }
    }

    /**
     * DESTROYED makes LiveData drop the diggResult observer. Clearing the store clears the view
     * model. Unregistering stops double-tap events. A later re-attach observes again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        getViewModelStore().clear()
        EventBusHelper.unregister(this)
    }

    /**
     * Notifies the list ability of the like action before any check, then returns if a digg
     * request is already in flight. Each early return ends the trace only when beginTrace reported
     * it as started.
     */
    fun onLikeClicked(eventType: String?) {
        val traceEnabled = MethodIDManager.beginTrace(202324)
        CommentPerfMonitorUtil.click()
        val host = AbilityHostResolver.resolve(this, null)
        val assemAbility: ICommentListAssemAbility? = CommentAbilityFinder.findListAssemAbility(FragmentLocator.find(this), host)
        assemAbility?.onUserAction(ActionType6.LIKE_COMMENT)
        if (likeViewModel.isRequesting) {
            if (traceEnabled) {
                MethodIDManager.endTrace()
            }
            return
        }
        // Fake comments, a missing cid or a hidden like container skip all handling and fall
        // through to the trace end, with no toast.
        if (!FakeCommentStore.isFake(comment) && comment?.cid != null && likeContainer?.visibility == View.VISIBLE) {
            val networkAvailable = try {
                NetworkMonitor.INSTANCE.isNetworkAvailable()
            } catch (e: Exception) {
                false
            }
            if (!networkAvailable) {
                resetLikeIconScale()
                val toast = ToastBuilder(this)
                toast.setText(R.string.lg1)
                toast.show()
                if (traceEnabled) {
                    MethodIDManager.endTrace()
                }
                return
            }
            if (!(AccountServiceImpl.get() as AccountUserService).isLogin()) {
                resetLikeIconScale()
                val activity = ActivityProvider.getTopActivity()
                val loginParams = BundleBuilder()
                CommonKtx.putBundleString("login_title", "", loginParams.bundle)
                CommonKtx.putBundleString("group_id", awemeId, loginParams.bundle)
                CommonKtx.putBundleString("author_id", authorId, loginParams.bundle)
                CommonKtx.putBundleString("log_pb", MobParamsHelper.getLogPb(awemeId), loginParams.bundle)
                LoginHelper.showLogin(activity, pageName, "like_comment", loginParams.bundle, null)
                if (traceEnabled) {
                    MethodIDManager.endTrace()
                }
                return
            }
            if (DiggChecker.canDigg(comment)) {
                // Toggles against the current flag. For example, a not-liked comment with
                // diggCount 10 goes to liked with 11, and a liked one with 10 goes to unliked with
                // 9.
                val toDiggState = comment?.isUserDigged() != true
                val toDiggCount = comment?.let { it.diggCount + if (toDiggState) 1 else -1 } ?: 0
                var isAuthorLike = comment?.isAuthorDigged() == true

                // When the viewer is the video author, author-like follows their new like state.
                // For anyone else it keeps the comment's current author-like flag.
                if (TextUtils.equals(authorId, (AccountServiceImpl.get() as AccountUserService).getCurUserId())) {
                    isAuthorLike = toDiggState
                }
                // Reports an author-like "show" whenever the result is author-liked. That includes
                // a non-author unliking a comment the author liked.
                if (isAuthorLike) {
                    EventTracker18.reportAuthorLike("show")
                }

                // Liking plays the unlike-to-like animation, calls the callback and turns off the
                // list's like guide. Unliking only plays the reverse animation.
                if (toDiggState) {
                    unlikeToLikeAnimator?.start()
                    likeCallback?.onLike()
                    val listHost = AbilityHostResolver.resolve(this, null)
                    val listAbility: ICommentListAssemAbility? =
                        CommentAbilityFinder.findListAssemAbility(FragmentLocator.find(this), listHost)
                    listAbility?.setShowLikeGuide(false)
                } else {
                    likeToUnlikeAnimator?.start()
                }
                // updateIcons is false because the animator just started already moves the icon
                // alphas. The count text, its colour and the digg-state event are still updated.
                updateLikeState(toDiggState, isAuthorLike, toDiggCount, updateIcons = false, needSendEvent = true)
                Logger17.info("LikeAndHateView", "onLikeClicked: comment id ${comment?.cid}, toDiggState $toDiggState, toDiggCount $toDiggCount")

                // Liking a hated comment switches the hate icons to the unhated look straight
                // away, with no animation and no call to hateChangeListener.
                if (toDiggState) {
                    if (comment?.isUserBuried() == true) {
                        updateHateIcons(false)
                    }
                }
                // 1: like, 2: cancel like
                likeViewModel.digg(if (!toDiggState) 2 else 1, eventType, isAuthorLike)
            }
        }
        if (traceEnabled) {
            MethodIDManager.endTrace()
        }
    }

    /**
     * Null counts as not hated. Each branch sets the opposite alpha on the two icons and the
     * matching spoken label on the container.
     */
    fun updateHateIcons(isHate: Boolean?) {
        if (isHate == true) {
            hatedIcon?.let { CommonKtx.setAlphaSafely(it, 1f) }
            unhatedIcon?.let { CommonKtx.setAlphaSafely(it, 0f) }
            hateContainer?.run {
                AccessibilityHelper.setAccessibilityText(this, context.getString(R.string.b16))
            }
        } else {
            hatedIcon?.let { CommonKtx.setAlphaSafely(it, 0f) }
            unhatedIcon?.let { CommonKtx.setAlphaSafely(it, 1f) }
            hateContainer?.run {
                AccessibilityHelper.setAccessibilityText(this, context.getString(R.string.b19))
            }
        }
    }

    /**
     * Delivered on the main thread. The event only acts as a like tap when its comment id equals
     * this view's bound cid. If both ids are null they match, but onLikeClicked then skips the
     * toggle because cid is null.
     */
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onLikeClick(event: CommentEvent) {
        if (event.comment?.cid == comment?.cid) {
            onLikeClicked("double_tap")
        }
    }

    /**
     * A visible window moves the lifecycle to RESUMED through START and RESUME. GONE or INVISIBLE
     * moves it back through PAUSE and STOP, which pauses the diggResult observer.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            View.VISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            View.GONE,
            View.INVISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    fun setAweme(aweme: Aweme?) {
        this.aweme = aweme
    }

    /**
     * Once set, getContextSource returns this value and skips the ability-host lookup.
     */
    fun setCommentContextSource(contextSource: CommentContextSource?) {
        this.contextSource = contextSource
    }

    fun setFragmentReference(fragment: WeakReference<AbsFragment>?) {
        fragmentReference = fragment
    }

    fun setHateChangeListener(listener: HateChangeListener?) {
        hateChangeListener = listener
    }

    /**
     * INVISIBLE keeps the hate container's layout space while hidden, so the like container does
     * not shift the way it would with GONE.
     */
    fun setHateHideWhenAnimation(isHateAnimation: Boolean) {
        if (isHateAnimation) {
            hateContainer?.let { CommonKtx.setVisibilitySafely(it, View.INVISIBLE) }
        } else {
            hateContainer?.let { CommonKtx.setVisibilitySafely(it, View.VISIBLE) }
        }
    }

    /**
     * Showing the container also recomputes the count's visibility. The count is visible when no
     * comment is bound or the count is non-zero, unless counts are hidden for this video. It also
     * puts the like container back START_OF the hate container with a 0 end margin. Hiding only
     * sets GONE and leaves the like container's rules unchanged.
     */
    fun setHateVisibility(show: Boolean) {
        if (show) {
            ViewVisibilityUtils.setVisibility(View.VISIBLE, hateContainer)
            val currentComment = comment
            val countVisibility = if (currentComment == null || currentComment.diggCount != 0) {
                if (!CommentCountVisibility.isCountHidden(aweme)) View.VISIBLE else View.INVISIBLE
            } else {
                View.INVISIBLE
            }
            ViewVisibilityUtils.setVisibility(countVisibility, likeCountText)
            AbTestManager.INSTANCE.getSettings().getHateConfig().isEnabled()
            val layoutParams = likeContainer?.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                layoutParams.addRule(RelativeLayout.START_OF, R.id.j2o)
                layoutParams.marginEnd = DimenUtils3.round(DpConverter.dp(0))
            }
            return
        }
        ViewVisibilityUtils.setVisibility(View.GONE, hateContainer)
    }

    /**
     * Lets outside code set the flag checked by the hate touch listener. The next transition's
     * start or end listener overwrites it.
     */
    fun setIsHateAnimating(hate: Boolean) {
        isHateAnimating = hate
    }

    /**
     * Called by the diggResult observer. LIKE, DISLIKE and UNHATE pick a separate message for one
     * specific server error code, and HATE always uses one message. That code also triggers a
     * comment status refresh on the looked-up source and a page refresh.
     */
    fun showErrorToast(action: DiggAction, e: Throwable?) {
        val messageRes = when (action) {
            DiggAction.LIKE ->
                if (e is CommentStatusException && (e as ApiServerException).errorCode == 3002043) R.string.f8x else R.string.g90
            DiggAction.DISLIKE ->
                if (e is CommentStatusException && (e as ApiServerException).errorCode == 3002043) R.string.f8y else R.string.yai
            DiggAction.HATE -> R.string.eko
            DiggAction.UNHATE ->
                if (e is CommentStatusException && (e as ApiServerException).errorCode == 3002043) R.string.ekp else R.string.eko
        }
        ErrorToastHelper.show(context, e, messageRes)
        if (e is CommentStatusException && (e as ApiServerException).errorCode == 3002043) {
            // This lookup always goes to the ability host and does not use a source set through
            // setCommentContextSource.
            val source = SourceAbilityFinder.find(
                AbilityHostResolver.resolve(this, null), "source_default_key",
                CommentContextSource::class.java, null
            )?.source as CommentContextSource?
            source?.innerRefreshCommentStatus(true)
            val pageAbility = AbilityFinder.find(AbilityHostResolver.resolve(this, null), ICommentPageAbility::class.java, null)
            pageAbility?.refreshPage()
        }
    }

    override fun <S : AssemState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: SubscriptionReceiver.(S) -> Unit
    ): SubscriptionHandle = AssemSubscribeHelper.subscribe(this, model, config, onError, subscriber)

    /**
     * Rewrites the item's diggState, optionally flips the like icons and spoken label, and always
     * sets the count text, visibility and colour. When needSendEvent is set, it also posts the
     * digg-state event and updates the list's author-digg flag.
     */
    fun updateLikeState(isDigg: Boolean?, isAuthorLike: Boolean?, diggCount: Int?, updateIcons: Boolean, needSendEvent: Boolean) {
        commentItem?.getItemState()?.diggState = CommentForceRefreshChecker.fromDigg(isDigg)
        var countVisibility = View.VISIBLE
        if (updateIcons) {
            if (isDigg == true) {
                unlikedIcon?.let { CommonKtx.setAlphaSafely(it, 0f) }
                likedIcon?.let { CommonKtx.setAlphaSafely(it, 1f) }
                likeContainer?.run {
                    val template = context.getString(R.string.b18)
                    // A null count is spoken as 0. The template's "number" placeholder is filled
                    // through PlaceholderFormatter.
                    val count = (diggCount ?: 0).toString()
                    AccessibilityHelper.setAccessibilityText(this, PlaceholderFormatter.format(template, MapFactory.of(Pair("number", count))))
                }
            } else {
                unlikedIcon?.let { CommonKtx.setAlphaSafely(it, 1f) }
                likedIcon?.let { CommonKtx.setAlphaSafely(it, 0f) }
                likeContainer?.run {
                    val template = context.getString(R.string.b1_)
                    val count = (diggCount ?: 0).toString()
                    AccessibilityHelper.setAccessibilityText(this, PlaceholderFormatter.format(template, MapFactory.of(Pair("number", count))))
                }
            }
        }
        likeCountText?.run {
            // A count of 0 hides the text. A null or non-zero count shows it unless counts are
            // hidden for this video. For example, 0 gives INVISIBLE with text formatted from 0,
            // and null gives VISIBLE with text also formatted from 0.
            if (diggCount == null || diggCount != 0) {
                if (CommentCountVisibility.isCountHidden(aweme)) {
                    countVisibility = View.INVISIBLE
                }
            } else {
                countVisibility = View.INVISIBLE
            }
            CommonKtx.setTextViewVisibility(this, countVisibility)
            text = CountFormatter.format(diggCount?.toLong() ?: 0L)
            // The count text takes one colour attribute when liked and the other, shared with the
            // hate tint, otherwise.
            if (isDigg == true) {
                setTextColorRes(R.attr.a10)
            } else {
                setTextColorRes(R.attr.a0u)
            }
        }
        // Posts the cid with the author-like flag, where null counts as false. It then passes the
        // same flag to the list view model's updateAuthorDigg for this cid.
        if (needSendEvent) {
            if (isAuthorLike == true) {
                EventPoster.post(CommentDiggStateEvent(comment?.cid, true))
            } else {
                EventPoster.post(CommentDiggStateEvent(comment?.cid, false))
            }
            val host = AbilityHostResolver.resolve(this, null)
            val listAbility: ICommentListVMAbility? = CommentAbilityFinder.findListVMAbility(FragmentLocator.find(this), host)
            listAbility?.updateAuthorDigg(comment?.cid, CommentForceRefreshChecker.fromAuthorDigg(isAuthorLike))
        }
    }

    override fun <S : AssemState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: SubscriptionReceiver.(A) -> Unit
    ): SubscriptionHandle = AssemSubscribeHelper.selectSubscribe1(this, model, prop, config, onError, subscriber)

    override fun <S : AssemState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: SubscriptionReceiver.(A) -> Unit
    ): SubscriptionHandle = AssemSubscribeHelper.selectSubscribeOnAsync1(this, model, prop, config, onError, subscriber)

    /**
     * The two-property helper takes the model before this view. The other helpers take this view
     * first.
     */
    override fun <S : AssemState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: SelectCallback3<in SubscriptionReceiver, in A, in B, Unit>
    ): SubscriptionHandle = AssemSubscribeHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)

    override fun <S : AssemState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: SelectCallback4<in SubscriptionReceiver, in A, in B, in C, Unit>
    ): SubscriptionHandle = AssemSubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)

    override fun <S : AssemState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: SelectCallback5<in SubscriptionReceiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle = AssemSubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)

    override fun <S : AssemState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: SelectCallback6<in SubscriptionReceiver, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle =
        AssemSubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

    private fun getCommentTag(): String = ""

    /**
     * This view is its own lifecycle owner, lifecycle holder, receiver and receiver holder for the
     * subscription helpers.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: SubscriptionReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<SubscriptionReceiver>
        get() = this

    /**
     * No host lifecycle owner or host view-model receiver is supplied, so only this view's own
     * lifecycle and receiver are offered.
     */
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val receiverForHostVM: SubscriptionReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Must run before the view handles clicks. It copies the inputs into fields, adjusts the
     * comment's digg flags for an author viewer, resets the view model's per-comment fields,
     * builds animators when the constructor did not, and paints the like and hate state.
     */
    companion object {
        @JvmStatic
        fun bind(
            v: CommentDiggController,
            comment: Comment?,
            pageName: String?,
            authorId: String?,
            aweme: Aweme?,
            item: CommentItem?,
            sessionId: String?,
            callback: DiggActionListener?,
            fypExposedParams: FypExposedCommentMobParams?
        ) {
            v.comment = comment
            v.pageName = pageName
            v.authorId = authorId
            v.aweme = aweme
            v.awemeId = aweme?.aid
            v.commentItem = item
            v.logEnabled = false
            v.sessionId = sessionId
            v.likeCallback = callback
            v.fypExposedParams = fypExposedParams
            // Applies when a comment is bound, the viewer is the video author, and authorId
            // differs from the comment's author uid.
            if (comment != null &&
                TextUtils.equals(v.authorId, (AccountServiceImpl.get() as AccountUserService).getCurUserId()) &&
                !TextUtils.equals(v.authorId, Comment.getAuthorUid(comment))
            ) {
                // Makes the author viewer's own like and the author-like flag agree. A user like
                // without an author like sets author-like. An author like without a user like
                // marks the comment user-digged. The Comment object is changed in place.
                if (comment.isUserDigged() && !comment.isAuthorDigged) {
                    comment.isAuthorDigged = true
                } else if (!comment.isUserDigged() && comment.isAuthorDigged) {
                    comment.setUserDigged(1)
                }
            }
            // Resets the view model's per-comment fields. Clearing isRequesting lifts the
            // in-flight guard in onLikeClicked for the newly bound comment.
            val model = v.likeViewModel
            val boundAwemeId = v.awemeId
            v.getCommentTag()
            model.awemeId = boundAwemeId
            model.comment = comment
            model.commentId = comment?.cid
            model.sessionId = sessionId
            model.fypExposedParams = fypExposedParams
            model.lastAction = null
            model.lastError = null
            model.isRequesting = false
            // The ability host and a weak fragment reference are handed to the view model on each
            // bind, so they follow the view's current position in the hierarchy.
            v.likeViewModel.abilityHost = AbilityHostResolver.resolve(v, null)
            val fragment: Fragment? = FragmentLocator.find(v)
            v.likeViewModel.fragmentRef = WeakReference(fragment)
            // Missing page-info fields fall back to "" or false. isNotAuthor is 1 when the comment
            // writer differs from the video author.
            if (v.logEnabled) {
                val curAuthor = v.comment?.user?.uid
                val isNotAuthor = if (!TextUtils.equals(curAuthor, v.aweme?.authorUid)) 1 else 0
                val pageInfo = FragmentDataSource.from(v)
                v.likeViewModel.logParams = LikeLogParams(
                    pageInfo?.enterFrom ?: "",
                    pageInfo?.enterMethod ?: "",
                    pageInfo?.eventType ?: "",
                    v.aweme,
                    pageInfo?.pageType ?: "",
                    pageInfo?.isHotPlayer ?: false,
                    pageInfo?.lastGroupId,
                    isNotAuthor,
                    pageInfo?.newsId,
                    pageInfo?.videoFrom,
                    pageInfo?.additionalParams,
                    pageInfo?.previousPage ?: "",
                    pageInfo?.fromPage ?: "",
                    v.logEnabled
                )
            }
            Logger17.info(
                "LikeAndHateView",
                "diggView bind: comment id ${comment?.cid}, isDigg ${comment?.isUserDigged()}, diggCount ${comment?.diggCount}"
            )
            // Each bind call builds new animator sets and touch listeners, replacing those from
            // the previous bind.
            if (!v.isExperimentEnabled) {
                v.initAnimators()
            }
            // Paints icons, spoken label and count from the comment without posting the digg-state
            // event or updating the list.
            v.updateLikeState(
                comment?.isUserDigged(), comment?.isAuthorDigged, comment?.diggCount,
                updateIcons = true, needSendEvent = false
            )
            v.updateHateIcons(comment?.isUserBuried())
            // With both icon gates on and isHateSupported false, the hate container is shown
            // again.
            if (HateAnimationGate.isEnabled() && CrackedHeartIconGate.isEnabled() && !v.isHateSupported) {
                v.hateContainer?.let { CommonKtx.setVisibilitySafely(it, View.VISIBLE) }
            }
        }
    }
}
