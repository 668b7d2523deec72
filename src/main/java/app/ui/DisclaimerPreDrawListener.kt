/*
 * Finishes the work of bindAutoDisclaimer once the disclaimer text is about to draw. It checks
 * whether the last line is ellipsized, records an optional job in the shared list and may hide the
 * row. For keys other than "inventory_product_id" it builds a detail sheet when needed and sets
 * the row's click listener. It removes itself on its first call, whether or not a layout was
 * available.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ad.feed.adexperience.AutoAdIntroUtils
import com.ss.android.ugc.aweme.commercialize.model.AdDisclaimer
import com.ss.android.ugc.aweme.commercialize.model.AutoData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import Y.ARunnableS16S0101000_6

class DisclaimerPreDrawListener(
    private val textView: TuxTextView,
    private val disclaimer: AdDisclaimer,
    private val jobsList: MutableList<Runnable?>,
    private val shouldDisplayAutoDisclaimer: Boolean,
    private val aweme: Aweme,
    private val disclaimerLayout: ViewGroup,
    private val primaryKey: String,
    private val awemeRawAd: AwemeRawAd,
    private val activity: HostActivity,
    private val autoData: AutoData
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val textLayout = textView.getLayout()
        // When the layout is still null, nothing is set up, yet the listener is still removed
        // below, so this pass is never retried.
        if (textLayout != null) {
            val lines = textLayout.getLineCount()
            // Example: with 2 lines and an ellipsis count of 5 on line index 1, the result is
            // true. With 0 lines the result is false.
            val isEllipsized = (lines > 0) && (textLayout.getEllipsisCount(lines - 1) > 0)

            val autoDisclaimerType: Int = disclaimer.getAutoDisclaimerType()
            // When shouldDisplayAutoDisclaimer is false a null is added, so the list grows by
            // exactly one entry per handled pass either way.
            jobsList.add(
                if (shouldDisplayAutoDisclaimer) ARunnableS16S0101000_6(
                    autoDisclaimerType,
                    awemeRawAd,
                    7
                ) else null
            )
            if (shouldDisplayAutoDisclaimer && AdUtils.isAutoDisclaimerAweme(aweme)) {
                ViewUtils.setGroupVisibility(View.GONE, disclaimerLayout)
            }

            var sheet: TuxSheet? = null
            // For this key the job is still recorded, but neither a sheet nor a click listener is
            // set up.
            if (primaryKey == "inventory_product_id") {
                ViewUtils.removeOnPreDrawListener(textView.getViewTreeObserver(), this)
                return true
            }

            // The sheet is built only when the key has an auto disclaimer or the text was cut off.
            // Otherwise the click listener receives a null sheet.
            if (AdUtils.hasAutoDisclaimer(aweme, primaryKey) || isEllipsized) {
                sheet = AutoAdIntroUtils.getPrimarySheet().createSheet(
                    disclaimer,
                    primaryKey,
                    autoDisclaimerType,
                    awemeRawAd
                )
            }

            ViewUtils.setOnClickListener(
                disclaimerLayout, AutoDisclaimerClickListener(
                    aweme,
                    primaryKey,
                    awemeRawAd,
                    autoDisclaimerType,
                    disclaimer,
                    sheet,
                    activity,
                    isEllipsized, autoData
                )
            )
        }
        ViewUtils.removeOnPreDrawListener(textView.getViewTreeObserver(), this)
        // Returning true lets the current frame draw.
        return true
    }
}
