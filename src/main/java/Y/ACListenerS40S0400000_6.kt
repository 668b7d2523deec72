/*
 * Handles clicks for four kinds of views through one listener, with the branch fixed at
 * construction choosing which handler runs. The four untyped fields hold different types per
 * branch and are cast on each click. Branches 0 and 3 move a survey emoji selection from the
 * previous option row to the tapped one, record the option on the widget's view model, and then
 * either move on to a follow-up step or submit. Branch 1 logs a privilege entrance click, opens
 * the privilege center and updates its red dot. Branch 2 toggles an answer checkbox and reports
 * the answer.
 */
package Y

import common.AnswerCheckBox
import common.CascadeAnswerListener
import common.CascadeQuestionView
import common.DimenUtils
import common.HandlerUtils
import common.HybridNavigator
import common.PrivilegeLogger
import app.ui.RedDotType
import common.ServiceRegistry
import common.SurveyFullCardWidget
import common.ThemeUtils
import common.ThemedContexts
import common.ViewUtils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.api.revenue.privilege.model.PrivilegeCenterConfig
import com.bytedance.android.livesdk.chatroom.widget.RealTimeSurveyEmojiCardWidget
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.top.GiftAnchorPanelTopAssem
import com.bytedance.android.livesdk.survey.model.SurveyOption
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.debug.CascadeAnswer
import com.bytedance.android.livesdkapi.depend.model.live.debug.Question
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

/**
 * Per branch, target is the survey widget, gift panel assem or AnswerCheckBox; option is the
 * SurveyOption, Room or CascadeAnswerListener; container is the row ViewGroup, Context or
 * Question; icon is the emoji view, PrivilegeCenterConfig or CascadeQuestionView. A mismatched
 * type throws ClassCastException when clicked.
 */
