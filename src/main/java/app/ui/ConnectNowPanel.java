/*
 * Supplies fixed string, drawable and raw resource ids plus a route-style panel type, which the
 * AlveVexShakeTask base panel uses to render and identify this panel.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * 马上建联面板
 */
public final class ConnectNowPanel extends AlveVexShakeTask {

    @Override
    public final int getDescriptionRes() {
        return R.string.s9q;
    }

    @Override
    public final int getTitleRes() {
        return R.string.s9r;
    }

    @Override
    public final int getButtonTextRes() {
        return R.string.s9p;
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bch;
    }

    @Override
    public final int getIconAttr() {
        // Returns a raw resource id despite the method's attr name.
        return R.raw.icon_connect_now;
    }

    @Override
    public final String getPanelType() {
        return "//friends/connect_now";
    }
}
