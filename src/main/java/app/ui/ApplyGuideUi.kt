/*
 * Drives the apply-to-link-mic guide card inside one video slot and switches that slot between its
 * placeholder views and its avatar views. setApplyGuideUI cancels any running animator and, on the
 * first show, inflates the ViewStub R.id.gnf into an ApplyGuideContainer. It then sizes the card
 * from the R.id.gnm and R.id.gon views in container and starts an animator built from
 * applyGuideAbility's guide data, keeping it in animator so the next call can cancel it.
 * updateEmptyViewUi picks which view set is shown from whether guideInfo has a user. Both methods
 * depend on container, guideInfo and applyGuideAbility being assigned beforehand, and they leave
 * the views untouched while those are null.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.IGuidenceAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.IApplyGuideAbility
import com.bytedance.android.live.liveinteract.voicechat.main.common.assem.VoiceChatMaskAssem
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.BugFixVoiceChatAvatarSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS407S0200000_13

/**
 * 申请连麦引导 UI。
 *
 * 支持显示/隐藏引导卡片，显示时启动引导动画；并负责空槽位 UI 的更新。
 *
 * @param videoView 视频视图宿主
 * @param context 上下文
 * @param assem 蒙层装配件，提供生命周期
 */
class ApplyGuideUi(videoView: CohostVideoView, context: Context, assem: VoiceChatMaskAssem) : IdSupplier<DataChannelHolder5> {

    /**
     * Root in which the stub and the sizing reference views are looked up; while it is null
     * nothing is inflated or resized.
     */
    var container: ViewGroup? = null

    var channel: DataChannel? = null

    /**
     * Read by updateEmptyViewUi, where a non-null user selects the avatar views and a null user
     * selects the placeholders.
     */
    var guideInfo: GuidenceInfo? = null

    var guidenceAbility: IGuidenceAbility? = null
    /**
     * Filled once from the inflated stub and reused after that, because a ViewStub can be inflated
     * only once.
     */
    var guideContainer: ApplyGuideContainer? = null
    /**
     * Supplies both the highlight animator and the hide animator; if it, its view model or its
     * guide data is null, no animation starts.
     */
    var applyGuideAbility: IApplyGuideAbility? = null
    /**
     * The animator most recently started by setApplyGuideUI, kept so that the next call can cancel
     * it.
     */
    var animator: Animator? = null
    val host: CohostVideoView = videoView
    val lifecycleOwner: LifecycleOwner = assem

    /**
     * Stores the last isApply value, assigned before any view work is done.
     */
    var applyState = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Always returns null.
     */
    override fun getId(): Long? {
        return null
    }

    /**
     * 设置申请连麦引导 UI 的显示或隐藏状态。
     *
     * show=true 且 isApply=true：显示 ApplyGuideContainer，按父容器中子视图的尺寸
     * 计算引导子元素的布局，并启动引导动画。
     * show=true 且 isApply=false：对 gon 视图启动动画。
     * show=false：隐藏 ApplyGuideContainer。
     *
     * @param show 是否显示引导卡片
     * @param isApply 是否为申请中状态
     */
    fun setApplyGuideUI(show: Boolean, isApply: Boolean) {
        StoryLoggerUtil.Live.logInfo(TAG, "setApplyGuideUI show:$show isApply:$isApply")
        applyState = isApply
        // Cancelling first means that a show or hide interrupts the previous animation instead of
        // letting it keep running on top of the new state.
        animator?.cancel()
        animator = null
        if (show) {
            if (isApply) {
                // If the inflated view is not an ApplyGuideContainer, the reference stays null and
                // all of the card steps below are skipped.
                if (guideContainer == null) {
                    (container?.findViewById<View>(R.id.gnf) as? ViewStub)?.inflate().let {
                        guideContainer = it as? ApplyGuideContainer
                    }
                }
                guideContainer?.run {
                    // The old visibility is read before the change so that both the old and the
                    // new value can be handed to AttachInfoRecomputeHelper.
                    val visibility = getVisibility()
                    setVisibility(View.VISIBLE)
                    AttachInfoRecomputeHelper.animateVisibility(visibility, View.VISIBLE, this)
                }
                // R.id.gon and R.id.gnm are found in container, while the highlight, avatar and
                // text views are found in the card. The card copies the current sizes of the
                // container views, so a call made before layout gets 0 for every size.
                var hideView = container?.findViewById<View>(R.id.gon)
                var statusView = container?.findViewById<View>(R.id.gnm)
                var avatarView = guideContainer?.findViewById<View>(R.id.j15)
                var highView = guideContainer?.findViewById<View>(R.id.go3)
                var textView = guideContainer?.findViewById<TextView>(R.id.gor)
                guideContainer?.let { guide ->
                    val newLayoutParams = guide.getLayoutParams()
                    // The card takes the width of the status view, and a missing status view gives
                    // a width of 0.
                    newLayoutParams.width = statusView?.width ?: 0
                    ViewSetterProxy.updateLayoutParams(guide, newLayoutParams)
                    avatarView?.let {
                        ViewSizeHelper.setSize(statusView?.width ?: 0, statusView?.height ?: 0, it)
                    }
                    // The radius is half the status view width, so a 120 px wide view gives 60.
                    guide.setRadius((statusView?.width ?: 0) / 2)
                    highView?.let {
                        ViewSizeHelper.setSize(hideView?.width ?: 0, hideView?.height ?: 0, it)
                    }
                    textView?.let {
                        it.getLayoutParams().let { lp ->
                            if (lp is ConstraintLayoutParams) {
                                // Places the text below the status view with a 3 dp gap. For
                                // example, a 96 px tall view plus 3 dp converted to 6 px gives a
                                // 102 px top margin.
                                lp.topMargin = (statusView?.height ?: 0) + DisplayUtils3.dpToPx(3f).toInt()
                            }
                        }
                    }
                }
                // The animator is stored before it starts so that a later call can cancel it; a
                // null result leaves animator cleared.
                applyGuideAbility?.viewModel?.guideData?.createHighlightAnimator(
                    highView,
                    hideView,
                    textView,
                    true,
                    null
                )?.let {
                    animator = it
                    it.start()
                }
            } else {
                // In the non-apply case only the R.id.gon view is animated, and the guide card
                // keeps whatever state it had.
                val hideView = container?.findViewById<View>(R.id.gon)
                applyGuideAbility?.viewModel?.guideData?.createHideAnimator(hideView, null)?.let {
                    animator = it
                    it.start()
                    return
                }
            }
        } else {
            // Hiding changes only the card's visibility, so the inflated card and its sizes are
            // kept for the next show.
            guideContainer?.run {
                val visibility = getVisibility()
                setVisibility(View.GONE)
                AttachInfoRecomputeHelper.animateVisibility(visibility, View.GONE, this)
            }
            return
        }
    }


