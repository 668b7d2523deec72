package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Property
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import Y.LiveCallbackConsumer2
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.math.max
import X._03s5
import X._0sik
import X._0sld
import X._0srB

class LabelGeniusView(override var root: ViewGroup, override var geniusId: String, private val animationEnabled: Boolean) : ConstraintLayout(root.context), GeniusView<LabelGeniusModel> {
    override fun setGeniusModel(value: LabelGeniusModel) {
        model = value
    }

    override fun getGeniusModel(): LabelGeniusModel? {
        return model
    }

    private var model: LabelGeniusModel? = null

    private val boardTitleView: ScalableTextView2
    private val countDownView: ScalableTextView2
    private val remainTimeView: ScalableTextView2
    private val addTimeView: ScalableTextView2

    private var addTimeDisposable: _03s5? = null


    private val animDelay = 1400L

    private var config: LabelGeniusConfigNew? = null

    init {
        View.inflate(root.context, R.layout.hb4, this).run {
            boardTitleView = findViewById(R.id.bfu) as ScalableTextView2
            countDownView = findViewById(R.id.bfq) as ScalableTextView2
            remainTimeView = findViewById(R.id.bfs) as ScalableTextView2
            addTimeView = findViewById(R.id.bfr) as ScalableTextView2
        }

        val params = createLayoutParams(rootRegion = Rect(6.dp, 5.dp, 0, 0))
        ViewAttachTracker.track(this)
        layoutParams = params
        root.clipChildren = false
    }

    override val logTag: String
        get() = "LabelGeniusView"

    override fun isVisible(): Boolean {
        return parent != null
    }

    override fun onDestroy() {
    }

    private fun getOngoingRemainTimeInSeconds(config: LabelGeniusConfigNew?, delayInSeconds: Long = 0L) : Long? {
        config?.let {
            it.passTimeInTimeMsAction?.invoke()?.let {
                val remainTime = if(config?.countDownState == CountDownState.RUNNING_STATE_SHOW_TIME) {
                    it/1000
                } else {
                    (((config?.countDownTimer ?: 0L) + delayInSeconds) * 1000 - it.toLong()) / 1000
                }
                log("getOngoingRemainTimeInSeconds config.boardType:" + config?.countDownState + " remainTime = " + remainTime)
                return remainTime
            }
        }
        return null
    }

