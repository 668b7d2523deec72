/*
 * FrameLayout that inflates its layout into itself in the constructor. It finds two children by id
 * on first use and caches them. Its forwarding methods pass listener, default value, level and
 * text on to those cached views. The setters replace the cache, so callers can substitute views.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class AdjustBarLayout extends FrameLayout {
    public ComponentHolder9 adjustBar;
    public TextView commonTextView;

    public AdjustBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewUtils5.inflateLayout(R.layout.acp, ViewUtils5.layoutInflater(context), this);
    }

    public final ComponentHolder9 getAdjustBarFromXml() {
        // The lookup happens once per null cache. A view of another type throws
        // ClassCastException, and a missing id leaves null, so the forwarders would then fail with
        // NullPointerException.
        if (this.adjustBar == null) {
            View findViewById = findViewById(R.id.a_y);
            this.adjustBar = (ComponentHolder9) findViewById;
        }
        return this.adjustBar;
    }

    /**
     * Passing null makes the next getter repeat the findViewById lookup.
     */
    public final void setAdjustBarFromXml(ComponentHolder9 adjustBar) {
        this.adjustBar = adjustBar;
    }

    public final TextView getCommonTextAdjustBarTvFromXml() {
        if (this.commonTextView == null) {
            // This follows the same lazy caching as the bar, with the same failure on a missing or
            // mistyped view.
            View findViewById = findViewById(R.id.ebw);
            this.commonTextView = (TextView) findViewById;
        }
        return this.commonTextView;
    }

    public final void setCommonTextAdjustBarTvFromXml(TextView textView) {
        this.commonTextView = textView;
    }

    public final void setOnLevelChangeListener(LevelChangeListener levelChangeListener) {
        getAdjustBarFromXml().setOnLevelChangeListener(levelChangeListener);
    }

    public final void setDefaultValue(int i) {
        getAdjustBarFromXml().setDefaultValue(i);
    }

    public final void setText(String str) {
        getCommonTextAdjustBarTvFromXml().setText(str);
    }

    public final void setLevel(int i) {
        getAdjustBarFromXml().setLevel(i);
    }
}
