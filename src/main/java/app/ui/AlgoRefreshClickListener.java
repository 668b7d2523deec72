/*
 * Handles a click in the why-this-post algorithm-refresh popup. Both branches log a
 * why_this_post_popup_click event with the popup id, an enter_from value and an action. The
 * enter_from value is the panel_source string from the popup's share package extras. Only the stop
 * branch also calls the compliance algo refresh service to stop refreshing. The popup dialog is
 * then closed in either case.
 */
package app.ui;

import android.os.BaseBundle;
import android.view.View;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import kotlin.Pair;

public final class AlgoRefreshClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: true makes the click stop algorithmic refresh, false only records an
     * ok acknowledgement.
     */
    public final boolean isStopRefresh;
    public final WhyThisPostPopupView2 popupView;

    public AlgoRefreshClickListener(boolean z, WhyThisPostPopupView2 whyThisPostPopupView2) {
        this.isStopRefresh = z;
        this.popupView = whyThisPostPopupView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        if (this.isStopRefresh) {
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair("popup_id", "why_this_post_algo_refresh");
            WhyThisPostPopupView2 whyThisPostPopupView2 = this.popupView;
            BaseSharePackage baseSharePackage = whyThisPostPopupView2.sharePackage;
            BaseBundle baseBundle;
            String str2 = "";
            // Stops at the first null among package, extras and key, so enter_from falls back to
            // an empty string instead of failing.
            if (!(baseSharePackage == null || (baseBundle = baseSharePackage.extras) == null || (str = baseBundle.getString("panel_source")) == null)) {
                str2 = str;
            }
            pairArr[1] = new Pair("enter_from", str2);
            pairArr[2] = new Pair("action", "stop_refresh");
            EventTracker43.trackEventAll("why_this_post_popup_click", MapUtilsKt.mapOfPairs(pairArr));
            whyThisPostPopupView2.getClass();
            ComplianceServiceProvider.Companion.getClass();
            // Runs after the event is logged, so the click is recorded even if stopRefresh throws.
            ComplianceServiceProvider.getAlgoRefreshService().stopRefresh();
        } else {
            Pair[] pairArr2 = new Pair[3];
            pairArr2[0] = new Pair("popup_id", "why_this_post_algo_refresh");
            WhyThisPostPopupView2 whyThisPostPopupView22 = this.popupView;
            BaseSharePackage baseSharePackage2 = whyThisPostPopupView22.sharePackage;
            BaseBundle baseBundle2;
            String str3 = "";
            if (!(baseSharePackage2 == null || (baseBundle2 = baseSharePackage2.extras) == null || (str = baseBundle2.getString("panel_source")) == null)) {
                str3 = str;
            }
            pairArr2[1] = new Pair("enter_from", str3);
            pairArr2[2] = new Pair("action", "ok");
            EventTracker43.trackEventAll("why_this_post_popup_click", MapUtilsKt.mapOfPairs(pairArr2));
        }
        // Reached after either branch; if tracking or stopRefresh throws, the dialog stays open.
        this.popupView.dialog.close();
    }
}