class ACListenerS40S0400000_6(@JvmField var target: Any?, @JvmField var option: Any?, @JvmField var container: Any?, @JvmField var icon: Any?, @JvmField val branch: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A branch value outside 0 to 3 makes the click do nothing.
        when (branch) {
            0 -> {
                onClick0(v)
            }
            1 -> {
                onClick1(v)
            }
            2 -> {
                onClick2(v)
            }
            3 -> {
                onClick3(v)
            }
        }
    }

    private fun onClick0(v: View?) {
        val invoke = target as RealTimeSurveyEmojiCardWidget
        // Tapping the option that is already selected returns here, so it is not added to
        // selectedOptions again and no second task is scheduled.
        if (invoke.crossViewModel?.selectedOption == option as SurveyOption?) {
            return
        }
        // Failures while restyling views are swallowed, so the selection is still recorded and the
        // submit or route step still runs.
        try {
            // The previous row, null on the first tap, gets f9j and the tapped row gets f9i.
            invoke.firstGroup?.setBackgroundResource(R.drawable.f9j)
            invoke.firstGroup = container as ViewGroup
            invoke.firstGroup!!.setBackgroundResource(R.drawable.f9i)
            val invoke2 = target as RealTimeSurveyEmojiCardWidget
            // This resets the previous emoji icon by reading selectedOption before it is
            // overwritten below; moving this after that write would reset the newly tapped option
            // instead.
            invoke2.firstIcon?.setIcon(invoke2.getEmojiIconRes((invoke2.crossViewModel?.selectedOption)?.emojiId, false))
            val invoke3 = target as RealTimeSurveyEmojiCardWidget
            invoke3.firstIcon = icon as LiveIconView
            invoke3.firstIcon!!.setIcon(invoke3.getEmojiIconRes((option as SurveyOption).emojiId, true))
        } catch (_unused: Exception) {
        }
        val invoke4 = target as RealTimeSurveyEmojiCardWidget
        val data2 = invoke4.crossViewModel
        // Each distinct tap is appended, so selectedOptions can hold several options while
        // selectedOption holds only the latest.
        data2?.selectedOption = option as SurveyOption?
        data2?.selectedOptions?.add(option as SurveyOption?)
        // Only an option with a non-empty secondList on survey version 5 routes via delayTask;
        // every other tap submits via timeoutTask.
        if (!((option as SurveyOption).secondList.isNullOrEmpty())) {
            val invoke5 = target as RealTimeSurveyEmojiCardWidget
            if (invoke5.crossViewModel?.surveyData?.surveyVersion == 5L) {
                val invoke6 = target as RealTimeSurveyEmojiCardWidget
                invoke6.routePending = true
                val delayMs = invoke6.getDelayMs()
                // Clearing all handler messages drops any task queued by an earlier tap, so only
                // the latest tap's task fires; with delayMs 1500 it runs 1.5 s later, and with 0
                // or less it runs at once.
                if (delayMs > 0L) {
                    invoke6.cancelCountDown()
                    invoke6.handler.value.removeCallbacksAndMessages(null)
                    HandlerUtils.postDelayed(delayMs, invoke6.handler.value, invoke6.delayTask)
                    return
                }
                invoke6.delayTask.run()
                return
            }
        }
        val invoke7 = target as RealTimeSurveyEmojiCardWidget
        invoke7.submitPending = true
        val delayMs2 = invoke7.getDelayMs()
        if (delayMs2 > 0L) {
            invoke7.cancelCountDown()
            invoke7.handler.value.removeCallbacksAndMessages(null)
            HandlerUtils.postDelayed(delayMs2, invoke7.handler.value, invoke7.timeoutTask)
            return
        }
        invoke7.timeoutTask.run()
    }

    private fun onClick1(v: View?) {
        val giftContext = (target as GiftAnchorPanelTopAssem).getGiftContext()
        val entrance = (target as GiftAnchorPanelTopAssem).privilegeEntrance
        // The visibility flag is true only when the entrance exists and is visible to the user.
        PrivilegeLogger.logEntranceEvent(
            "click",
            "gift_panel",
            giftContext?.dataChannel,
            option as Room?,
            entrance != null && ViewUtils.isVisibleToUser(entrance))
        val invoke = target as GiftAnchorPanelTopAssem
        val context = container as Context?
        val url = PrivilegeLogger.buildPrivilegeCenterUrl(
            "gift_panel", context, option as Room?, icon as PrivilegeCenterConfig?, invoke.privilegeEntrance?.visibility == View.VISIBLE)
        // Opens the privilege center page in a hybrid container
        HybridNavigator.openUrl(ServiceRegistry.getService(IHybridContainerService::class.java), context, url)
        PrivilegeLogger.updateRedDot(
            (target as GiftAnchorPanelTopAssem).privilegeEntrance,
            (target as GiftAnchorPanelTopAssem).getGiftContext()?.dataChannel,
            RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER
        )
    }

    /**
     * The answer value comes from the clicked view's tag, so v must be non-null and tagged with a
     * CascadeAnswer.
     */
    private fun onClick2(v: View?) {
        (target as AnswerCheckBox).setChecked(!(target as AnswerCheckBox).isChecked)
        (option as CascadeAnswerListener).onAnswerSelected((container as Question).questionId, (v!!.tag as CascadeAnswer).value)
        (icon as CascadeQuestionView).refresh()
    }

    private fun onClick3(v: View?) {
        val invoke = target as SurveyFullCardWidget
        // Mirrors branch 0 for the full-card widget, but it styles rows with 8 dp rounded
        // drawables and switches pages directly without any delay.
        if (invoke.surveyViewModel?.selectedOption == option as SurveyOption?) {
            return
        }
        try {
            invoke.selectedContainer?.background =
                GradientDrawable().apply {
                    cornerRadius = DimenUtils.dpToPx(8).toFloat()
                    // The fill colour is set only when the theme attribute resolves; otherwise the
                    // drawable keeps no colour.
                    ThemeUtils.resolveColor(R.attr.zc, ThemedContexts.wrap((target as SurveyFullCardWidget).context, true))
                        ?.let { integer -> this.setColor(integer.toInt()) }
                }
            val group = container as ViewGroup
            (target as SurveyFullCardWidget).selectedContainer = group
            group.background =
                GradientDrawable().apply {
                    cornerRadius = DimenUtils.dpToPx(8).toFloat()
                    ThemeUtils.resolveColor(R.attr.zb, ThemedContexts.wrap((target as SurveyFullCardWidget).context, true))
                        ?.let { integer -> this.setColor(integer.toInt()) }
                }
            val invoke2 = target as SurveyFullCardWidget
            // As in branch 0, this must run before selectedOption is overwritten below so that it
            // resets the previous icon.
            invoke2.selectedEmoji?.setIconRes(SurveyFullCardWidget.getEmojiIconRes((invoke2.surveyViewModel?.selectedOption)?.emojiId, false))
            val invoke3 = target as SurveyFullCardWidget
            invoke3.selectedEmoji = icon as TuxIconView
            invoke3.selectedEmoji!!.setIconRes(SurveyFullCardWidget.getEmojiIconRes((option as SurveyOption).emojiId, true))
        } catch (_unused: Exception) {
        }
        (target as SurveyFullCardWidget).surveyViewModel?.selectedOption = option as SurveyOption?
        (target as SurveyFullCardWidget).surveyViewModel?.selectedOptions?.add(option as SurveyOption?)
        if (!((option as SurveyOption).secondList.isNullOrEmpty())) {
            val invoke5 = target as SurveyFullCardWidget
            if (invoke5.surveyViewModel?.surveyData?.surveyVersion == 5L) {
                (target as SurveyFullCardWidget).showSecondPage()
                return
            }
        }
        (target as SurveyFullCardWidget).showFirstPage()
    }
}
