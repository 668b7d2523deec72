/*
 * Helper for the local-currency gift. It looks up the gift info behind a settings switch, checks
 * gift ids against it, fetches its price and builds its panel animation.
 */
package app.ui

import adapter.TitleTextAnimatorListener

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

import com.bytedance.android.livesdk.guide.model.LocalCurrencyGiftInfo
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftLocalCurrencyGiftSetting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object LocalCurrencyGiftHelper {

    const val DEFAULT_VALUE = 0

    //获取本地货币礼物信息
    @JvmStatic
    fun getEnabledGiftInfo(): LocalCurrencyGiftInfo? {
        // Each call with the setting enabled also reports to MonitorHolder3, including calls made
        // through isLocalCurrencyGift.
        if (!LiveGiftLocalCurrencyGiftSetting.isEnabled()) return null
        MonitorHolder3.reportLocalCurrency()
        return FirstRechargeManager.getLocalCurrencyGiftInfo()
    }

    @JvmStatic
    fun isLocalCurrencyGift(giftId: Long?): Boolean {
        if (giftId == null) return false
        val localGift = getEnabledGiftInfo()
        // A missing gift info yields false because a non-null id never equals null.
        return giftId == localGift?.giftId
    }

    // Fetches the local currency gift price in a new background scope and hands the result to the callback.
    @JvmStatic
    fun launchLocalCurrencyPriceFetch(priceScene: Int, callback: (LocalCurrencyGiftPriceModel?) -> Unit) {
        // A new scope is created per call and nothing here keeps or cancels it.
        CoroutineScope(ioDispatcher).launch {
            CurrencyUtils2.fetchLocalCurrencyGiftPrice(priceScene) { priceModel ->
                callback(priceModel)
            }
        }
    }

    @JvmStatic
    fun View.createCurrencyGiftAnimator(textView: ScalableTextView2): AnimatorSet {
        // ofInt(0,0) changes no value and only takes up time in the sequence.
        val firstLayer = ValueAnimator.ofInt(0,0).apply {
            duration = 1500
        }
        val canvasAlpha = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply {
            duration = 500
        }
        val viewAlpha = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).apply {
            duration = 500
        }

        val secondLayer = ValueAnimator.ofInt(0,0).apply {
            duration = 2500
            addListener(TitleTextAnimatorListener(textView = textView))
        }
        val textAlpha = ObjectAnimator.ofFloat(textView, View.ALPHA, 0f, 1f).apply {
            duration = 500
        }
        val textBackAlpha = ObjectAnimator.ofFloat(textView, View.ALPHA, 1f, 0f).apply {
            duration = 500
        }
        return AnimatorSet().apply {
            playSequentially(firstLayer, viewAlpha, textAlpha, secondLayer, textBackAlpha, canvasAlpha)
            addListener(CurrencyGiftAnimatorListener(this@createCurrencyGiftAnimator, textView, this@apply))
        }
    }
}
