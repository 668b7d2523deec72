/*
 * A Runnable that runs one of four UI bodies, chosen by kind: placing link item views into a
 * width-limited container, finishing an invite panel's accept request, sizing a template list
 * panel, and finishing an invite cell's accept request. The untyped target, flag and arg fields
 * carry each body's inputs, and each body casts them to the types it expects, so a kind paired
 * with the wrong payload fails with a ClassCastException. Each static entry point brackets its
 * body with TraceLogger begin and end markers; the end marker is written only when the body
 * returns normally or ExceptionFilter reports the throwable as handled.
 */
package Y

import app.ui.ActivityResolver
import app.ui.DimensionUtils
import app.ui.DpConverter
import app.ui.ExceptionFilter
import app.ui.FragmentUtils
import app.ui.IconDrawableBuilder
import app.ui.InviteCardSource
import app.ui.LinkType
import app.ui.ListUtils
import app.ui.LoadingButton
import app.ui.MapUtils
import app.ui.TakoLinkView
import app.ui.TemplateHeightType
import app.ui.TemplateListHeight
import app.ui.ToastBuilder
import app.ui.TraceLogger
import app.ui.VibeDetailRouter
import app.ui.VibeFeedInviteCell
import app.ui.VibeFeedStateCache
import app.ui.VibeInviteEventReporter
import app.ui.VibePageParam
import app.ui.ViewUtils

import android.view.View

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoLinkItem
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.HorizontalTemplateListAssem
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoAITemplates
import com.ss.android.ugc.aweme.vibefeed.feed.component.InvitePanelAssem
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS378S0200000_19
import kotlin.jvm.internal.AwS581S0100000_19

/**
 * Meaning of the fields per kind: target is a TakoLinkView (kind 0) or LoadingButton (kinds 1 and
 * 3). arg is the link list, the InvitePanelAssem, the HorizontalTemplateListAssem or the
 * VibeFeedInviteCell. flag means expanded layout, request success, multi-template, or request
 * success.
 */
