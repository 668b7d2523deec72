/*
 * Handles taps on an auto ad's disclaimer, dropping rapid repeat clicks and then either showing a
 * disclaimer sheet or opening the ad's page, with draw_ad events reported for each path. All
 * inputs are captured at construction and only read afterwards. When the disclaimer counts as
 * visible for the aweme and product, or when half-screen mode is set, it sends an otherclick event
 * and an othershow event. The othershow event carries the product id and the number of product
 * ids, and the sheet is then shown if one was supplied. Otherwise it sends a click event and opens
 * the ad page from the auto data's open and web URLs.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.ad.feed.adexperience.AutoAdIntroUtils;
import com.ss.android.ugc.aweme.commercialize.model.AdDisclaimer;
import com.ss.android.ugc.aweme.commercialize.model.AutoData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.List;

public final class AutoDisclaimerClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // A rapid click is ignored entirely, so no events are sent for it.
        if (!ViewClickThrottle2.isRapidClick(view)) {
            // Visibility is checked before the halfScreen flag, so a visible disclaimer takes the
            // sheet path even when halfScreen is false.
            if (AdUtils2.isDisclaimerVisible(this.aweme, this.productId)) {
                AdEventBuilder2 disclaimerClickEvent = AdEventFactory2.create("draw_ad", "otherclick", this.rawAd);
                disclaimerClickEvent.putParam("auto_disclaimer", "refer");
                disclaimerClickEvent.addParam(this.disclaimerType, "DisclaimerType");
                disclaimerClickEvent.send();
                AdEventBuilder2 disclaimerShowEvent = AdEventFactory2.create("draw_ad", "othershow", this.rawAd);
                disclaimerShowEvent.putParam("auto_disclaimer_halfscreen", "refer");
                int i = 0;
                disclaimerShowEvent.addParam(this.productId, "product_id");
                // A null pid list counts as zero products; a list of three ids reports
                // product_counts 3.
                List<String> pidList = this.disclaimer.getPidList();
                if (pidList != null) {
                    i = pidList.size();
                }
                disclaimerShowEvent.addParam(i, "product_counts");
                disclaimerShowEvent.addParam(this.disclaimerType, "DisclaimerType");
                disclaimerShowEvent.send();
                TuxSheet tuxSheet = this.sheet;
                // The events above are sent even when no sheet was supplied; only the showing is
                // skipped.
                if (tuxSheet != null) {
                    // The sheet is shown through the host activity's support fragment manager
                    // under the tag auto_disclaimer, so activity must be non-null here.
                    tuxSheet.show(this.activity.getSupportFragmentManager(), "auto_disclaimer");
                }
            } else if (this.halfScreen) {
                AdEventBuilder2 disclaimerClickEvent2 = AdEventFactory2.create("draw_ad", "otherclick", this.rawAd);
                disclaimerClickEvent2.putParam("auto_disclaimer", "refer");
                disclaimerClickEvent2.addParam(this.disclaimerType, "DisclaimerType");
                disclaimerClickEvent2.send();
                AdEventBuilder2 disclaimerShowEvent2 = AdEventFactory2.create("draw_ad", "othershow", this.rawAd);
                disclaimerShowEvent2.putParam("auto_disclaimer_halfscreen", "refer");
                disclaimerShowEvent2.addParam(this.productId, "product_id");
                List<String> pidList2 = this.disclaimer.getPidList();
                disclaimerShowEvent2.addParam(pidList2 != null ? pidList2.size() : 0, "product_counts");
                disclaimerShowEvent2.addParam(this.disclaimerType, "DisclaimerType");
                disclaimerShowEvent2.send();
                DialogFragment dialogFragment = this.sheet;
                if (dialogFragment != null) {
                    dialogFragment.show(this.activity.getSupportFragmentManager(), "auto_disclaimer");
                    return;
                }
            } else {
                // Neither visible nor half-screen: a plain click event is logged and the ad page
                // opens directly.
                AdEventBuilder2 event = AdEventFactory2.create("draw_ad", "click", this.rawAd);
                event.putParam("auto_disclaimer", "refer");
                event.addParam(this.disclaimerType, "DisclaimerType");
                event.send();
                // The last flag is fixed to false here, whereas the half-screen action derives it
                // from two ad-type values; autoData must be non-null on this path.
                AutoAdIntroUtils.getInstance().openAdPage(this.activity, "auto_disclaimer", this.autoData.getOpenUrl(), this.autoData.getWebUrl(), this.rawAd, false);
            }
        }
    }

    public AutoDisclaimerClickListener(Aweme aweme, String str, AwemeRawAd awemeRawAd, int i, AdDisclaimer adDisclaimer, TuxSheet tuxSheet, HostActivity hostActivity, boolean z, AutoData autoData) {
        this.aweme = aweme;
        this.productId = str;
        this.rawAd = awemeRawAd;
        this.disclaimerType = i;
        this.disclaimer = adDisclaimer;
        this.sheet = tuxSheet;
        this.activity = hostActivity;
        this.halfScreen = z;
        this.autoData = autoData;
    }

    public final Aweme aweme;

    public final String productId;

    public final AwemeRawAd rawAd;

    /**
     * Passed unchanged as the DisclaimerType parameter of every event this listener sends.
     */
    public final int disclaimerType;

    public final AdDisclaimer disclaimer;

    /**
     * May be null, in which case the sheet paths still send their events but show nothing.
     */
    public final TuxSheet sheet;

    public final HostActivity activity;

    /**
     * Selects the sheet path even when the disclaimer is not judged visible.
     */
    public final boolean halfScreen;

    public final AutoData autoData;
}
