package app.ui

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BannerStyle
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionBanner
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

import java.util.HashMap

import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS545S0100000_18

import app.ecommerce.clicks.ClickDebounceHandler
import app.ecommerce.clicks.DismissClickListener

class PromotionBannerView2 : LinearLayout {
	var richTextBinder: RichTextBuilder3? = null
		get() = field
	var countDownTimer: CountDownTimer? = null
		get() = field

	private val promotionTextViewLazy: TuxTextView by LazyFactory2.createLazy(AwS545S0100000_18(this, 2779))
	private val promotionBannerLayoutLazy: LinearLayout by LazyFactory2.createLazy(AwS545S0100000_18(this, 2777))
	private val ospPromotionBannerIconLazy by LazyFactory2.createLazy(AwS545S0100000_18(this, 2774))
	private val promotionBannerChevronLazy: TuxIconView by LazyFactory2.createLazy(AwS545S0100000_18(this, 2775))
	val promotionCountdownTextView: TuxTextView by LazyFactory2.createLazy(AwS545S0100000_18(this, 2778))
	private val promotionBannerDismissButtonLazy: TuxIconView by LazyFactory2.createLazy(AwS545S0100000_18(this, 2776))
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0){
		ViewUtils5.inflate(ViewUtils5.inflaterFrom(context!!), R.layout.b2c, this, true)
	}

	private fun getOspPromotionBannerIconFromXml(): SmartImageView {
        return ospPromotionBannerIconLazy as SmartImageView
    }

	private fun getPromotionBannerChevron(): TuxIconView {
        return promotionBannerChevronLazy as TuxIconView
    }

	private fun getPromotionBannerDismissButton(): TuxIconView {
        return promotionBannerDismissButtonLazy as TuxIconView
    }

	private fun getPromotionBannerLayout(): LinearLayout {
        return promotionBannerLayoutLazy as LinearLayout
    }

	private fun getPromotionTextView(): TuxTextView {
        return promotionTextViewLazy as TuxTextView
    }

	private fun setPromotionBannerStyle(banner: PromotionBanner) {
		val context: Context = getContext() ?: return
		this.setBackground(
			ImmersionUtils.getDrawableSafely(
				banner.style?.let {
					when (it) {
						BannerStyle.BANNER_STYLE_DISCOUNTS -> R.drawable.b72
						BannerStyle.BANNER_STYLE_FREE_SHIPPING -> R.drawable.b73
						BannerStyle.BANNER_STYLE_DISCOUNTS_WITH_FREE_SHIPPING -> R.drawable.b71
						BannerStyle.BANNER_STYLE_OVERSEAS_SHIPPING -> R.drawable.b74
						else -> R.drawable.b7s
					}
				} ?: R.drawable.b7s, context))
	}

	fun bind(animate: Boolean, widget: PromotionInfo4?, model: OrderSubmitAssemViewModel, clickFlag: Boolean) {
		if (animate && this.visibility != 8) {
			val underlineClick = ViewCollapseAnimation(this)
			underlineClick.duration = 300
			this.startAnimation(underlineClick)
		} else if (TextUtils.isEmpty(widget?.promotionBanner?.bannerText) && (widget == null || widget.promotionBanner?.bannerRichText == null)) {
			val oldVisibility: Int = this.visibility
			this.visibility = 8 as Int
			AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, this.visibility, this)
		} else {
			val j: Long = KevaHolder.getKeva().getLong("promotion_banner_dismiss_timestamp", 0)
			// A dismissed banner stays hidden for a day unless it must always be shown
			if ((widget != null && widget.promotionBanner?.bannerActionType == BannerActionType.ALWAYS_SHOW.value) || System.currentTimeMillis() - j >= 86400000) {
				richTextBinder?.countDownTimer?.cancel()
				richTextBinder?.countDownTimer = null as CountDownTimer?
				val countdown: PromotionBanner? = widget?.promotionBanner
				val richText: ECRichText? = countdown?.bannerRichText
				val deepLink: String?
				if (widget == null || countdown == null || richText == null) {
					this.getPromotionTextView().setText(widget?.promotionBanner?.bannerText)
				} else {
					val richTextBinder1: RichTextBuilder3 = RichTextBuilder3(this.getPromotionTextView(), "osp_promotion_banner_text")
					val promotionTextView1: TuxTextView = this.getPromotionTextView()
					val f: PromotionHideAction = PromotionHideAction(this, model)
					RichTextBuilder3.render(richTextBinder1, richText, null, null, f, false, null, null, 118)
					promotionTextView1.setText(richTextBinder1.text)
					if (this.getPromotionTextView().getText().toString().contains("00:00:00")) {
						val oldVisibility: Int = this.visibility
						this.visibility = 8 as Int
						AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, this.visibility, this)
						return
					}
					this.richTextBinder = richTextBinder1
				}
				if (widget != null) {
					deepLink = widget.promotionBanner?.activityEndCountdownMs
				} else {
					deepLink = null
				}
				if (widget == null || deepLink.isNullOrEmpty()) {
					ViewVisibility4.setVisibility(4, this.promotionCountdownTextView)
				} else {
					ViewVisibilityUtils3.showView(this.promotionCountdownTextView)
					try {
						this.countDownTimer?.cancel()
						val endTime: Long = CastLongProtector.parseLong(deepLink)
						this.countDownTimer = PromotionCountDownTimer2(endTime, this, widget, model).start()
					} catch (exception: Exception) {
						ErrorReporter12.report(ErrorCode12.ERR72, exception, null as String?)
					}
				}
				if (StringUtils.hasText(widget?.promotionBanner?.linkSchema)) {
					this.setBackground(ImmersionUtils.getDrawableSafely(R.drawable.b7t, this.getContext()))
					ViewUtils5.setThrottledClick(DiscountReminderClick(this, widget, model), this)
					ViewVisibilityUtils3.showView(this.getPromotionBannerChevron())
				} else {
					ViewUtils5.setThrottledClick(DismissClickListener(3), this)
					ViewVisibilityUtils3.hideView(this.getPromotionBannerChevron())
					val promotionTextView1: PromotionInfo4? = widget
					val banner: PromotionBanner? = promotionTextView1?.promotionBanner
					if (banner != null) {
						this.setPromotionBannerStyle(banner)
						val promotionTextView2: BannerStyle? = banner.style
						if (promotionTextView2 === BannerStyle.BANNER_STYLE_OVERSEAS_SHIPPING) {
							ViewVisibilityUtils3.hideView(this.getPromotionBannerDismissButton())
						}
					}
				}
				var iconShown: Boolean = false
				if (widget != null) {
					val iconWrapper: PromotionBanner? = widget.promotionBanner
					val icon: Icon? = iconWrapper?.bannerIcon
					if (icon != null) {
						ViewVisibilityUtils3.showView(this.getOspPromotionBannerIconFromXml())
						val currentIcon: Image? = if (ThemeUtils.isDarkTheme(this.getContext()))
							icon.iconDark else icon.icon
						val urlModel: UrlModel2? = currentIcon?.toThumbFirstImageUrlModel()
						if (currentIcon != null && urlModel != null) {
							val request: ImageRequestBuilder = ImageLoader11.newRequest(urlModel)
							request.target = this.getOspPromotionBannerIconFromXml()
							ViewUtils5.loadImage(request)
							iconShown = true
						}
					}
				}
				if (!iconShown) {
					ViewVisibilityUtils3.hideView(this.getOspPromotionBannerIconFromXml())
				}
				if (this.visibility != 0 && !animate) {
					val map: java.util.HashMap<String, Any> = model.buildEventParams(false)
					if (widget != null) {
						val bannerInfo: PromotionBanner? = widget.promotionBanner
						val daInfo: String? = bannerInfo?.daInfo
						if (daInfo != null) {
							val daInfo2: HashMap<String, Any>? = JsonMapUtils6.parseMap(daInfo)
							if (daInfo2 != null) {
								map.putAll(daInfo2)
							}
						}
					}
					EventTracker25.track(
						EventTracker25.instance, "discount_reminder", map, null, null, null, null, null, null, null,
						null, null, null, null, 262140
					)
					val oldVisibility: Int = this.visibility
					this.visibility = 0
					AttachInfoRecomputeHelper.onVisibilityChanged(oldVisibility, this.visibility, this)
					if (widget != null) {
						val bannerInfo: PromotionBanner? = widget.promotionBanner
						if (bannerInfo?.style === BannerStyle.BANNER_STYLE_OVERSEAS_SHIPPING) {
							ViewEventBinder3.dispatch(
								this,
								AccessibilityAction(), AFwS247S0000000_18.`get$arr$`(42)
							)
						}
					}
				}
			} else {
				return
			}
		}
		val promotionBannerDismissButton: TuxIconView = this.getPromotionBannerDismissButton()
		ViewUtils5.setThrottledClick(ClickDebounceHandler(model, clickFlag, this, 0), promotionBannerDismissButton)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		val timer: CountDownTimer? = this.countDownTimer
		if (timer != null) {
			timer.cancel()
		}
		val binder: RichTextBuilder3? = this.richTextBinder
		if (binder != null) {
			binder.countDownTimer?.cancel()
			binder.countDownTimer = null as CountDownTimer?
		}
	}

	companion object {
		const val DEFAULT_VALUE: Int = 0
	}
}
