/*
 * Custom FrameLayout that inflates its own layout, sets a background drawable and holds two text
 * views for low- and high-gear durations. Callers pass each duration as a whole number, which is
 * shown with an "s" appended.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class GearDurationView extends FrameLayout {
    public final LinearLayout gearContainer;
    public final LinearLayout highGearContainer;
    public final ScalableTextView2 highGearText;
    public final ScalableTextView2 lowGearText;

    public GearDurationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.g_y, this);
        setBackground(DrawableUtils3.getDrawable(context, R.drawable.e85));
        // While the view is not yet attached to a parent, getRootView() returns this view, so
        // these lookups search the layout just inflated.
        this.gearContainer = (LinearLayout) getRootView().findViewById(R.id.n80);
        this.lowGearText = (ScalableTextView2) getRootView().findViewById(R.id.lk4);
        this.highGearContainer = (LinearLayout) getRootView().findViewById(R.id.j7m);
        this.highGearText = (ScalableTextView2) getRootView().findViewById(R.id.lk5);
    }

    public final void setLowGearDuration(long j) {
        TextView textView = this.lowGearText;
        if (textView != null) {
            // For example, j = 15 displays "15s"; the null check skips the update when the id was
            // not found in the layout.
            textView.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(j).append('s')));
        }
    }

    public final void setHighGearDuration(long j) {
        TextView textView = this.highGearText;
        if (textView != null) {
            textView.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(j).append('s')));
        }
    }
}
