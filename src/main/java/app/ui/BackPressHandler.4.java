/*
 * Handles back presses in one of two ways, chosen by kind. Kind 0 routes the press to a navigation
 * bar item of a HostActivity owner. Kind 1 logs how long a RechargeAssem owner's page was open and
 * then finishes its activity. Any other kind falls back to the base class. The owner must match
 * the kind, since each helper casts it.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.pipo.ttpay.recharge.RechargeAssem;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public class BackPressHandler extends BackPressCallbackBase {
    public final int kind;
    public Object owner;

    public BackPressHandler(Object owner, int kind) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Acts only when the landing-back setting is on; the lookup is given true as its second
     * argument. A visible primary nav bar gets its item group clicked. Otherwise the first child
     * of the secondary bar's group is clicked, with each step checked for null. Any exception,
     * such as a missing primary bar, ends the handler silently. On no path does this reach the
     * base handler.
     */
    public static final void backToNavBar(BackPressHandler thisRef) {
        SettingsManager.getInstance();
        if (SettingsManager.getBooleanValue("pipo_ttpay_landing_back_enable_operation", true)) {
            try {
                TuxNavBar navbar = (TuxNavBar) ((HostActivity) thisRef.owner).findViewById(R.id.y73);
                // 0 is View.VISIBLE.
                if (navbar.getVisibility() == 0) {
                    ((ViewGroup) navbar.findViewById(R.id.ogq)).performClick();
                    return;
                }
                // Fall back to the first item of the secondary nav bar.
                View findViewById2 = (TuxNavBar) ((HostActivity) thisRef.owner).findViewById(R.id.d4t);
                if (findViewById2 != null) {
                    ViewGroup findViewById3 = (ViewGroup) findViewById2.findViewById(R.id.ogq);
                    if (findViewById3 != null) {
                        View findViewById4 = findViewById3.getChildAt(0);
                        if (findViewById4 != null) {
                            findViewById4.performClick();
                        }
                    }
                }
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * stay_time is the elapsed milliseconds as text: entering at 10000 and pressing back at 12500
     * gives "2500".
     */
    public static final void trackStayAndFinish(BackPressHandler thisRef) {
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair("event_type", "leave");
        pairArr[1] = new Pair("quit_type", "return");
        pairArr[2] = new Pair("stay_time", String.valueOf(System.currentTimeMillis() - ((RechargeAssem) thisRef.owner).enterTime));
        Map<String, Object> mutableMapOf = MapUtils.mutableMapOf(pairArr);
        // Added after the three fixed pairs, so trace params with the same keys replace them.
        mutableMapOf.putAll(((RechargeAssem) thisRef.owner).buildTraceParams());
        BnplEventLogger.logEvent("pipo_page_stay", mutableMapOf);
        Activity activity = FragmentUtils.findActivity((RechargeAssem) thisRef.owner);
        // The event is logged even when no activity is found to finish.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0:
                backToNavBar(this);
                break;
            case 1:
                trackStayAndFinish(this);
                break;
            default:
                super.handleOnBackPressed();
                break;
        }
    }
}
