/*
 * Styles an ad's auto-disclaimer row. applyArrowRotation turns the row's arrow icon to suit the
 * layout direction. bindAutoDisclaimer looks up the disclaimer's auto data for one key and sets
 * the row's text, tint and background from it. It then leaves the sheet and click wiring to
 * DisclaimerPreDrawListener, which runs once the text has a layout.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getMixFlowParam
import com.ss.android.ugc.tiktok.lite.R

object AdDisclaimerUtils {
    @JvmStatic
    fun applyArrowRotation(context: Context, aweme: Aweme, arrowIcon: TuxIconView?) {
        // Rotation happens only when the context is a RefreshListener and the item's mix-flow
        // source is not "from_search_mix"; in every other case the icon keeps its current
        // rotation.
        if (context is RefreshListener) {
            val mixFlowParam = aweme.getMixFlowParam()
            if (!(mixFlowParam != null && mixFlowParam.from == "from_search_mix")) {
                // Right-to-left layouts rotate by 90 degrees and left-to-right layouts by 270. A
                // null icon is skipped in both cases.
                if (RtlUtils.isRtl()) {
                    if (arrowIcon != null) {
                        ViewUtils.rotate(arrowIcon, 90F)
                    }
                } else if (arrowIcon != null) {
                    ViewUtils.rotate(arrowIcon, 270F)
                    return
                } else {
                    return
                }
            } else {
                return
            }
        } else {
            return
        }
    }

    @JvmStatic
    fun bindAutoDisclaimer(
        aweme: Aweme,
        activity: HostActivity?,
        disclaimerLayout: ViewGroup?,
        primaryKey: String?,
        displaySheet: Boolean,
        ellipsisJobs: MutableList<Runnable?>
    ) {
        // Each guard up to the type check returns silently, so the row is left untouched unless
        // every input is present and the disclaimer type is 3.
        if (activity == null) return
        if (disclaimerLayout == null) return
        if (primaryKey == null) return
        val awemeRawAd = aweme.getAwemeRawAd()
        if (awemeRawAd == null) return
        val adDisclaimer = awemeRawAd.getDisclaimer()
        if (adDisclaimer == null) return
        if (adDisclaimer.getType() != 3) return

        val autoDataMap = adDisclaimer.getAutoDataMap()
        if (autoDataMap == null) return
        // The auto data is picked by primaryKey. A key with no entry in the map leaves the row as
        // it was.
        val autoData = autoDataMap.get(primaryKey)
        if (autoData == null) return
        // These lookups are used without null checks, so disclaimerLayout must contain all three
        // ids.
        val disclaimerText = disclaimerLayout.findViewById<TuxTextView>(R.id.hbl)
        val disclaimerIcon = disclaimerLayout.findViewById<TuxIconView>(R.id.hbm)
        val arrowIcon = disclaimerLayout.findViewById<TuxIconView>(R.id.j_2)

        disclaimerIcon.setTintColorRes(R.attr.e5)
        disclaimerText.setTextColorRes(R.attr.e5)

        disclaimerText.setText(autoData.getText())
        val integer = ThemeAttrResolver.resolveAttr(
            R.attr.yq,
            activity
        )

        // If the theme attribute does not resolve, the background falls back to DEFAULT_VALUE (0).
        disclaimerLayout.setBackgroundColor(integer ?: DEFAULT_VALUE)

        // The arrow is only ever made visible here, never hidden. When hasAutoDisclaimer is false,
        // the arrow keeps whatever visibility it already had.
        if (AdUtils.hasAutoDisclaimer(aweme, primaryKey)) {
            ViewUtils.setVisibility(arrowIcon, View.VISIBLE)
        }

        // This key overrides the step above: the arrow is hidden even if it was just shown, and
        // any click listener on the row is cleared.
        if (primaryKey == "inventory_product_id") {
            ViewUtils.setVisibility(arrowIcon, View.GONE)
            ViewUtils.setOnClickListener(disclaimerLayout, null)
        }

        // ellipsisJobs is shared with the listener, which appends one entry to it each time it
        // handles a laid-out pass.
        ViewUtils.addOnPreDrawListener(
            disclaimerText.getViewTreeObserver(),
            DisclaimerPreDrawListener(
                disclaimerText,
                adDisclaimer,
                ellipsisJobs,
                displaySheet,
                aweme,
                disclaimerLayout,
                primaryKey,
                awemeRawAd,
                activity,
                autoData
            )
        )
    }

    const val DEFAULT_VALUE: Int = 0
}
