package app.ui

import android.animation.ValueAnimator
import android.view.ViewGroup
import app.listener.AnimatorEndAdapter
import app.listener.AnimatorUpdateCallback
import com.ss.android.ugc.aweme.ILandscapeSplitScreenProtocol
import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.commentv2.commentpage.landscapevideo.LandscapeCommentPageContainer
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS234S0000000_11
import kotlin.jvm.internal.AwS24S0010000_11
import kotlin.jvm.internal.AwS573S0100000_11

/**
 * 横屏评论面板状态事件处理:
 * - 按面板状态更新页面状态、布局与动画, 并上报 tab 曝光
 * - 最后把事件转交给评论输入框能力
 */
class LandscapeCommentEventHandler(
        val landscapeContainer: LandscapeCommentPageContainer,
        val host: CommentHostContext
) : CommentPageListener {
    override fun onResult(panelStateEvent: PanelStateEvent2) {
        when (panelStateEvent.state) {
            PanelState20.SHOW_START -> onShowStart(panelStateEvent)
            PanelState20.SHOW_END -> onShowEnd()
            PanelState20.HIDE_START -> onHideStart(panelStateEvent)
            PanelState20.HIDE_END -> onHideEnd()
            else -> {}
        }

        val shiftTask = AbilityLookup.findInputAbility(landscapeContainer, AbilityScope.forHost(host, null))
        shiftTask?.onPanelStateEvent(panelStateEvent)
    }

    /** 面板开始展开 */
    private fun onShowStart(panelStateEvent: PanelStateEvent2) {
        with(landscapeContainer) {
            viewPager?.let {
                commentPageVM?.updateLanding(true, commentSource(), actionBarViewModel?.tabs, this)

                if (ModeExclusionGate.getLevel() >= 2) {
                    commentPageVM?.let { vm ->
                        CommentLog.log("DefaultCommentPageVM", "markHasLanding  true")
                        vm.hasLanded = true
                    }
                }
                commentPageVM?.onTabVisibleChange(
                        actionBarViewModel?.tabs,
                        -1,
                        it.currentItem,
                        panelStateEvent.source,
                        commentSource()?.enterMethod() ?: "",
                        false,
                        false
                )
            }
            stateModel().setState(AFwS234S0000000_11.`get$arr$`(386))
        }
    }

    /** 面板展开完成 */
    private fun onShowEnd() {
        with(landscapeContainer) {
            commentPageVM?.finishLandscape()
            stateModel().setState(AwS24S0010000_11(true, 5))

            if (TabletFlag.enabled) {
                contentView = rootView?.findViewById(R.id.h66)
                val groupBack = pageRoot?.findViewById<ViewGroup>(R.id.hol)
                val groupPv = pageRoot?.findViewById<ViewGroup>(R.id.n0e)

                pageRoot?.clipToPadding = false
                pageRoot?.clipChildren = false
                groupBack?.apply {
                    clipToPadding = false
                    clipChildren = false
                }
                groupPv?.apply {
                    clipToPadding = false
                    clipChildren = false
                }
                contentView?.let {
                    applyTopMargin(roundToPx(dp(-16)), it)
                }
            }
        }
    }

    /** 面板开始收起 */
    private fun onHideStart(panelStateEvent: PanelStateEvent2) {
        with(landscapeContainer) {
            if (TabletFlag.enabled) {
                val model = stateModel()
                val aweme = params?.aweme
                model.setState(AFwS234S0000000_11.`get$arr$`(595))
                if (aweme != null) {
                    model.setState(AwS573S0100000_11(aweme, 326))
                }

                val firstPx = rootView?.width?.toFloat() ?: roundToPx(dp(366)).toFloat()
                val vaOut = ValueAnimator.ofFloat(firstPx, 0f).apply {
                    configure(CommentHostContext.ANIMATION_DURATION, this, 0f, false, 6)
                    addUpdateListener(AnimatorUpdateCallback(this@with, 0))
                    addListener(AnimatorEndAdapter(0))
                }
                vaOut.start()
            }

            stateModel().setState(AFwS234S0000000_11.`get$arr$`(386))

            viewPager?.let {
                commentPageVM?.updateLanding(false, commentSource(), actionBarViewModel?.tabs, this)
                if (ModeExclusionGate.getLevel() >= 2) {
                    commentPageVM?.let { vm ->
                        CommentLog.log("DefaultCommentPageVM", "markHasLanding  true")
                        vm.hasLanded = true
                    }
                }
                commentPageVM?.onTabVisibleChange(
                        actionBarViewModel?.tabs,
                        it.currentItem,
                        -1,
                        panelStateEvent.source,
                        commentSource()?.enterMethod() ?: "",
                        false,
                        false
                )
            }
        }
    }

    /** 面板收起完成 */
    private fun onHideEnd() {
        if (TabletFlag.enabled) {
            ProtocolRegistry.publish(
                    AbilityScope.forHost(host, null),
                    ILandscapeSplitScreenProtocol::class.java,
                    landscapeContainer.panelOffset)
        }
        landscapeContainer.stateModel().setState(AwS24S0010000_11(false, 5))
    }
}
