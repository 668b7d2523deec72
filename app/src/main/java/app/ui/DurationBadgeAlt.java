/*
 * Same badge as a rounded, theme-colored container holding one text view, built from a different
 * layout and view ids. The constructor inflates the layout, looks up both views and sets the
 * background, and setDuration just swaps the text.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class DurationBadgeAlt extends LinearLayout {
    public final View container;
    public final TuxTextView durationText;

    public final void setDuration(String duration) {
        this.durationText.setText(duration);
    }

    public DurationBadgeAlt(Context context) {
        super(context, null, 0);
        LinearLayout.inflate(context, R.layout.cmb, this);
        View findViewById = findViewById(R.id.jvn);
        this.container = findViewById;
        this.durationText = (TuxTextView) findViewById(R.id.jvm);
        float radius = DpConverter2.dp(12);
        Integer num = ThemeAttrResolver2.resolveColor(R.attr.zc, getContext());
        // If the theme color attribute does not resolve, construction stops with
        // IllegalArgumentException instead of drawing an uncolored badge.
        if (num == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        findViewById.setBackground(new RoundRectDrawable(radius, num.intValue()));
    }
}
