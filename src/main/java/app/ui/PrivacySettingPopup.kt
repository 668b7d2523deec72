/*
 * Acts as a consent collector by showing a bottom privacy setting banner on the host's root view.
 * The banner has a tinted 24dp info icon and a sentence whose trailing part is colored and styled.
 * Banner click and close are handed to the host along with the collector callbacks. A counter in
 * the host's key-value store records how many times the banner has been shown.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import com.ss.android.ugc.tiktok.lite.R

internal class PrivacySettingPopup(private val host: PopupContext2) : ConsentCollector {
	override fun show() {
	}

	override fun isValid(status: ConsentStatus, param: CollectConsentParam): Boolean {
		return ConsentValidator.validate(status, param)
	}

	override fun collect(
		context: Context,
		param: CollectConsentParam,
		onShow: Function0<Unit>,
		onDismissed: Function0<Unit>,
		onError: Function1<String, Unit>,
		collectFunction: FourArgCallback<String, ConsentStatus, String, String, Unit>
	) {
		val icon = IconConfig().apply {
			iconRes = R.raw.icon_info_circle
			width = DimensionUtils2.toPixels(DpConverter2.toDp(24))
			height = DimensionUtils2.toPixels(DpConverter2.toDp(24))
			tintAttr = R.attr.ts
			tintColor = ThemeAttrResolver2.resolve(R.attr.ts, context)
		}
		val banner = BannerHolder(host.getRootView(), true).banner
		banner.setIcon(icon)
		val highlight = host.context.getString(R.string.dez)
		val text = host.context.getString(R.string.df2) + " " + highlight
		val spannable = SpannableString(text)
		val colorSpan = ForegroundColorSpan(ThemeUtils.getColor(R.attr.a10, host.context))
		// indexOf returns the first match, so if the first sentence already contains the highlight
		// text, that earlier occurrence gets the spans.
		val start = text.indexOf(highlight)
		val end = highlight.length + start
		// The highlighted part may be missing from the sentence; span errors are ignored.
		try {
			spannable.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		} catch (e: Throwable) {
		}
		val fontSpan = FontStyleSpan(82, true)
		try {
			spannable.setSpan(fontSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		} catch (e: Throwable) {
		}
		banner.config.apply {
			this.text = spannable
			autoDismiss = false
			position = 2
		}
		banner.config.apply {
			onClick = { host.onPrivacyBannerClick(onDismissed, collectFunction, param) }
			onCloseListener = View.OnClickListener { host.onPrivacyBannerClose(param, banner) }
		}
		banner.show()
		// The count is read before it is incremented. So popup_shown is false on the very first
		// show (count 0, then stored as 1) and true on every later one.
		val count = (host.getKeva().value as Keva).getInt("count", 0)
		val params = ParamsBuilder()
		params.putString("style", "bottom")
		params.putString("business", "notify_au_u16_profile_privacy_setting_bottom")
		params.putString("enter_from", "personal_homepage")
		params.putObject(count != 0, "popup_shown")
		EventTracker43.trackEventAll("pns_popup_shown", params.map)
		(host.getKeva().value as Keva).storeInt("count", count + 1)
		// onShow runs last, after the banner is shown and the counter is stored.
		onShow()
	}

	override fun dismiss() {
	}

	override fun onConsentStatus(status: ConsentStatus) {
	}

	override fun onDismiss() {
	}

	override fun onRejected() {
	}

}
