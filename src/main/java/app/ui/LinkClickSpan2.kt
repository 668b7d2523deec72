/*
 * Lets one clickable text span serve several links. mTriggerId picks both the click action and how
 * the link is drawn, and mTarget supplies the screen or function each case needs.
 */
package app.ui

import android.text.TextPaint
import android.view.View
import com.ss.android.ugc.aweme.autofill.IAdAutofillService
import com.ss.android.ugc.aweme.autofill.setting.AdAutofillConfigSettings
import com.ss.android.ugc.aweme.autofill.settings.AdBrowserSettingsActivity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager

open class LinkClickSpan2(@JvmField var mTarget: Any?, @JvmField val mTriggerId: Int) :
    BaseClickableSpan() {
    final override fun onClick(widget: View) {
        if (mTriggerId == 0) {
            val service =
                ServiceManager.get().getService(IAdAutofillService::class.java)
            service.openLearnMore(
                widget.getContext(),
                (mTarget as AdBrowserSettingsActivity).enterFrom,
                AdAutofillConfigSettings.get().learnMoreLink
            )
        } else if (mTriggerId == 1) {
            // The service may be absent here, and then the click does nothing.
            val spi = pluggableSpi<IAdAutofillService?>(
                IAdAutofillService::class.java
            )
            if (spi != null) {
                // The source is fixed to "autofill_dialog", and the context comes from the banner
                // view rather than from the clicked widget.
                spi.openLearnMore(
                    (mTarget as AutofillBannerView).getContext(),
                    "autofill_dialog",
                    AdAutofillConfigSettings.get().learnMoreLink
                )
            }
        } else if (mTriggerId == 2) {
            (mTarget as (View) -> Unit)(widget)
        } else {
            super.onClick(widget)
        }
    }

    final override fun updateDrawState(ds: TextPaint) {
        // Ids 0 and 1 leave the paint untouched and skip the base method. Id 2 only turns off
        // underlining, and every other id gets the base styling.
        if (mTriggerId != 0) {
            if (mTriggerId != 1) {
                if (mTriggerId == 2) {
                    ds.setUnderlineText(false)
                } else {
                    super.updateDrawState(ds)
                }
            }
        }
    }
}
