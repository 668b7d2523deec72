/*
 * Routes animation frames for sheet and list items to one of four handlers, picked by i. The
 * object each handler needs arrives through target and extra. Cases 0 and 1 hand setUI a new
 * AwS378S0200000_19 built from extra, the animator and a number that differs between the two
 * cases. Case 2 resizes a sheet view and reports progress to its fragment. Case 3 pushes integer
 * progress to an image item, but only while that item still shows the image the animation belongs
 * to.
 */
package app.anim

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import app.ui.AnswerImageListItem
import app.ui.ClickEventListener
import app.ui.StringBuilderUtils
import app.ui.TakoMultiConversationExperiment
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.list.TakoAnswerImageListItemAssem
import com.ss.android.ugc.aweme.tako.otherpage.settings.ui.TakoSettingsOperationItemAssem
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSheetFragment
import kotlin.jvm.internal.AwS378S0200000_19

open class TakoAnimatorUpdateListener(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    // Selects which update handler below runs
    @JvmField val i: Int,
) : ValueAnimator.AnimatorUpdateListener {

    fun updateOperationItemUi(valueAnimator: ValueAnimator) {
        (target as ClickEventListener).setUI(AwS378S0200000_19(extra as TakoSettingsOperationItemAssem, valueAnimator, 153))
    }

    fun updateOperationItemUiAlternate(valueAnimator: ValueAnimator) {
        (target as ClickEventListener).setUI(AwS378S0200000_19(extra as TakoSettingsOperationItemAssem, valueAnimator, 154))
    }

    fun updateSheetHeight(valueAnimator: ValueAnimator) {
        val view = target as View
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        // Height follows the animated Int, and setLayoutParams applies the changed params.
        layoutParams.height = valueAnimator.animatedValue as Int
        ViewUtils5.setLayoutParams(view, layoutParams)
        if (!TakoMultiConversationExperiment.isMultiConversationEnabled()) {
            val view2 = target as View
            // Top padding grows with the fraction and is truncated to Int. A holder value of 200
            // at fraction 0.5 gives 100 px. The other three paddings are kept as they are.
            val v = (((extra as TakoSheetFragment).extraHolder.value as Number).toInt() * valueAnimator.animatedFraction).toInt()
            view2.setPadding(view2.paddingLeft, v, view2.paddingRight, view2.paddingBottom)
        }
        (extra as TakoSheetFragment).onSheetOffset(valueAnimator.animatedFraction)
    }

    fun updateImageProgress(valueAnimator: ValueAnimator) {
        val takoAnswerImageListItemAssem = target as TakoAnswerImageListItemAssem
        val answerImageListItem = extra as AnswerImageListItem
        // Ignore updates that belong to an image other than the one currently shown
        if (takoAnswerImageListItemAssem.currentKey != StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(answerImageListItem.imageData.imageKey()).append('#').append(answerImageListItem.itemKey))) {
            return
        }
        val animatedValue = valueAnimator.animatedValue
        // Non-Int values are ignored. If progressView is null, the progress is still saved through
        // saveProgress.
        if (animatedValue is Int) {
            val imageProgressView = takoAnswerImageListItemAssem.progressView
            if (imageProgressView != null) {
                imageProgressView.setProgress(animatedValue)
            }
            takoAnswerImageListItemAssem.saveProgress(animatedValue)
        }
    }

    final override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (i) {
            0 -> updateOperationItemUi(valueAnimator)
            1 -> updateOperationItemUiAlternate(valueAnimator)
            2 -> updateSheetHeight(valueAnimator)
            3 -> updateImageProgress(valueAnimator)
            else -> return
        }
    }
}
