/*
 * Shows a gift challenge banner with a title, icons, a level progress bar and a background.
 * updateProgress turns a GiftChallengeProgress event into a LockedGift variant chosen by status
 * and passes it to BannerUpdateAction. When both the previous and the new item are TimedTokenItem
 * with different stage gift ids, it first runs a progress animation through animateProgress.
 * setDescription and setHighlightedNumber lay out and fill the title, setBackground and
 * setBannerClickListener set up the banner, and all of them share the child views bound in init.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftChallengeProgress
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.common.utils.CollectionUtil
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import functions.PreviewGiftCheck
import listeners.BannerClickListener
import app.ui.click3.TrackingClickListener
import wrapper.ClickListenerWrapper

class GiftChallengePanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Toggleable3 {

    /**
     * Compared in updateProgress against the newly built item; no method in this class assigns it,
     * so it stays null unless set from outside.
     */
    var lastLockedGift: LockedGift? = null

    val disposables = DisposableBag()

    val endIcon: ImageView
    val titleText: ScalableTextView
    val progressBar: LevelProgressBar
    val middleIcon: ImageView
    val backgroundImage: ImageView

    /**
     * The layout is inflated into this view first because findViewById can only find the children
     * after inflation.
     */
    init {
        inflate(context, R.layout.hxd, this)
        endIcon = findViewById(R.id.kql)
        titleText = findViewById(R.id.yc3)
        progressBar = findViewById(R.id.pjo)
        middleIcon = findViewById(R.id.kr5)
        backgroundImage = findViewById(R.id.kuu)
    }

    override fun isToggleable(): Boolean = false

    /**
     * Picks a multi-line or single-line title layout by measuring the text against the screen
     * width minus 64 dp; e.g. on a 1080 px screen where 64 dp converts to 168 px, the text is
     * measured against 912 px.
     */
    fun setDescription(text: String, lockedGift: LockedGift) {
        val availableWidth = ViewVisibility4.getScreenWidth(context) -
                ViewMarginUtils.dpToPx(64).toInt()

        val lineCount = TextLineCounter.countLines(availableWidth, titleText, text)

        Logger26.log(TAG, StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("supportLongText lineCount ")
                .append(lineCount)
        ))

        // The multi-line title is bounded by constraints, faded over 22 dp at its edge, and
        // truncated or scrolled depending on the locked-gift type.
        if (lineCount > 1) {
            wrapIconInMiddle()

            // A width of 0 makes ConstraintLayout size the title from the start and end
            // constraints set in wrapIconInMiddle, so longer text gets faded and cut rather than
            // widening the view.
            titleText.layoutParams.width = 0
            titleText.isHorizontalFadingEdgeEnabled = true
            titleText.fadingEdgeLength = DisplayUtils3.dpToPx(22.0f).toInt()

            when (lockedGift) {
                is TimedTokenItem -> {
                    // TimedTokenItem titles stop with a trailing ellipsis instead of scrolling.
                    titleText.ellipsize = TextUtils.TruncateAt.END
                }
                is TimedCountItemA -> {
                    titleText.ellipsize = TextUtils.TruncateAt.MARQUEE
                    // A TextView marquee only scrolls while the view is selected, so isSelected
                    // has to be set together with the ellipsize mode.
                    titleText.isSelected = true
                    titleText.marqueeRepeatLimit = -1
                }
                else -> {
                    titleText.ellipsize = TextUtils.TruncateAt.MARQUEE
                    titleText.isSelected = true
                    titleText.marqueeRepeatLimit = -1
                }
            }
        } else {
            // The single-line title wraps its content with no end constraint, and the middle icon
            // is chained directly after it, which replaces the multi-line arrangement.
            titleText.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

            val titleParams = titleText.layoutParams as ConstraintLayout.LayoutParams
            titleParams.endToEnd = -1
            titleParams.endToStart = -1
            ViewUtils5.updateLayoutParams(titleText, titleParams)

            titleText.isHorizontalFadingEdgeEnabled = false
            titleText.fadingEdgeLength = 0
            titleText.requestLayout()

            val iconParams = middleIcon.layoutParams as ConstraintLayout.LayoutParams
            iconParams.startToEnd = titleText.id
            iconParams.endToStart = -1
            ViewUtils5.updateLayoutParams(middleIcon, iconParams)
            middleIcon.requestLayout()
        }
    }

    /**
     * Puts the middle icon just before the end icon and ends the title at the middle icon with no
     * end margin, which bounds the title's width; only the multi-line branch of setDescription
     * calls this.
     */
    private fun wrapIconInMiddle() {
        val iconParams = middleIcon.layoutParams as ConstraintLayout.LayoutParams
        iconParams.startToStart = -1
        iconParams.endToStart = endIcon.id
        ViewUtils5.updateLayoutParams(middleIcon, iconParams)

        val titleParams = titleText.layoutParams as ConstraintLayout.LayoutParams
        titleParams.endToStart = middleIcon.id
        titleParams.marginEnd = 0
        ViewUtils5.updateLayoutParams(titleText, titleParams)
    }

    /**
     * Highlights the first occurrence of number's digits with a colour span and a weight-700
     * typeface span; e.g. for the formatted text "Send 5 more" and number 5, indexOf returns 5 and
     * both spans cover index 5 up to 6.
     */
    fun setHighlightedNumber(number: Int, text: String) {
        // The highlight only appears if the formatted output contains number.toString() verbatim.
        val formatted = ViewUtils5.formatString(Locale.US, text, number)
        val spannable = SpannableString(formatted)

        try {
            // If the same digits also appear earlier in the text, that earlier spot is the one
            // highlighted. When there is no match, the index is -1, each setSpan below throws, and
            // its own catch swallows the error, leaving the text unstyled.
            val startIndex = formatted.indexOf(number.toString(), 0, false)

            try {
                spannable.setSpan(
                    ForegroundColorSpan(-1),
                    startIndex,
                    startIndex + number.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (_: Throwable) {}

            val typeface = TextStyleHelper.createTypeface(
                titleText.textSize, 700, context
            )
            val typefaceSpan = TypefaceSpan2(typeface)
            try {
                spannable.setSpan(
                    typefaceSpan,
                    startIndex,
                    startIndex + number.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (_: Throwable) {}
        } catch (e: Exception) {
            // An Exception from elsewhere in the block, for example while building the typeface,
            // is reported, and the text is still shown with whatever span was already applied.
            ErrorReporter22.reportError()
            titleText.text = spannable
            return
        }

        titleText.text = spannable
    }

    /**
     * A null event yields a null item, which BannerUpdateAction still receives.
     */
    fun updateProgress(giftId: Long, event: GiftChallengeProgress?, animate: Boolean) {
        // Cancels any animation still running on the bar before the new state is worked out.
        progressBar.clearAnimation()

        val nextLockedGift: LockedGift? = when {
            event == null -> null
            else -> {
                // The result is cast to Boolean, so a non-Boolean value throws ClassCastException.
                val isPreviewGift = PreviewGiftCheck(giftId, 0).invoke(giftId) as Boolean

                when (event.status) {
                    1 -> {
                        val challengeInfo = ChallengeProgressMapper.toChallengeInfo(event)
                        TimedFlagItem(
                            giftId = giftId,
                            isPreview = isPreviewGift,
                            stage = challengeInfo.stage,
                            status = event.status
                        )
                    }
                    2 -> {
                        val challengeInfo = ChallengeProgressMapper.toChallengeInfo(event)
                        if (isPreviewGift) {
                            var remainingPoints = 0L
                            // Sums stage totals up to and including the stage whose giftId
                            // matches; e.g. totals 100, 200 and 300 with the match on the second
                            // stage and currentPoints 120 give 300 - 120 = 180. With no match
                            // every stage is summed, and an empty stageData gives -currentPoints.
                            for (stage in event.stageData) {
                                remainingPoints += stage.totalPoints
                                if (stage.giftId == giftId) break
                            }
                            val needed = remainingPoints - event.currentPoints
                            TimedValueItem(
                                giftId = giftId,
                                currentValue = needed.toInt(),
                                stage = challengeInfo.stage,
                                status = event.status
                            )
                        } else {
                            TimedTokenItem(
                                giftId = giftId,
                                challengeInfo = challengeInfo,
                                status = event.status
                            )
                        }
                    }
                    3 -> {
                        TimedCountItemA(giftId, event.status)
                    }
                    else -> {
                        TimedCountItemB(giftId, event.status)
                    }
                }
            }
        }

        val applyUpdate = BannerUpdateAction(
            newLockedGift = nextLockedGift,
            panel = this,
            giftId = giftId,
            animate = animate
        )

        // Every case other than two TimedTokenItem values with different stage gift ids applies
        // the update at once.
        val current = lastLockedGift
        if (current != null) {
            if (current is TimedTokenItem && nextLockedGift is TimedTokenItem) {
                if (current.challengeInfo.stage.giftId != nextLockedGift.challengeInfo.stage.giftId) {
                    // Without the gift there is no diamond count to animate with, so the update is
                    // applied directly.
                    val gift = GiftManager.inst().findGiftById(giftId)
                    if (gift == null) {
                        applyUpdate.invoke()
                        return
                    }

                    gift.giftPanelBanner?.let { setBackground(it) }

                    // Progress is computed from the old challenge info: maxProgress 500,
                    // currentPoints 450 and a 100-diamond gift animate towards 550. applyUpdate is
                    // passed as the completion callback rather than called here.
                    val info = current.challengeInfo
                    val maxProgress = info.maxProgress.toFloat()
                    val newProgress = info.currentPoints.toFloat() + gift.diamondCount
                    animateProgress(
                        maxProgress = maxProgress,
                        levelProgress = newProgress,
                        previewProgress = 0L,
                        isGiftChange = false,
                        onComplete = applyUpdate
                    )
                    return
                }
            }
            applyUpdate.invoke()
        } else {
            applyUpdate.invoke()
        }
    }

    /**
     * Animates the bar from its current level to levelProgress against maxProgress. onComplete and
     * previewProgress go into a DelayedMainThreadTask that the bar receives with the animation.
     */
    fun animateProgress(
        maxProgress: Float,
        levelProgress: Float,
        previewProgress: Long,
        isGiftChange: Boolean,
        onComplete: () -> Unit
    ) {
        Logger26.log(TAG, StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("updateProgressBarFromSend  maxProgress ")
                .append(maxProgress)
                .append(" levelProgress ")
                .append(levelProgress)
                .append(" previewProgress ")
                .append(previewProgress)
                .append(" isGiftChange ")
                .append(isGiftChange)
        ))

        // The reset happens before the start value is read below, so a gift change animates from 0
        // instead of the previous level.
        if (isGiftChange) {
            progressBar.setPreviewProgress(0L)
            progressBar.levelProgress = 0.0f
        }

        progressBar.maxProgress = maxProgress
        progressBar.setLevelProgressColor(-1)

        val task = DelayedMainThreadTask(this, previewProgress, onComplete)
        progressBar.animateProgress(progressBar.levelProgress, levelProgress, task)
    }

    /**
     * Chooses the background in priority order: the banner image, then a gradient from the first
     * one or two colour strings, then the default drawable.
     */
    fun setBackground(banner: GiftPanelBanner) {
        // The image is sized from this panel's own layout params, so the panel needs layout params
        // by the time this runs.
        banner.bgImage?.let { image ->
            ViewMarginUtils.setBackgroundImage(
                backgroundImage,
                image,
                layoutParams.width,
                layoutParams.height
            )
            return
        }

        if (CollectionUtil.isListEmpty(banner.bgColors as MutableList<*>?)) {
            setBackgroundResource(R.drawable.duz)
            return
        }

        val color1 = banner.bgColors?.let { ListProtector.get(it, 0) }
        // A second colour is passed only when the list has more than one entry; otherwise
        // createGradientDrawable receives null for it.
        val color2: String? = if (banner.bgColors != null && banner.bgColors!!.size > 1) {
            banner.bgColors?.let { ListProtector.get(it, 1) }
        } else {
            null
        }

        // A missing or rejected first colour falls back to the default drawable whatever the
        // second colour is.
        if (color1 == null || !GradientBackgroundUtils.isGradientColor(color1)) {
            setBackgroundResource(R.drawable.duz)
            return
        }

        val gradientDrawable = GradientBackgroundUtils.createGradientDrawable(color1, color2)
        // If no drawable can be built, the existing background is kept.
        if (gradientDrawable != null) {
            background = gradientDrawable
        }
    }

    /**
     * Replaces any earlier click listener. BannerClickListener is wrapped in ClickListenerWrapper
     * only when the flag is on, and TrackingClickListener is always the outermost layer.
     */
    fun setBannerClickListener(schemaUrl: String) {
        Logger26.logMessage(TAG, StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("setBannerClickListener, schemaUrl = ")
                .append(schemaUrl)
        ))

        val listener = BannerClickListener(this, schemaUrl, 0)
        val safeListener = if (FeatureFlags134.isClickWrapEnabled) {
            ClickListenerWrapper(listener)
        } else {
            listener
        }

        val tracked = TrackingClickListener(safeListener)
        // When offline, the view is also handed to ViewInjector before the listener is set.
        if (OfflineChecker.networkState.isOffline()) {
            ViewInjector.instance.injectViewListener(this)
        }

        setOnClickListener(tracked)
    }

    companion object {
        private const val TAG = "GiftChallengePanel"
    }

}
