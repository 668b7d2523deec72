/*
 * Shows a gift combo count above a vertical progress bar and animates both each time the combo
 * changes. A caller passes each new count to onComboChange. It stops every pending animation,
 * fills the count views and positions the count container. It then takes the sponsor, first-combo
 * or repeat path, which call showProgressBar, shrinkProgressBar and hideComboCount. Each animation
 * is either an AnimatorSet kept in one of three fields or, when AnimationHelper.isAnimationEnabled
 * returns true, two callbacks given to AnimationHelper.scheduleAnim under a key ending with
 * instanceId, and the three cancel methods clear both forms.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftComboNumberOptSetting
import com.ss.android.ugc.tiktok.lite.R

import kotlin.ranges.IntRange

class ComboProgressAnimationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Random per-instance id appended to every scheduleAnim and cancelAnimDelay key, so keys from
     * different views of this class differ.
     */
    val instanceId = IdGenerator.randomUuid()
    /**
     * Read only when LiveGiftComboNumberOptSetting.isControl() is false; while it is null,
     * onComboChange leaves the count text untouched on that branch.
     */
    var comboNumberOptManager: ComboNumberOptManager? = null
    var comboProgressBarContainer: ConstraintLayout? = null
    var comboCountContainer: ConstraintLayout? = null
    var comboCountTv1: TitleTextView? = null
    var comboCountBg: ImageView? = null

    var comboCountTv2: TitleTextView? = null
    var comboCountBg2: ImageView? = null
    /**
     * Each FromXml getter returns the cached field or looks the view up by id and caches it; a
     * null lookup is not cached, so later calls search again.
     */
    val comboCountBg2FromXml: ImageView?
        get() = this.comboCountBg2 ?: (findViewById<View>(R.id.dxw) as ImageView?).also { this.comboCountBg2 = it }

    val comboCountBgFromXml: ImageView?
        get() = this.comboCountBg ?: (findViewById<View>(R.id.dxu) as ImageView?).also { this.comboCountBg = it }

    val comboCountContainerFromXml: ConstraintLayout?
        get() = this.comboCountContainer ?: (findViewById<View>(R.id.dxx) as ConstraintLayout?).also { this.comboCountContainer = it }

    val comboCountTv1FromXml: TitleTextView?
        get() = this.comboCountTv1 ?: (findViewById<View>(R.id.dy1) as TitleTextView?).also { this.comboCountTv1 = it }

    val comboCountTv2FromXml: TitleTextView?
        get() = this.comboCountTv2 ?: (findViewById<View>(R.id.dy2) as TitleTextView?).also { this.comboCountTv2 = it }

    val comboProgressBarContainerFromXml: ConstraintLayout?
        get() = this.comboProgressBarContainer ?: (findViewById<View>(R.id.dy8) as ConstraintLayout?).also { this.comboProgressBarContainer = it }

    /**
     * Holds the grow animation from showProgressBar and also the shrink animation from
     * shrinkProgressBar, so cancelEnterAnimation stops either one.
     */
    var enterAnimator: AnimatorSet? = null
    var exitAnimator: AnimatorSet? = null
    var afterSponsorAnimator: AnimatorSet? = null

    init {
        ViewUtils2.inflateInto(R.layout.fz3, ViewUtils2.layoutInflater(context), this)
        try {
            // The typeface is loaded once and kept in the companion for later instances; any
            // exception, such as a missing asset, is logged and the views keep the layout's font.
            val typeFace = fontTypeface ?: Typeface.createFromAsset(context.assets, "font/ttlive_base_gift_combo_font.ttf").also { fontTypeface = it }
            comboCountTv1FromXml?.setTypeface(typeFace)
            comboCountTv2FromXml?.let { view ->
                SpanUtils.applyTypeface(700, view)
                // Keeps whatever typeface applyTypeface left on the view and adds italic style to
                // it.
                view.setTypeface(view.getTypeface(), Typeface.ITALIC)
            }
        } catch (e: Exception) {
            ViewUtils2.logException(e)
            Logger20.error("ComboProgressAnimationView", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("load font asset exception: ").append(e.message)))
        }
    }

    fun cancelAfterSponsorAnimation() {
        // Listeners are removed before cancel so callbacks on the set, such as
        // ProgressAfterSponsorListener, are not told about the cancelled run.
        if (this.afterSponsorAnimator?.isRunning == true) {
            afterSponsorAnimator?.removeAllListeners()
            afterSponsorAnimator?.cancel()
        }
        // The field is cleared and the scheduled work under the same key is cancelled even when
        // the set was not running, which covers the scheduleAnim form too.
        afterSponsorAnimator = null
        AnimationHelper.cancelAnimDelay(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("progress_after_sponsor_").append(this.instanceId)))
    }

    fun cancelExitAnimation() {
        if (this.exitAnimator?.isRunning == true) {
            exitAnimator?.removeAllListeners()
            exitAnimator?.cancel()
        }
        this.exitAnimator = null
        AnimationHelper.cancelAnimDelay(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("progress_combo_exit_anim_").append(this.instanceId)))
    }

    fun cancelEnterAnimation() {
        if (this.enterAnimator?.isRunning == true) {
            enterAnimator?.removeAllListeners()
            enterAnimator?.cancel()
        }
        this.enterAnimator = null
        // Besides its own key this cancels progress_exit_anim_, the key shrinkProgressBar
        // schedules under; cancelExitAnimation covers only hideComboCount's key.
        AnimationHelper.cancelAnimDelay(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("progress_enter_anim_").append(this.instanceId)))
        AnimationHelper.cancelAnimDelay(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("progress_exit_anim_").append(this.instanceId)))
    }

    fun onComboChange(comboCount: Int, duration: Long, afterSponsor: Boolean, restartProgress: Boolean) {
        // All pending animations of this view stop first, so the new count starts from whatever
        // values they left.
        cancelEnterAnimation()
        cancelExitAnimation()
        cancelAfterSponsorAnimation()
        this.comboProgressBarContainerFromXml?.let { layout ->
            ViewUtils2.setViewAlpha(layout, 1f)
        }
        // In the control group the plain number goes into the first text view, and no visibility
        // is changed.
        if (LiveGiftComboNumberOptSetting.isControl()) {
            comboCountTv1FromXml?.text = comboCount.toString()
        } else {
            val comboNumberOptManager = this.comboNumberOptManager
            comboNumberOptManager?.getComboNumberInfo(comboCount)?.let { info ->
                if (info.text != null) {
                    comboCountTv1FromXml?.let { ViewUtils.setGone(it) }
                    comboCountBgFromXml?.let { ViewUtils.setGone(it) }
                    comboCountTv2FromXml?.let { ViewUtils.setVisible(it) }
                    comboCountBg2FromXml?.let { ViewUtils.setVisible(it) }
                    comboCountTv2FromXml?.text = info.text
                    comboCountTv2FromXml?.setTextSize(TypedValue.COMPLEX_UNIT_PX, info.textSize)
                    comboCountTv2FromXml?.let { view ->
                        view.layoutParams?.let { params ->
                            params.width = info.widthPx
                            comboCountTv2FromXml?.let { ViewUtils2.setViewLayoutParams(it, params) }
                            comboCountTv2FromXml?.requestLayout()
                        }
                    }
                    comboCountBg2FromXml?.let { imageView ->
                        imageView.layoutParams?.let { params ->
                            params.width = info.widthPx
                            ViewUtils2.setViewLayoutParams(imageView, params)
                            imageView.requestLayout()
                        }
                    }
                } else {
                    // Without text the first pair is shown again, filled with info.comboCount
                    // rather than the comboCount argument.
                    comboCountTv1FromXml?.let { ViewUtils.setVisible(it) }
                    comboCountBgFromXml?.let { ViewUtils.setVisible(it) }
                    comboCountTv1FromXml?.text = info.comboCount.toString()
                    comboCountTv2FromXml?.let { ViewUtils.setGone(it) }
                    comboCountBg2FromXml?.let { ViewUtils.setGone(it) }
                }
            }
        }
        cancelExitAnimation()
        // dynamicOffset is the lowered position hideComboCount moves the count container to.
        val dynamicOffset: Float = ComboProgressAnimationView.dynamicOffset
        // Reset the count position when it is still near its start or this is the first combo
        if ((this.comboCountContainerFromXml?.translationY?.toInt() in IntRange(
                0,
                dynamicOffset.toInt()
            )) || comboCount <= 1
        ) {
            this.comboCountContainerFromXml?.let { layout ->
                ViewUtils2.setViewTranslationY(layout, 0f)
            }
        }
        // Each combo then lifts the count 1dp while its translation is at or above -30dp. Example:
        // reset to 0 gives -1dp; a count at -5dp is outside the reset range, so it goes to -6dp;
        // once below -30dp it stays put.
        comboCountContainerFromXml!!.let {
            if (it.translationY >= dynamicOffsetThreshold) {
                ViewUtils2.setViewTranslationY(it, it.translationY - extraComboCountSpeed)
            }
        }
        // The sponsor path grows the bar from 0.2 scale and half alpha and brings the count up
        // from dynamicOffset to 0 over 300ms with an ease-out curve. It returns without
        // hideComboCount; after the animator, ProgressAfterSponsorListener takes over, while the
        // scheduled form calls shrinkProgressBar(duration) in its second callback.
        if (afterSponsor) {
            Logger20.debug("ComboProgressAnimationView", "onComboChange after sponsor $duration")
            Logger20.debug("ComboProgressAnimationView", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("showProgressBarAfterSponsor ").append(duration)))
            cancelEnterAnimation()
            cancelExitAnimation()
            cancelAfterSponsorAnimation()
            if (AnimationHelper.isAnimationEnabled(getContext())) {
                AnimationHelper.scheduleAnim(
                    StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("progress_after_sponsor_").append(this.instanceId)),
                    300L,
                    {
                        comboProgressBarContainerFromXml?.scaleY = 1.0f
                        comboCountContainerFromXml?.let { layout ->
                            ViewUtils2.setViewTranslationY(layout, 0f)
                        }
                    },
                    { shrinkProgressBar(duration) }
                )
            } else {
                afterSponsorAnimator = AnimatorSet()
                comboProgressBarContainerFromXml?.pivotY = ResourceUtils4.dpToPx(110.0f)
                val ofFloat = ObjectAnimator.ofFloat(comboProgressBarContainerFromXml, View.SCALE_Y, 0.2f, 1.0f)
                val ofFloat2 = ObjectAnimator.ofFloat(comboProgressBarContainerFromXml, View.ALPHA, 0.5f, 1.0f)
                val ofFloat3 = ObjectAnimator.ofFloat(comboCountContainerFromXml, View.TRANSLATION_Y, dynamicOffset, 0.0f)
                val ofFloat4 = ObjectAnimator.ofFloat(comboCountContainerFromXml, View.ALPHA, 0.5f, 1.0f)
                this.afterSponsorAnimator?.playTogether(ofFloat, ofFloat2, ofFloat3, ofFloat4)
                this.afterSponsorAnimator?.duration = 300L
                this.afterSponsorAnimator?.interpolator = PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f)
                this.afterSponsorAnimator?.addListener(ProgressAfterSponsorListener(this, duration))
                this.afterSponsorAnimator?.start()
            }
            return
        }
        // A first combo only brings the bar in; the count stays where the reset above put it.
        if (comboCount == 1) {
            Logger20.debug("ComboProgressAnimationView", "onComboChange first combo $duration")
            showProgressBar(duration)
            return
        }
        Logger20.debug("ComboProgressAnimationView", "onComboChange on combo $duration")
        // restartProgress picks between growing the bar again and shrinking it at once; either way
        // the count then slides away over the same duration.
        if (restartProgress) {
            showProgressBar(duration)
        } else {
            shrinkProgressBar(duration)
        }
        hideComboCount(duration)
    }

    /**
     * Replaces the cached view; passing null makes the getter look the view up again on its next
     * call.
     */
    fun setComboCountBg2FromXml(imageView: ImageView?) {
        this.comboCountBg2 = imageView
    }

    fun setComboCountBgFromXml(imageView: ImageView?) {
        this.comboCountBg = imageView
    }

    fun setComboCountContainerFromXml(constraintLayout: ConstraintLayout?) {
        this.comboCountContainer = constraintLayout
    }

    fun setComboCountTv1FromXml(titleTextView: TitleTextView?) {
        this.comboCountTv1 = titleTextView
    }

    fun setComboCountTv2FromXml(titleTextView: TitleTextView?) {
        this.comboCountTv2 = titleTextView
    }

    fun setComboProgressBarContainerFromXml(constraintLayout: ConstraintLayout?) {
        this.comboProgressBarContainer = constraintLayout
    }

    /**
     * Slides the count container from its current translation down to dynamicOffset over duration
     * with an ease-in curve. The scheduled form waits 200ms plus duration and only applies the
     * final position; a duration of 3000 gives a 3200ms delay.
     */
    fun hideComboCount(duration: Long) {
        cancelExitAnimation()
        if (AnimationHelper.isAnimationEnabled(getContext())) {
            AnimationHelper.scheduleAnim(
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("progress_combo_exit_anim_").append(this.instanceId)),
                200 + duration,
                null,
                {
                    comboCountContainerFromXml?.let { layout ->
                        ViewUtils2.setViewTranslationY(layout, dynamicOffset)
                    }
                }
            )
            return
        }
        exitAnimator = AnimatorSet()
        val ofFloat = ObjectAnimator.ofFloat(comboCountContainerFromXml, View.TRANSLATION_Y, comboCountContainerFromXml!!.translationY, dynamicOffset)
        exitAnimator?.playTogether(ofFloat)
        exitAnimator?.interpolator = PathInterpolator(0.66f, 0.0f, 0.86f, 0.0f)
        exitAnimator?.duration = duration
        exitAnimator?.start()
    }

    /**
     * Grows the bar from 0.2 to full scale over 200ms. After the animator, ProgressEnterListener
     * receives duration. The scheduled form sets full scale and calls shrinkProgressBar(duration)
     * from its second callback.
     */
    fun showProgressBar(duration: Long) {
        cancelEnterAnimation()
        cancelAfterSponsorAnimation()
        if (AnimationHelper.isAnimationEnabled(getContext())) {
            AnimationHelper.scheduleAnim(
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("progress_enter_anim_").append(this.instanceId)),
                200L,
                { comboProgressBarContainerFromXml?.scaleY = 1.0f },
                { shrinkProgressBar(duration) }
            )
            return
        }
        enterAnimator = AnimatorSet()
        comboProgressBarContainerFromXml?.pivotY = ResourceUtils4.dpToPx(110.0f)
        val ofFloat = ObjectAnimator.ofFloat(comboProgressBarContainerFromXml, View.SCALE_Y, 0.2f, 1.0f)
        enterAnimator?.playTogether(ofFloat)
        enterAnimator?.duration = 200L
        enterAnimator?.interpolator = PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f)
        enterAnimator?.addListener(ProgressEnterListener(this, duration))
        enterAnimator?.start()
    }

    /**
     * Shrinks the bar from full scale to 0.2 over duration with an ease-in curve, anchored at its
     * bottom edge. It is stored in enterAnimator and scheduled under progress_exit_anim_, so
     * cancelEnterAnimation is what stops it.
     */
    fun shrinkProgressBar(duration: Long) {
        cancelEnterAnimation()
        cancelAfterSponsorAnimation()
        if (AnimationHelper.isAnimationEnabled(getContext())) {
            AnimationHelper.scheduleAnim(
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("progress_exit_anim_").append(this.instanceId)),
                200 + duration,
                {
                    comboProgressBarContainerFromXml?.let { layout ->
                        layout.pivotY = layout.height.toFloat()
                    }
                },
                { comboProgressBarContainerFromXml?.scaleY = 0.2f }
            )
            return
        }
        enterAnimator = AnimatorSet()
        // Before layout the height is 0, which puts the pivot at the top edge.
        comboProgressBarContainerFromXml?.pivotY = comboProgressBarContainerFromXml?.height?.toFloat() ?: 0.0f
        val ofFloat = ObjectAnimator.ofFloat(comboProgressBarContainerFromXml, View.SCALE_Y, 1.0f, 0.2f)
        enterAnimator?.playTogether(ofFloat)
        enterAnimator?.interpolator = PathInterpolator(0.66f, 0.0f, 0.86f, 0.0f)
        enterAnimator?.duration = duration
        enterAnimator?.start()
    }

    companion object {
        /**
         * Shared by every instance once the first one has loaded the font.
         */
        var fontTypeface: Typeface? = null
        /**
         * Converted to pixels once, when the companion initializes; onComboChange stops lifting
         * the count once its translation drops below this value.
         */
        val dynamicOffsetThreshold = ResourceUtils4.dpToPx(-30f)
        val dynamicOffset = ResourceUtils4.dpToPx(34f)
        /**
         * Step by which each combo lifts the count container in onComboChange.
         */
        val extraComboCountSpeed = ResourceUtils4.dpToPx(1f)
    }
}
