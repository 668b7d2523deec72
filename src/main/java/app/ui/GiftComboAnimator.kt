package app.ui

import android.view.View
import app.runnable.ComboEndRunnable
import app.runnable.ComboStartRunnable
import com.bytedance.android.livesdk.livesetting.broadcast.LiveGiftComboSizeElevationSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftComboNumberOptSetting
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS189S0000000_13
import kotlin.jvm.internal.AwS21S0100001_13
import kotlin.jvm.internal.AwS224S0300000_13
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS407S0200000_13
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS9S0200001_13
import kotlin.math.min

class GiftComboAnimator(host: ComboButtonView) {
    val host: ComboButtonView = host
    var comboScale: Float = 1.0f
    val sessionId: String = UuidUtil.randomUuid()
    var numberAnimEnabled: Boolean = true
    val progressView: GiftComboRippleView?
    val glowView: View?
    val ringView: ProgressRingView?
    val buttonViewRef: GiftComboButtonView?
    val numberViewRef: GiftComboNumberView?
    var state: Int = 0
    var appearAnim: AnimatorHandle? = null
    var countdownAnim: AnimatorHandle? = null
    var buttonAnim: AnimatorHandle? = null
    var numberAnim: AnimatorHandle? = null
    var ringAnim: AnimatorHandle? = null

    init {
        host.inflateContent()
        progressView = host.findViewById(R.id.dy_)
        glowView = host.findViewById(R.id.dxn)
        ringView = host.findViewById(R.id.dxs)
        buttonViewRef = host.findViewById(R.id.dxp)
        numberViewRef = host.findViewById(R.id.dxz)
        if (numberViewRef != null) {
            numberViewRef.comboNumberOptManager = host.comboNumberOptManager
        }
        if (LiveGiftComboSizeElevationSetting.getEnable()) {
            host.findViewById<View>(R.id.dxt).setPadding(0, 0, 0, 0)
        }
    }

    fun resetAppear() {
        if (appearAnim != null && appearAnim!!.isActive) {
            appearAnim!!.cancel()
            appearAnim = null
        }
        ComboViewHelper.cancelAnimDelay("new_combo_appear_anim_$sessionId")
    }

    fun resetNumber() {
        if (numberAnim != null && numberAnim!!.isActive) {
            numberAnim!!.cancel()
            numberAnim = null
        }
        if (numberViewRef != null) {
            numberViewRef!!.comboScale = comboScale
            ViewAttachTracker.ensureAttached(numberViewRef)
            numberViewRef!!.setScaleX(numberViewRef!!.comboScale)
            ViewAttachTracker.ensureAttached(numberViewRef)
            numberViewRef!!.setScaleY(numberViewRef!!.comboScale)
        }
    }

    fun resetCountdown() {
        if (countdownAnim != null && countdownAnim!!.isActive) {
            countdownAnim!!.cancel()
            countdownAnim = null
        }
        if (numberViewRef != null) {
            ViewAttachTracker.ensureAttached(numberViewRef)
            numberViewRef!!.setAlpha(1.0f)
        }
        ringView?.setProgress(360.0f)
        ComboViewHelper.cancelAnimDelay("new_combo_countdown_anim_$sessionId")
    }

    fun resetButton() {
        if (buttonAnim != null && buttonAnim!!.isActive) {
            buttonAnim!!.cancel()
            buttonAnim = null
        }
        if (buttonViewRef != null) {
            buttonViewRef!!.scale = comboScale
            ViewAttachTracker.ensureAttached(buttonViewRef)
            buttonViewRef!!.setScaleX(buttonViewRef!!.scale)
            ViewAttachTracker.ensureAttached(buttonViewRef)
            buttonViewRef!!.setScaleY(buttonViewRef!!.scale)
        }
        if (buttonViewRef != null) {
            ViewAttachTracker.ensureAttached(buttonViewRef)
            buttonViewRef!!.setAlpha(1.0f)
        }
        if (glowView != null) {
            ViewUtils.setViewScaleX(glowView, 1.0f)
            ViewUtils.setViewScaleY(glowView, 1.0f)
            ViewUtils.setViewAlpha(glowView, 1.0f)
        }
    }

