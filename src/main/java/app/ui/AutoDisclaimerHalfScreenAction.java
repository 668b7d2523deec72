/*
 * Single-argument callback for the half-screen disclaimer. It marks the incoming state as handled
 * and opens the ad page on the top available host activity. It then reports a draw_ad click event
 * with the product id, product count and disclaimer type. Its inputs are captured at construction,
 * and it always returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.ad.feed.adexperience.AutoAdIntroUtils;
import com.ss.android.ugc.aweme.commercialize.model.AdDisclaimer;
import com.ss.android.ugc.aweme.commercialize.model.AutoData;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoDisclaimerHalfScreenAction extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((LoadingTextState) obj).handled = true;
        ActivityProvider topAvailableHost = ActivityStack2.getTopHost();
        // With no host on the stack the activity passed on is null, and openAdPage is still called
        // with it.
        Activity activity = topAvailableHost != null ? topAvailableHost.getActivity() : null;
        int adType2 = 0;
        // The last flag is true only when both adType and otherType equal 2; for example 2 and 1
        // give false.
        this.utils.openAdPage(activity, "auto_disclaimer_halfscreen", this.autoData.getOpenUrl(), this.autoData.getWebUrl(), this.rawAd, this.adType == 2 && this.otherType == 2);
        AdEventBuilder2 event = AdEventFactory2.create("draw_ad", "click", this.rawAd);
        event.putParam("auto_disclaimer_halfscreen", "refer");
        // The product count comes from the raw ad's own disclaimer; a missing disclaimer or pid
        // list reports 0.
        AdDisclaimer disclaimer = this.rawAd.getDisclaimer();
        if (disclaimer != null) {
            List<String> pidList = disclaimer.getPidList();
            if (pidList != null) {
                adType2 = pidList.size();
            }
        }
        event.addParam(adType2, "product_counts");
        event.addParam(this.productId, "product_id");
        event.addParam(this.disclaimerType, "DisclaimerType");
        event.send();
        return Unit.INSTANCE;
    }

    public AutoDisclaimerHalfScreenAction(AutoAdIntroUtils autoAdIntroUtils, AutoData autoData2, AwemeRawAd awemeRawAd, int i, int i2, String str, int i3) {
        // Passes the arity of one to the lambda base, matching Function1.
        super(1);
        this.utils = autoAdIntroUtils;
        this.autoData = autoData2;
        this.rawAd = awemeRawAd;
        this.adType = i;
        this.otherType = i2;
        this.productId = str;
        this.disclaimerType = i3;
    }

    public final AutoAdIntroUtils utils;

    public final AutoData autoData;

    public final AwemeRawAd rawAd;

    public final int adType;

    public final int otherType;

    public final String productId;

    public final int disclaimerType;
}
