/*
 * Frame layout that inflates the ecn layout into itself and exposes its ViewPager and
 * PoiIndicatorView children for callers to wire together.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.tiktok.lite.R;

public final class PoiIndicatorPager extends FrameLayout {
    public final View root;
    public final ViewPager viewPager;
    public final PoiIndicatorView indicator;

    public final PoiIndicatorView getIndicator() {
        return this.indicator;
    }

    public final ViewPager getViewPager() {
        return this.viewPager;
    }

    public PoiIndicatorPager(Context context) {
        super(context);
        // Because this is the root, the returned view is this pager, and the lookups below search
        // its inflated children; a missing id yields null.
        this.root = View.inflate(context, R.layout.ecn, this);
        this.viewPager = (ViewPager) this.root.findViewById(R.id.viewpager);
        this.indicator = (PoiIndicatorView) this.root.findViewById(R.id.fqi);
    }
}