    fun resetViews() {
        if (buttonViewRef != null) {
            ViewAttachTracker.ensureAttached(buttonViewRef)
            buttonViewRef!!.setScaleX(1.0f)
            ViewAttachTracker.ensureAttached(buttonViewRef)
            buttonViewRef!!.setScaleY(1.0f)
        }
        if (ringView != null) {
            ringView!!.setScale(1.0f)
            ringView!!.setBorderWidth(
                DimensionUtils2.toPx(DpConverter2.toDp(3))
            )
            ringView!!.setBorderAlpha(255)
        }
        if (progressView != null) {
            ViewAttachTracker.ensureAttached(progressView)
            progressView!!.setAlpha(1.0f)
        }
        if (numberViewRef != null) {
            ViewAttachTracker.ensureAttached(numberViewRef)
            numberViewRef!!.setScaleX(1.0f)
            ViewAttachTracker.ensureAttached(numberViewRef)
            numberViewRef!!.setScaleY(1.0f)
        }
    }

    fun startCountdown(callback: Runnable?) {
        if (ringView == null) {
            return
        }
        resetCountdown()
        if (state != 0) {
            if (ringAnim != null && ringAnim!!.isActive) {
                ringAnim!!.cancel()
                ringAnim = null
            }
            val anim = AnimatorFactory.create(AwS575S0100000_13(this, 882))
            anim.start()
            ringAnim = anim
            if (buttonViewRef != null) {
                buttonViewRef!!.animateAlpha(host.getComboCount(), false)
            }
            if (numberViewRef != null) {
                numberViewRef!!.animateAlpha(host.getComboCount(), false)
            }
            GiftComboRingAnimator.animateRing(ringView, host.getComboCount(), false)
        }
        if (ComboViewHelper.isAnimEnabled(host.getViewContext())) {
            val tag = "new_combo_countdown_anim_$sessionId"
            ComboViewHelper.postAnimDelay(
                tag,
                2000L,
                AFwS189S0000000_13.`get$arr$`(379),
                AwS407S0200000_13(this, callback, 83)
            )
        } else {
            val anim = AnimatorFactory.create(AwS372S0200000_13(this, callback, 111))
            anim.start()
            countdownAnim = anim
        }
    }