    override fun updateByGeniusModel(geniusModel: LabelGeniusModel,
                                     containerId: String?, initAnim: Boolean, callback: Function2<*, *, *>?) {
        super.updateByGeniusModel(geniusModel, containerId, initAnim, callback)
        translationZ = geniusModel.location.translationZ

        val c = geniusModel.switchable as? LabelGeniusConfigNew
        config = c
        if (isTrue(c?.isVisible) && c?.countDownState != CountDownState.NOT_RUNNING_STATE) {
            setVisibleOrGone(this, true)
            if (addTimeDisposable != null && addTimeDisposable?.isDisposed() == false) {
                log("updateByGeniusModel ui not update as isAddTimeAnimationRunning")
            } else {
                if (isTrue(c?.forceHide)) {
                    setVisibleOrGone(countDownView, false)
                    setVisibleOrGone(remainTimeView, false)
                    setVisibleOrGone(addTimeView, false)
                } else if (c?.countDownState == CountDownState.RUNNING_STATE_WITH_COUNT_DOWN_ANIAMTION) {
                    updateCountDownText(true)
                } else if (c?.countDownState == CountDownState.RUNNING_STATE_SHOW_TIME) {
                    setVisibleOrGone(remainTimeView, false)
                    setVisibleOrGone(addTimeView, false)
                    updateCountDownText(false)
                } else if (c?.countDownState == CountDownState.RUNNING_STATE_WITHOUT_COUNT_DOWN) {
                    setVisibleOrGone(countDownView, false)
                    setVisibleOrGone(remainTimeView, false)
                    setVisibleOrGone(addTimeView, false)
                } else {
                    setVisibleOrGone(boardTitleView, false)
                    setVisibleOrGone(countDownView, false)
                    setVisibleOrGone(remainTimeView, false)
                    setVisibleOrGone(addTimeView, false)
                }

                val text = c?.boardTitle
                if (c != null && text != null && text.isNotEmpty()) {
                    ViewUtils5.setVisibility(boardTitleView, View.VISIBLE)
                    boardTitleView.text = c.boardTitle
                    config?.let {
                        it.boardTitleColor?.let { boardTitleView.setTextColor(it) }
                    }
                    config?.let {
                        it.boardTextSize?.let { boardTitleView.setTextSize(it) }
                    }

                } else {
                    ViewUtils5.setVisibility(boardTitleView, View.GONE)
                }

                if (c == null || c.addSeconds <= 0) {
                    setVisibleOrGone(addTimeView, false)
                } else if (addTimeDisposable == null || addTimeDisposable?.isDisposed() == true) {
                    val addSeconds = c.addSeconds

                    if (!animationEnabled) {
                        addTimeView.text = formatAddTime(addSeconds)
                        ViewUtils5.setVisibility(addTimeView, View.VISIBLE)
                        // Hide the added time again after two seconds
                        addTimeDisposable = _0sld.LJLJJI(2L, TimeUnit.SECONDS)
                            .LJIIL(IoMainSchedulerTransformer())
                            .LJJLJLI(
                                {
                                },
                                {
                                },
                                {
                                    setVisibleOrGone(addTimeView, false)
                                }
                            )
                    } else {
                        val addTimeAnimation = AnimatorSet()
                        addTimeView.text = formatAddTime(addSeconds)
                        ViewUtils5.setAlpha(addTimeView, 1f)
                        ViewUtils5.setTranslationY(countDownView, 0f)
                        ViewUtils5.setAlpha(remainTimeView, 1f)
                        ViewUtils5.setTranslationY(remainTimeView, 0f)
                        addTimeView.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        ViewUtils5.setVisibility(addTimeView, View.VISIBLE)
                        val addTimeViewHeight = addTimeView.measuredHeight.toFloat()
                        ViewUtils5.setTranslationY(addTimeView, addTimeViewHeight)

                        val addTimeAnim = floatAnimator(addTimeView, View.TRANSLATION_Y, addTimeViewHeight, 0f)
                        addTimeAnim.duration = 400L

                        val countDownViewHeight = countDownView.height.toFloat()
                        val timerAnim =
                            floatAnimator(countDownView, View.TRANSLATION_Y, 0f, -countDownViewHeight)
                        timerAnim.duration = 280L

                        ViewUtils5.setVisibility(remainTimeView, View.VISIBLE)
                        remainTimeView.setTextColor(-14625300)
                        remainTimeView.text = formatSeconds(
                            max(
                                0L,
                                getOngoingRemainTimeInSeconds(c, addSeconds) ?: 0L
                            )
                        )
                        ViewUtils5.setTranslationY(remainTimeView, countDownViewHeight)
                        val remainTimeAnim =
                            floatAnimator(remainTimeView, View.TRANSLATION_Y, countDownViewHeight, 0f)
                        remainTimeAnim.duration = 280L
                        remainTimeAnim.addListener(object: BaseAnimatorListener2() {
                            override fun onAnimationEnd(animator: Animator) {
                                if (animator !== remainTimeAnim) {
                                    return
                                }
                                val text = remainTimeView.text
                                if (text != null && text is Spannable) {
                                    text.setSpan(
                                        ForegroundColorSpan(-1),
                                        0,
                                        1,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    text.setSpan(
                                        ForegroundColorSpan(-1),
                                        2,
                                        3,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        })
                        val addTimeDownAnimation =
                            floatAnimator(addTimeView, View.TRANSLATION_Y, 0f, -addTimeViewHeight * 2f)
                        addTimeDownAnimation.duration = 400L

                        val addTimeInvisiableAnimator =
                            floatAnimator(addTimeView, View.ALPHA, 1f, 0f)
                        addTimeInvisiableAnimator.duration = 200L

                        addTimeAnimation.play(timerAnim).with(remainTimeAnim)
                            .with(addTimeDownAnimation).with(addTimeInvisiableAnimator)
                            .after(animDelay).after(addTimeAnim)
                        addTimeAnimation.addListener(object : BaseAnimatorListener2() {
                            override fun onAnimationEnd(animator: Animator) {
                                setVisibleOrGone(addTimeView, false)
                            }
                        })
                        // Start the add-time animation on the main thread
                        addTimeDisposable = _0sik.LJII {
                            if (!addTimeAnimation.isRunning) {
                                addTimeAnimation.start()
                            }
                        }.LJJIJ(_0srB.LIZIZ())
                            .LJJIIJ(LiveCallbackConsumer2(this, 172))
                    }
                }

                addTimeView.setTextColor(DisplayUtils3.parseColorOr(-16776961, "#FF61FFED"))
            }

        } else {
            VisibilityUtils.setVisibility(View.INVISIBLE, this)
        }

        config = c
    }

    override fun removeByGeniusModel(model: GeniusModel) {
        super.removeByGeniusModel(model)
        setVisibleOrGone(this, false)
    }

    override fun updateByAnimation(animations: List<*>, model: GeniusModel, callback: Function2<*, *, *>?) {
        throw UnsupportedOperationException("BoardGeniusModel can not updateByAnimation")
    }

    override fun isInteractive(): Boolean {
        return false
    }

    private fun updateCountDownText(needMS: Boolean = false) {
        setVisibleOrGone(countDownView, true)
        config?.let {
            countDownView.setTextColor(it.boardColor)
        }
        val remainTime = getOngoingRemainTimeInSeconds(config)
        if(remainTime == null) {
            setVisibleOrGone(countDownView, false)
        } else {
            setVisibleOrGone(countDownView, true)
            if (remainTime < 0) {
                countDownView.text = formatCountDown(needMS, 0L)
            } else {
                if (config?.countDownState != CountDownState.RUNNING_STATE_WITH_COUNT_DOWN_ANIAMTION ||
                    remainTime > 10) {
                    countDownView.text = formatCountDown(needMS, remainTime)
                } else {
                    countDownView.text = formatCountDown(needMS, remainTime)
                    countDownView.setTextColor(config?.countDownColor?:Color.BLUE)
                    if (animationEnabled) {
                        // Pulse the last seconds: scale up, then back to normal size
                        val onScaleEnd = AFwS205S0000000_26.`get$arr$`(293)
                        val scaleUpX = ObjectAnimator.ofFloat(countDownView, View.SCALE_X, 1.0f, 1.3f)
                        scaleUpX.duration = 250L
                        val scaleDownX = ObjectAnimator.ofFloat(countDownView, View.SCALE_X, 1.3f, 1.0f)
                        scaleDownX.duration = 250L
                        val scaleUpY = ObjectAnimator.ofFloat(countDownView, View.SCALE_Y, 1.0f, 1.3f)
                        scaleUpY.duration = 250L
                        val scaleDownY = ObjectAnimator.ofFloat(countDownView, View.SCALE_Y, 1.3f, 1.0f)
                        scaleDownY.duration = 250L
                        val scaleAnimation = AnimatorSet()
                        scaleAnimation.play(scaleUpX).with(scaleUpY)
                        scaleAnimation.play(scaleDownX).with(scaleDownY).after(scaleUpX)
                        scaleAnimation.addListener(ScaleAnimatorListener(scaleAnimation, onScaleEnd, scaleAnimation, onScaleEnd))
                        scaleAnimation.start()
                    }
                }
            }
        }
    }


    private fun floatAnimator(target: ScalableTextView2, property: Property<View, Float>, vararg data: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(target, property, *data.copyOf()).apply {
            interpolator = LinearInterpolator()
        }
    }

    private fun formatCountDown(needMS: Boolean = false, s: Long): String {
        var s = s
        if (needMS) {
            return formatSeconds(s)
        }
        val minute = s / 60
        s %= 60
        return if (s < 10) {
            StringBuilder().apply {
                append(minute)
                append(":0")
                append(s)
            }.toString()
        } else {
            StringBuilder().apply {
                append(minute)
                append(':')
                append(s)
            }.toString()
        }
    }

    companion object {
        private fun formatSeconds(s: Long): String {
            if (s > 10) {
                var s = s
                val minute = s / 60
                s %= 60
                return if (s < 10) {
                    StringBuilder().apply {
                        append(minute)
                        append(":0")
                        append(s)
                    }.toString()
                } else {
                    StringBuilder().apply {
                        append(minute)
                        append(":")
                        append(s)
                    }.toString()
                }
            }
            return if (s < 0) "0" else s.toString()
        }

        private fun formatAddTime(s: Long): String {
            if (s < 60) {
                return DisplayUtils3.getStringResource(R.string.vjx)
            }
            return StringFormatter.format(DisplayUtils3.getStringResource(R.string.vjy), s / 60)
        }
    }
}
