package app.ui;

import Y.ACListenerS152S0100000_34;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Finds one view under the holder's root view, attaches a touch listener tied to that holder, and
 * applies the secondary theme config.
 */
public final class ActionButtonHolder {
    public final View view;

    public ActionButtonHolder(final BottomPanelHolder portPlayerHolder) {
        View findViewById;
        View view = portPlayerHolder.rootView;
        // A null root leaves the view null, so no listener is set; the bind call below still runs,
        // receiving null.
        if (view != null) {
            findViewById = view.findViewById(R.id.dod);
        } else {
            findViewById = null;
        }
        this.view = findViewById;
        if (findViewById != null) {
            ViewUtils5.setTouchListener(new ACListenerS152S0100000_34(
                    portPlayerHolder, 167), findViewById);
        }
        ViewBinder9.bind(findViewById,
                (ThemeConfig2) ComponentRegistry10.secondaryConfig.getValue());
    }
}