    fun playComboScaleAnim(anim: ComboEndRunnable, isLongPress: Boolean) {
        state = 1
        resetAppear()
        resetCountdown()
        resetButton()
        resetNumber()
        var targetScale = 1.08f
        val cc = host.getComboCount()
        val scaleTarget: Float = when {
            cc < 10 -> 1.0f
            cc < 20 -> 1.08f
            else -> 1.16f
        }
        if (comboScale != scaleTarget) {
            if (cc == 10 || cc == 20) {
                setComboScale(scaleTarget, false)
                val numberStartScale: Float
                if (cc == 10) {
                    val offset = -DimensionUtils2.toPx(
                        DpConverter2.toDp(5)
                    ).toFloat()
                    if (numberViewRef != null) {
                        ViewAttachTracker.ensureAttached(numberViewRef)
                        numberViewRef!!.translationY = offset
                    }
                    numberStartScale = 1.0f
                } else {
                    val offset = -DimensionUtils2.toPx(
                        DpConverter2.toDp(10)
                    ).toFloat()
                    if (numberViewRef != null) {
                        ViewAttachTracker.ensureAttached(numberViewRef)
                        numberViewRef!!.translationY = offset
                    }
                    numberStartScale = 1.08f
                }
                val scaleAnim = AnimatorFactory.create(AwS21S0100001_13(this, numberStartScale, 3))
                scaleAnim.start()
                numberAnim = scaleAnim
            } else {
                setComboScale(scaleTarget, true)
            }
        }
        if (progressView != null) {
            val combo = host.getComboCount()
            if (combo != 1) {
                progressView!!.startRippleLayerAnimation(1.0f, true)
                progressView!!.startRippleLayerAnimation(
                    min(combo / 20.0f, 1.0f), false
                )
            }
        }
        if (numberViewRef != null) {
            val combo = host.getComboCount()
            if (numberAnimEnabled) {
                if (LiveGiftComboNumberOptSetting.isControl()) {
                    numberViewRef!!.updateNumber(combo)
                } else {
                    val manager = numberViewRef!!.comboNumberOptManager
                    if (manager != null) {
                        val data = manager.findNumberData(combo)
                        if (data != null && data.showText == null) {
                            numberViewRef!!.updateNumber(data.comboCount)
                        }
                    }
                }
                numberViewRef!!.animateAlpha(combo, true)
                if (numberViewRef!!.scaleAnim != null && numberViewRef!!.scaleAnim!!.isActive) {
                    numberViewRef!!.scaleAnim!!.cancel()
                    numberViewRef!!.scaleAnim = null
                }
                if (combo <= NUMBER_SCALE_LIMIT) {
                    targetScale = if (combo > NUMBER_SCALE_THRESHOLD) 1.06f else 1.0f
                }
                // Every tenth combo gets a larger bounce
                val peakScale = FloatHolder()
                peakScale.element = (if (combo % 10 == 0) 1.25f else 1.1f) * targetScale
                val scaleAnim = AnimatorFactory.create(AwS9S0200001_13(targetScale, numberViewRef, peakScale, 3))
                scaleAnim.start()
                numberViewRef!!.scaleAnim = scaleAnim
            }
        }
        if (buttonViewRef != null) {
            val combo = host.getComboCount()
            val dismissCallback = ComboStartRunnable(this, anim, 98)
            if (combo == 1) {
                dismissCallback.run()
            } else {
                val iconView = buttonViewRef!!.buttonView
                if (iconView != null) {
                    buttonViewRef!!.animateAlpha(combo, true)
                    if (!iconView.isLoaded()) {
                        iconView.imageUrl = ImageUrlProvider.getResourceUrl(
                            "tiktok_live_revenue_demand_5",
                            "gift_combo_button_bg.webp"
                        )
                        iconView.useAsBackground = true
                        iconView.loadListener = GiftComboAnimationListener()
                        iconView.loadBackground()
                    }
                }
                if (buttonViewRef!!.scaleAnim != null && buttonViewRef!!.scaleAnim!!.isActive) {
                    buttonViewRef!!.scaleAnim!!.cancel()
                    buttonViewRef!!.scaleAnim = null
                }
                Logger.info("GiftComboButtonView", "onComboButtonScaleAnim: isLongPress: " + isLongPress + ", longPressNum " + buttonViewRef!!.longPressCount)
                val scaleValue: AnimationScaleValue
                if (isLongPress) {
                    if (buttonViewRef!!.longPressCount == 0) {
                        buttonViewRef!!.longPressCount = 1
                        scaleValue = AnimationScaleValue(
                            buttonViewRef!!.scale,
                            buttonViewRef!!.scale * COMBO_ANIM_BASE_SCALE,
                            buttonViewRef!!.scale * COMBO_ANIM_CENTER
                        )
                    } else {
                        buttonViewRef!!.longPressCount = buttonViewRef!!.longPressCount + 1
                        scaleValue = AnimationScaleValue(
                            buttonViewRef!!.scale * COMBO_ANIM_CENTER,
                            buttonViewRef!!.scale * COMBO_ANIM_BASE_SCALE,
                            buttonViewRef!!.scale * COMBO_ANIM_CENTER
                        )
                    }
                } else if (buttonViewRef!!.longPressCount > 0) {
                    buttonViewRef!!.longPressCount = 0
                    scaleValue = AnimationScaleValue(
                        buttonViewRef!!.scale * COMBO_ANIM_CENTER,
                        buttonViewRef!!.scale * COMBO_ANIM_BASE_SCALE,
                        buttonViewRef!!.scale
                    )
                } else {
                    buttonViewRef!!.longPressCount = 0
                    scaleValue = AnimationScaleValue(
                        buttonViewRef!!.scale,
                        buttonViewRef!!.scale * COMBO_ANIM_BASE_SCALE,
                        buttonViewRef!!.scale
                    )
                }
                val scaleAnim = AnimatorFactory.create(
                    AwS224S0300000_13(buttonViewRef, scaleValue, dismissCallback, 6)
                )
                scaleAnim.start()
                buttonViewRef!!.scaleAnim = scaleAnim
            }
        }
        GiftComboRingAnimator.animateRing(ringView, host.getComboCount(), true)
    }

    fun setComboScale(opt: Float, animate: Boolean) {
        comboScale = opt
        if (animate) {
            if (buttonViewRef != null) {
                buttonViewRef!!.scale = opt
                ViewAttachTracker.ensureAttached(buttonViewRef)
                buttonViewRef!!.setScaleX(buttonViewRef!!.scale)
                ViewAttachTracker.ensureAttached(buttonViewRef)
                buttonViewRef!!.setScaleY(buttonViewRef!!.scale)
            }
            if (numberViewRef != null) {
                numberViewRef!!.comboScale = opt
                ViewAttachTracker.ensureAttached(numberViewRef)
                numberViewRef!!.setScaleX(numberViewRef!!.comboScale)
                ViewAttachTracker.ensureAttached(numberViewRef)
                numberViewRef!!.setScaleY(numberViewRef!!.comboScale)
            }
            if (opt == 1.0f && numberViewRef != null) {
                ViewAttachTracker.ensureAttached(numberViewRef)
                numberViewRef!!.setTranslationY(0.0f)
            }
        }
    }

    companion object {
        private const val COMBO_ANIM_BASE_SCALE = 1.24f
        private const val COMBO_ANIM_CENTER = 1.2f
        private const val NUMBER_SCALE_LIMIT = 20
        private const val NUMBER_SCALE_THRESHOLD = 10
    }
}
