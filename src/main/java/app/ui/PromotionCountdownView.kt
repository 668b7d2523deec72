/*
 * Shows a promotion selling point with an optional themed icon and, when the point carries an end
 * time, a live countdown whose layout depends on how much time is left. bindSellingPoint stores
 * the text and SKU info, loads the icon, then either registers for "ec_osp_promotion_event" and
 * draws the remaining milliseconds through showCountdown, or shows the text as a static rounded
 * label. Each later event asks PromotionTracker.getCount for a fresh remaining time, keyed by the
 * SKU's countdownKey, and redraws. Detaching unregisters the listener and clears the stored text
 * and SKU.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionSellingPoint
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AwS545S0100000_18

class PromotionCountdownView : ConstraintLayout, EventListener15 {
	/**
	 * Supplies the countdownKey that onEvent needs; while it is null, events are ignored.
	 */
	var skuInfo: SkuInfoVO? = null
	/**
	 * Placed in text when under 24 hours remain, otherwise in promotionCountdownTime.
	 */
	var sellingPointText: String? = null

	private val promotionCountdownTimeLazy: TuxTextView by LazyFactory2.createLazy(AwS545S0100000_18(this, 699))
	private val promotionCountdownViewLazy by LazyFactory2.createLazy(AwS545S0100000_18(this, 700))
	private val iconLazy: SmartImageView by LazyFactory2.createLazy(AwS545S0100000_18(this, 698))
	private val textLazy: TuxTextView by LazyFactory2.createLazy(AwS545S0100000_18(this, 701))
	private val promotionCountdownTime: TuxTextView
		get() = promotionCountdownTimeLazy as TuxTextView

	private val promotionCountdownView: ConstraintLayout
		get() = promotionCountdownViewLazy as ConstraintLayout

	private val icon: SmartImageView
		get() = iconLazy as SmartImageView

	private val text: TuxTextView
		get() = textLazy as TuxTextView

	@JvmOverloads
	constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int = 0
	) : super(context, attrs, defStyleAttr) {
		ViewUtils5.inflate(
			ViewUtils5.inflaterFrom(context), R.layout.b4s,
			this, true
		)
	}

	/**
	 * hour is the total hour count, not wrapped at 24, while min and second wrap at 60; for
	 * example 3,725,000 ms gives 1, 2 and 5, drawn as "01:02:05".
	 */
	fun showCountdown(millisecond: Long) {
		val millisecond2 = millisecond

		val hour = TimeUnit.MILLISECONDS.toHours(millisecond2)

		val min = TimeUnit.MILLISECONDS.toMinutes(millisecond2) % 60

		val second = TimeUnit.MILLISECONDS.toSeconds(millisecond2) % 60

		// Zero or negative time hides the whole countdown view; only bindSellingPoint makes it
		// visible again.
		if (millisecond2 <= 0) {
			ViewVisibilityUtils3.hideView(this.promotionCountdownView)
		} else if (hour < 24) {
			this.text.setTextOrHide(this.sellingPointText, true)
			val promotionCountdownTime = promotionCountdownTime
			val normalBackground =
				GradientDrawableBuilder().apply {
					bottomLeftRadius = 4.dp
					topRightRadius = 4.dp
					defaultColor = themeAttr(R.attr.gb, this@PromotionCountdownView.context)
				}
			promotionCountdownTime.background = normalBackground.build(this.context)
			promotionCountdownTime.text = "%02d:%02d:%02d".format(hour, min, second)
			val iconSwan = this.icon
			iconSwan.setColorFilter(parseColor("#ffface15"))
			iconSwan.apply {
				val lp = this.layoutParams
				lp.width = 22.dpToPx()
				lp.height = 22.dpToPx()
				ViewMargins.setMarginStart(4.dp.toPx(), this)
				ViewUtils5.applyLayoutParams(this, lp)
			}
		} else {
			// A day or more: no clock is drawn; the selling text moves into the time view instead.
			ViewVisibilityUtils3.hideView(this.text)
			this.promotionCountdownTime.setTextOrHide(this.sellingPointText, true)
			val promotionCountdownView = promotionCountdownView
			val constraintSet = ConstraintSet()
			constraintSet.clone(promotionCountdownView)
			// 6 and 7 are ConstraintSet.START and END, so rm3's horizontal anchors are dropped and
			// its start is pinned to rlm's start.
			constraintSet.clear(R.id.rm3, 6)
			constraintSet.clear(R.id.rm3, 7)
			constraintSet.connect(R.id.rm3, 6, R.id.rlm, 6)
			constraintSet.applyTo(promotionCountdownView)
			val promotionCountdownTime = promotionCountdownTime
			promotionCountdownTime.apply {
				val lp = this.layoutParams
				// Wide start padding leaves room for the 11dp icon placed at a 3dp margin below.
				ViewSpacingUtils.layoutPadding(this, 16.dp.toPx(), 1.dp.toPx(), 3.dp.toPx(), 0.dp.toPx(), 16)
				ViewUtils5.updateLayoutParams(this, lp)
			}
			val normalBackground =
				GradientDrawableBuilder().apply {
					cornerRadius = 4.dp
					defaultColor = themeAttr(R.attr.gb, promotionCountdownTime.context)
				}
			promotionCountdownTime.background = normalBackground.build(promotionCountdownTime.context)

			val iconLogo = this.icon
			iconLogo.apply {
				val lp = this.layoutParams
				lp.width = 11.dpToPx()
				lp.height = 11.dpToPx()
				ViewSpacingUtils.layoutMargin(this, 3.dp.toPx(), 0.dp.toPx(), 0.dp.toPx(), 0.dp.toPx(), false, 16)
				ViewUtils5.applyLayoutParams(this, lp)
			}
		}
	}

	fun bindSellingPoint(sellingPoint: PromotionSellingPoint, skuInfo: SkuInfoVO?) {
		this.sellingPointText = sellingPoint.text
		this.skuInfo = skuInfo
		// Reset to visible because showCountdown may have hidden this view on an earlier expiry.
		ViewVisibility4.setVisibility(0, this.promotionCountdownView)
		val icon = sellingPoint.icon
		if (icon != null) {
			ViewVisibility4.setVisibility(0, this.icon)
			// The dark-theme variant is chosen when the theme is dark; with no usable image URL
			// the icon is hidden rather than left empty.
			val currentIcon = if (ThemeUtils.isDarkTheme(this.context))
				icon.iconDark else icon.icon
			currentIcon?.toImageUrlModel()?.let {
				val request: ImageRequestBuilder = ImageLoader11.newRequest(it)
				request.target = this.icon
				ViewUtils5.loadImage(request)
			} ?: ViewVisibilityUtils3.hideView(this.icon)
		} else {
			ViewVisibilityUtils3.hideView(this.icon)
		}
		val countDown = sellingPoint.countDown
		val endTime = countDown?.endTime
		if (countDown != null && endTime != null) {
			// endTime is read as an absolute time in milliseconds, since the current clock is
			// subtracted from it to get the time remaining.
			val endTimeLong = CastLongProtector.parseLong(endTime)
			// Removing before adding keeps repeated binds from registering this view more than
			// once.
			ServiceManager.get().getService(IEventCenter::class.java).removeListener("ec_osp_promotion_event", this)
			ServiceManager.get().getService(IEventCenter::class.java).addListener("ec_osp_promotion_event", this)
			this.showCountdown(endTimeLong - System.currentTimeMillis())
		} else {
			// With no countdown, the selling text is shown alone as a fully rounded label in the
			// time view.
			ViewVisibilityUtils3.hideView(this.text)
			val promotionCountdownTime = this.promotionCountdownTime
			this.promotionCountdownTime.setTextOrHide(this.sellingPointText, true)
			this.promotionCountdownTime.setPaddingLeft(3.dp.toPx())
			val normalBackground =
				GradientDrawableBuilder().apply {
					cornerRadius = 4.dp
					defaultColor = themeAttr(R.attr.gb, promotionCountdownTime.context)
				}
			promotionCountdownTime.background = normalBackground.build(promotionCountdownTime.context)
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		ServiceManager.get().getService(IEventCenter::class.java).removeListener("ec_osp_promotion_event", this)
		sellingPointText = null
		skuInfo = null
	}

	override fun onEvent(eventName: String, data: String) {
		if (eventName == "ec_osp_promotion_event") {
			val endTime =
				PromotionTracker.getCount(this.skuInfo?.countdownKey ?: return)
			endTime?.let {
				this.showCountdown(it)
			}
		}
	}
}
