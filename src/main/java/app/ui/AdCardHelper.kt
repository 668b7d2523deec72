/*
 * Styles the small icon buttons on an ad card's root view and reports card clicks through a
 * RewardAdHost. applyIcon builds a 16dp white-tinted icon over a rounded fill parsed from a color
 * string. applyTheme applies that icon to the su8 and stw views and gives the suf view the same
 * fill. trackClick runs the host tap handling, then logs a draw_ad click event, then fires any
 * third-party click URLs, all against the same host model. Every view lookup goes through the
 * nullable rootView, so a missing root or id is skipped without error.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

/**
 * extraParamsProvider is invoked again on each trackClick call, and its entries replace the
 * default ad-extra keys when the keys are the same.
 */
class AdCardHelper(
    val rootView: View?,
    val extraParamsProvider: (() -> Map<String, Any>)?
) {
    companion object {
        @JvmStatic
        fun applyIcon(iconRes: Int, view: TuxIconView, color: String) {
            val drawable = IconDrawableBuilder().apply {
                width = NumberUtils.roundToInt(DimenUtils.dpToPx(16))
                height = NumberUtils.roundToInt(DimenUtils.dpToPx(16))
                this.iconRes = iconRes
                tintColor = Color.WHITE
            }.build(view.context)

            val bg = BackgroundBuilder().apply {
                // A string without a leading # is parsed as a plain integer color value. Anything
                // that neither route can parse falls back to white instead of throwing.
                fillColor = runCatching {
                    if (!color.startsWith("#")) CastIntegerProtector.parseInt(color) else Color.parseColor(color)
                }.getOrDefault(Color.WHITE)
                cornerRadius = Float.MAX_VALUE
            }.build(view.context)

            view.setImageDrawable(DrawableUtils.withBackground(drawable, bg))
        }
    }


    fun applyTheme(colorFU: Boolean) {
        // Both fills share the alpha 0x99 and differ only in RGB, so colorFU picks between the
        // darker and the lighter translucent background.
        val bgColor = if (colorFU) "#99000000" else "#99333333"
        rootView?.let { root ->
            root.findViewById<TuxIconView>(R.id.su8)?.let { applyIcon(R.raw.icon_flag, it, bgColor) }

            root.findViewById<TuxIconView>(R.id.stw)?.let { applyIcon(R.raw.icon_x_mark, it, bgColor) }

            // Uses the same parsing, fallback and radius as applyIcon, so the suf container
            // matches the icon backgrounds.
            root.findViewById<View>(R.id.suf)?.apply {
                background = BackgroundBuilder().apply {
                    fillColor = runCatching {
                        if (!bgColor.startsWith("#")) CastIntegerProtector.parseInt(bgColor) else Color.parseColor(bgColor)
                    }.getOrDefault(Color.WHITE)
                    cornerRadius = Float.MAX_VALUE
                }.build(context)
            }
        }
    }

    fun trackClick(context: Context, eventType: String, host: RewardAdHost) {
        val adExtra = linkedMapOf<String, Any>(
            "is_lynx" to 0,
            "is_anole_cta" to "1"
        ).apply {
            // putAll runs after the defaults, so provider values override is_lynx or is_anole_cta.
            // A null provider adds nothing.
            putAll(extraParamsProvider?.invoke() ?: emptyMap())
        }

        host.handleTap(context, mapOf(
            AdEnterKey.ENTER_FROM to 70,
            AdEnterKey.REFER to eventType
        ), host.getHostModel())

        host.trackEvent(AdEvent(
            "draw_ad",
            "click",
            eventType,
            hashMapOf<String, Any>().apply {
                putAll(adExtra)
                // Host custom params are added last, so on a clash they win over both the defaults
                // and the provider values in the logged event.
                putAll(host.getCustomAdExtraDataParams())
            }
        ), host.getHostModel())

        // Third-party tracking fires only when the raw ad has a click URL list. Otherwise the
        // method ends after the event.
        host.rewardAdModel?.awemeRawAd?.clickTrackUrlList?.let { urlModel ->
            host.track3rdPartyURL(ThirdPartyUrl(urlModel, "click", null, 12), host.getHostModel())
        }
    }

    /**
     * Toggles the stw icon, which is the one applyTheme gives the x-mark. Hiding uses GONE, so the
     * icon also gives up its layout space.
     */
    fun setLikeVisible(visible: Boolean) {
        rootView?.findViewById<TuxIconView>(R.id.stw)?.let {
            ViewUtils.setVisibility(it, if (visible) View.VISIBLE else View.GONE)
        }
    }

    fun showFlagIcon(host: RewardAdHost?) {
        // A non-null host with debug on in its config leaves the flag icon as it is, while a null
        // host still shows it. This class never hides the icon again.
        if (host != null && host.adConfig?.isDebug == true) return
        rootView?.findViewById<TuxIconView>(R.id.su8)?.let {
            ViewUtils.setVisibility(it, View.VISIBLE)
        }
    }
}
