/*
 * Wraps the top and bottom zone views shown during a drag and recolors the top zone and the
 * fragment's immersion bar from theme attributes.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 拖拽时展示的顶部和底部区域
 */
public final class DragZones {

    public final ViewGroup topZone;
    public final ViewGroup bottomZone;
    public final Fragment fragment;

    public final LiveIconView icon;
    public final ScalableTextView2 tabView;

    public DragZones(ViewGroup topZone, ViewGroup bottomZone, Fragment fragment) {
        this.topZone = topZone;
        this.bottomZone = bottomZone;
        this.fragment = fragment;
        this.icon = topZone.findViewById(R.id.f_2);
        this.tabView = topZone.findViewById(R.id.f_3);
    }

    public void updateBackground(boolean atBottom) {
        // The flag picks one attribute, eqp when true and eqx otherwise, and applies that same
        // attribute to the zone background and the immersion bar so the two match.
        if (atBottom) {
            topZone.setBackgroundColor(ThemeAttributeResolver.resolveColor(R.attr.eqp, topZone.getContext()));
            TuxImmersionBar bar = ImmersionBarManager.of(fragment);
            bar.LJI(R.attr.eqp);
            bar.LIZLLL();
            return;
        }
        topZone.setBackgroundColor(ThemeAttributeResolver.resolveColor(R.attr.eqx, topZone.getContext()));
        TuxImmersionBar bar = ImmersionBarManager.of(fragment);
        bar.LJI(R.attr.eqx);
        bar.LIZLLL();
    }
}