class ARunnableS16S0210000_19(
    @JvmField var target: Any?,
    @JvmField var flag: Boolean,
    @JvmField var arg: Any?,
    @JvmField val kind: Int
) : Runnable {
    /**
     * The kind prefix tells the merged bodies apart in thread and trace dumps.
     */
    override fun toString(): String {
        return "$kind" + "_" + super.toString()
    }

    // kind selects which merged task body runs
    override fun run() {
        // A kind outside 0..3 makes run do nothing.
        when (this.kind) {
            0 -> runLayoutLinks(this)
            1 -> runHandleAcceptResult(this)
            2 -> runAdjustUnifyStyle(this)
            3 -> runAcceptInviteCell(this)
        }
    }

    companion object {
        @JvmStatic
        fun runLayoutLinks(runnable: ARunnableS16S0210000_19) {
            TraceLogger.begin("TakoAnswerLinkFlowLayout@51e9.bind\$1")
            try {
                runnable.runLayoutLinks_proxy()
            } catch (th: Throwable) {
                // A throwable that the filter reports as handled is swallowed; the end marker is
                // then still written.
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.end("TakoAnswerLinkFlowLayout@51e9.bind\$1")
        }

        @JvmStatic
        fun runHandleAcceptResult(runnable: ARunnableS16S0210000_19) {
            TraceLogger.begin("InvitePanelAssem@da9e.accept\$1\$1")
            try {
                runnable.runHandleAcceptResult_proxy()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.end("InvitePanelAssem@da9e.accept\$1\$1")
        }

        @JvmStatic
        fun runAdjustUnifyStyle(runnable: ARunnableS16S0210000_19) {
            TraceLogger.begin("HorizontalTemplateListAssem@3e95.adjustUIOfUnifyStyle\$\$inlined\$doOnPreDraw\$1")
            try {
                runnable.runAdjustUnifyStyle_proxy()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.end("HorizontalTemplateListAssem@3e95.adjustUIOfUnifyStyle\$\$inlined\$doOnPreDraw\$1")
        }

        @JvmStatic
        fun runAcceptInviteCell(runnable: ARunnableS16S0210000_19) {
            TraceLogger.begin("VibeEntranceInviteCell@4a6.accept\$1\$1")
            try {
                runnable.runAcceptInviteCell_proxy()
            } catch (th: Throwable) {
                if (!ExceptionFilter.isHandled(th)) {
                    throw th
                }
            }
            TraceLogger.end("VibeEntranceInviteCell@4a6.accept\$1\$1")
        }
    }

    /**
     * Kind 1: flag is the accept outcome. The button leaves its loading state first, whatever the
     * outcome.
     */
    fun runHandleAcceptResult_proxy() {
        (this.target as LoadingButton).setLoading(false)
        if (!this.flag) {
            // A failure shows a toast only when the state cache allows it and the panel's context
            // resolves to an activity; otherwise the failure is silent.
            if (VibeFeedStateCache.shouldShowFailureToast()) {
                val context = (this.arg as InvitePanelAssem).getContext_2()
                val activity = if (context == null) null else ActivityResolver.findActivity(context)
                if (activity != null) {
                    val toast = ToastBuilder(activity)
                    toast.setMessage("accept failed")
                    toast.show()
                    return
                }
                return
            }
            return
        }
        // On success the invite is sent only while the owning fragment exists and is visible, so a
        // panel that was hidden or detached during the request does nothing.
        val parentFragment = FragmentUtils.findFragment(this.arg as InvitePanelAssem)
        if (parentFragment == null || !parentFragment.isVisible) {
            return
        }
        (this.arg as InvitePanelAssem).sendInvite(true)
    }

    /**
     * Kind 3: flag is the accept outcome. Loading is cleared before the outcome is checked.
     */
    fun runAcceptInviteCell_proxy() {
        (this.target as LoadingButton).setLoading(false)
        if (!this.flag) {
            val context = (this.arg as VibeFeedInviteCell).context
            val activity = if (context == null) null else ActivityResolver.findActivity(context)
            if (activity != null) {
                val button: View = this.target as LoadingButton
                val toast = ToastBuilder(activity)
                toast.setMessage("accept failed")
                toast.show()
                // The button is made clickable again only on this toast path; when no activity
                // resolves, its clickability is left as it was.
                button.isClickable = true
                return
            }
            return
        }
        // Navigation to the detail page needs a non-null context. A null context skips only the
        // navigation, not the click report.
        val context2 = (this.arg as VibeFeedInviteCell).context
        if (context2 != null) {
            VibeDetailRouter.openVibeDetail(
                context2, VibePageParam(
                    (this.arg as VibeFeedInviteCell).inviteParam.mutualFeedScene,
                    InviteCardSource.CHAT_INVITE_CARD.value,
                    null,
                    (this.arg as VibeFeedInviteCell).inviteParam.toUserId,
                    "",
                    (this.arg as VibeFeedInviteCell).inviteParam.conversationId,
                    MapUtils.emptyMap()
                )
            )
        }
        // The click report is sent on every successful accept.
        VibeInviteEventReporter.reportInviteClick(
            (this.arg as VibeFeedInviteCell).inviteParam,
            (this.arg as VibeFeedInviteCell).reportParams,
            true
        )
    }

    /**
     * Kind 2: sets the panel height to a template height plus the peek height.
     */
    fun runAdjustUnifyStyle_proxy() {
        val context = (this.arg as HorizontalTemplateListAssem).getContext_2()
        // peek = full height - screen height - navigation bar height. For example, 2400 - 2280 -
        // 100 = 20 px.
        val peekScreenHeight =
            ScreenUtils.getFullScreenHeight(context) - ScreenUtils.getScreenHeight(context) - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(
                context
            )
        val dimensionPixelSize: Int
        // With flag true the multi-template height is used and no text is measured.
        if (this.flag) {
            dimensionPixelSize = DimensionUtils.getDimensionPixelSize(
                DpConverter.dpToPx(TemplateHeightType.MULTI_TEMPLATE.height)
            )
        } else {
            // The subtitle comes from the first template. A null list, an empty list or a missing
            // subtitle all yield "".
            val templates = (this.arg as HorizontalTemplateListAssem).templateList.value as List<*>?
            val aITemplates =
                if (templates == null) null else ListUtils.elementOrNull(templates) as TakoAITemplates?
            val templateSubTitle = aITemplates?.templateSubTitle ?: ""
            val avatarContainer = (this.arg as HorizontalTemplateListAssem).avatarContainer
            val paint = avatarContainer?.paint
            val measureText =
                if (avatarContainer == null || paint == null) 0.0f else paint.measureText(
                    templateSubTitle
                )
            val avatarContainer2 = (this.arg as HorizontalTemplateListAssem).avatarContainer
            val measuredWidth =
                if (avatarContainer2 != null) avatarContainer2.measuredWidth.toFloat() else 0.0f
            // A width of 0, from an empty subtitle or a missing container or paint, selects the
            // no-subtitle height.
            if (measureText == 0.0f) {
                dimensionPixelSize = DimensionUtils.getDimensionPixelSize(
                    DpConverter.dpToPx(
                        TemplateHeightType.SINGLE_TEMPLATE_NO_SUBTITLE.height
                    )
                )
            } else {
                // Text wider than the container takes two lines. For example, 300 px of text in a
                // 250 px container selects the 2-line height; 200 px selects the 1-line height.
                if (measureText > measuredWidth) {
                    dimensionPixelSize = DimensionUtils.getDimensionPixelSize(
                        DpConverter.dpToPx(
                            TemplateHeightType.SINGLE_TEMPLATE_2_LINE.height
                        )
                    )
                } else {
                    dimensionPixelSize = DimensionUtils.getDimensionPixelSize(
                        DpConverter.dpToPx(
                            TemplateHeightType.SINGLE_TEMPLATE_1_LINE.height
                        )
                    )
                }
            }
        }
        // The sum is wrapped in a TemplateListHeight and pushed as the adaptive-mode state.
        val panelHeight = dimensionPixelSize + peekScreenHeight
        (this.arg as HorizontalTemplateListAssem).adaptiveMode
            .value
            .setState(AwS581S0100000_19(TemplateListHeight(panelHeight), 922))
    }

    /**
     * Kind 0: the container is cleared first, so running the body again does not duplicate views.
     */
    fun runLayoutLinks_proxy() {
        ViewUtils.resetContainer((this.target as TakoLinkView).linkContainer)
        // The usable width excludes horizontal padding. For example, 1000 - 24 - 24 = 952 px.
        var width =
            (this.target as TakoLinkView).linkContainer!!.width - (this.target as TakoLinkView).linkContainer!!.paddingStart - (this.target as TakoLinkView).linkContainer!!.paddingEnd
        // With flag true every link is added regardless of width, and a collapse control follows
        // if they overflow. With flag false, fitting to the width is left to bindWithinWidth.
        if (this.flag) {
            val mTakoLinkView = (this.target as TakoLinkView)
            val mutableList = this.arg as List<*>?
            if (mutableList != null && mutableList.isNotEmpty()) {
                // Set once the added links no longer fit into the available width
                var overflowed = false
                for ((index, item) in mutableList.withIndex()) {
                    val takoLinkItem = item as TakoLinkItem
                    val makeLinkItemView = mTakoLinkView.buildLinkItemView(
                        index, takoLinkItem
                    )
                    // An item whose view cannot be built is skipped without using up width, but
                    // its index is still consumed.
                    if (makeLinkItemView != null) {
                        width -= makeLinkItemView.width
                        // The flag is recomputed from the running remainder after each added item.
                        // For example, 952 px with items of 400, 400 and 300 leaves 552, 152 and
                        // then -148, so it ends true.
                        overflowed = width < 0
                        mTakoLinkView.linkContainer?.addView(makeLinkItemView.view)
                        val str = takoLinkItem.link
                        // Exposure is logged only for links with a non-empty URL and only when a
                        // log callback is set.
                        if (str.length > 0) {
                            val mLogCallback = mTakoLinkView.logCallback
                            if (mLogCallback != null) {
                                mLogCallback.onLogEventExtended(
                                    index,
                                    takoLinkItem.name,
                                    str,
                                    "0"
                                )
                            }
                        }
                    }
                }
                // The collapse control uses a 16 dp chevron icon. Its click handler gets the link
                // view and the full list.
                if (overflowed) {
                    val builder = IconDrawableBuilder()
                    builder.iconWidth =
                        DimensionUtils.getDimensionPixelSize(DpConverter.dpToPx(16))
                    builder.iconHeight =
                        DimensionUtils.getDimensionPixelSize(DpConverter.dpToPx(16))
                    builder.iconRes = R.raw.icon_chevron_up_small_fill
                    builder.tintColorAttr = R.attr.a0u
                    val icon = builder.build(2, mTakoLinkView.context)
                    val lessView = mTakoLinkView.buildExpandView(
                        LinkType.LESS, TakoLinkView.withTrailingIcon(
                            mTakoLinkView.context.getString(R.string.tmr),
                            icon
                        ),
                        AwS378S0200000_19(mTakoLinkView, mutableList, 4)
                    )
                    // If the collapse view cannot be built, the expanded links stay without a
                    // control.
                    if (lessView != null) {
                        mTakoLinkView.linkContainer?.addView(lessView.view)
                    }
                }
            }
        } else {
            (this.target as TakoLinkView).bindWithinWidth(width, this.arg as List<*>?)
        }
    }
}
