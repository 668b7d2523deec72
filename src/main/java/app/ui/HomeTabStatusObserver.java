/*
 * Reacts to a triple whose third value is numeric. Any non-zero third value sets the home pager
 * assem's tabStatus to 2. Then, if compliance allows it, the activity window's decor view gets the
 * theme colour for R.attr.bw, but only when it has no background yet, so an existing background is
 * never replaced.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.main.assems.mainfragment.HomeViewPagerAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class HomeTabStatusObserver<T> implements Observer {
    public final HomeViewPagerAssem assem;

    @Override
    public void onChanged(Object obj) {
        ValueTriple valueTriple = (ValueTriple) obj;
        // A zero third value leaves tabStatus as it was, and the background step below runs either
        // way.
        if (((Number) valueTriple.getThird()).intValue() != 0) {
            assem.tabStatus = 2;
        }
        HomeViewPagerAssem assem = this.assem;
        try {
            if (ComplianceUtil.isComplianceAllowed()) {
                Activity activity = FragmentUtils2.getActivity(assem);
                Window window = (activity != null ? activity.getWindow() : null);
                if (activity != null && window != null) {
                    View decorView = window.getDecorView();
                    if (decorView.getBackground() == null) {
                        Context context = assem.getContext();
                        if (context != null) {
                            decorView.setBackgroundColor(ThemeUtils.getThemeColor(R.attr.bw, context));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the lookup or the colour step is logged here, so onChanged never
            // throws it.
            ViewUtils5.logException(e);
        }
    }

    public HomeTabStatusObserver(HomeViewPagerAssem assem) {
        this.assem = assem;
    }
}