    /**
     * 更新空槽位 UI。
     *
     * guideInfo.user 不为空时，隐藏 gnm/gon 视图，显示头像相关视图并加载用户头像；
     * guideInfo.user 为空时反之。
     */
    fun updateEmptyViewUi() {
        StoryLoggerUtil.Live.logInfo("live_guidence", "${ApplyGuideUi::class.java.simpleName}_updateEmptyViewUi uid:${guideInfo?.user?.idStr}")
        // With a user, R.id.gnm and R.id.gon are hidden and R.id.q7n, R.id.q7o and R.id.j0o are
        // set to 0, which is View.VISIBLE. Without a user, the same views switch the other way.
        if ((guideInfo?.user) != null) {
            container?.findViewById<View>(R.id.gnm)?.run {
                ViewHider.hide(this)
            }
            container?.findViewById<View>(R.id.gon)?.run {
                ViewHider.hide(this)
            }
            container?.findViewById<View>(R.id.q7n)?.run {
                VisibilityHelper.setVisibility(0, this)
            }
            container?.findViewById<View>(R.id.q7o)?.run {
                VisibilityHelper.setVisibility(0, this)
            }
            container?.findViewById<View>(R.id.j0o)?.run {
                VisibilityHelper.setVisibility(0, this)
            }
            // The avatar loads only when the user has an avatarThumb and R.id.q7n is an
            // AvatarView6.
            guideInfo?.user?.let { user ->
                user.avatarThumb?.let { avatar ->
                    container?.findViewById<AvatarView6>(R.id.q7n)?.let { con ->
                        val loadAvatar = AwS407S0200000_13(avatar, con, 94)
                        // While BugFixVoiceChatAvatarSetting is off, the avatar loads right away
                        // whatever the layout state is.
                        if (!BugFixVoiceChatAvatarSetting.enable()) {
                            loadAvatar.invoke()
                            return
                        }
                        // 未完成布局时等布局后再加载头像
                        if (!con.isLaidOut || con.isLayoutRequested) {
                            // The same load action is handed to an OnLayoutInvokeListener that is
                            // added as a layout-change listener, and the immediate load below is
                            // skipped.
                            con.addOnLayoutChangeListener(OnLayoutInvokeListener(loadAvatar, 7))
                            return
                        }
                        // At this point the view is laid out and has no layout pending, so the
                        // load runs immediately.
                        loadAvatar.invoke()
                    }
                }
            }
        } else {
            container?.findViewById<View>(R.id.gnm)?.run {
                VisibilityHelper.setVisibility(0, this)
            }
            container?.findViewById<View>(R.id.gon)?.run {
                VisibilityHelper.setVisibility(0, this)
            }
            container?.findViewById<View>(R.id.q7n)?.run {
                ViewHider.hide(this)
            }
            container?.findViewById<View>(R.id.q7o)?.run {
                ViewHider.hide(this)
            }
            container?.findViewById<View>(R.id.j0o)?.run {
                ViewHider.hide(this)
            }
        }
    }

}

/**
 * This tag is used only by the logging in setApplyGuideUI; updateEmptyViewUi logs under a tag of
 * its own.
 */
private const val TAG = "ApplyLinkMicHandler"
