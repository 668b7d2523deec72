/*
 * Frame layout that shows one of two rows, low gear or high gear, each with a duration label
 * written as whole seconds followed by 's'. The constructor inflates the layout and looks up the
 * rows once. After that, showGear picks the visible row, hides the other and updates only the
 * visible row's label.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class GearDurationView2 extends FrameLayout {
    public ObjectAnimator lowGearInAnimator;
    public ObjectAnimator lowGearOutAnimator;
    public ObjectAnimator highGearInAnimator;
    public ObjectAnimator highGearOutAnimator;
    public ObjectAnimator switchInAnimator;
    public ObjectAnimator switchOutAnimator;
    public AnimatorSet switchToHighGearSet;
    public AnimatorSet switchToLowGearSet;
    public final LinearLayout lowGearLayout;
    public final ScalableTextView2 lowGearDurationText;
    public final LinearLayout highGearLayout;
    public final ScalableTextView2 highGearDurationText;

    /**
     * Writes the number followed by 's', so 15 shows as "15s"; does nothing if the lookup found no
     * high gear text view.
     */
    public final void setHighGearDuration(long duration) {
        TextView textView = this.highGearDurationText;
        if (textView != null) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append(duration);
            sb.append('s');
            textView.setText(StringBuilderUtils.build(sb));
        }
    }

    /**
     * Same format for the low gear label; 3 becomes "3s".
     */
    public final void setLowGearDuration(long duration) {
        TextView textView = this.lowGearDurationText;
        if (textView != null) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append(duration);
            sb.append('s');
            textView.setText(StringBuilderUtils.build(sb));
        }
    }

    // Gear 20 shows the high gear row, any other value the low gear row.
    public final void showGear(int gear, long duration) {
        // Exactly one row is shown.
        if (gear == 20) {
            LinearLayout lowLayout = this.lowGearLayout;
            // Each row is null-checked, so a layout without that id leaves the row untouched
            // instead of throwing.
            if (lowLayout != null) {
                ViewUtils5.setVisibility(View.GONE, lowLayout);
            }
            LinearLayout highLayout = this.highGearLayout;
            if (highLayout != null) {
                ViewUtils5.setVisibility(View.VISIBLE, highLayout);
            }
            // Only the label of the row being shown is updated, so the hidden row keeps whatever
            // duration text it had before.
            setHighGearDuration(duration);
            return;
        }
        LinearLayout lowLayout = this.lowGearLayout;
        if (lowLayout != null) {
            ViewUtils5.setVisibility(View.VISIBLE, lowLayout);
        }
        LinearLayout highLayout = this.highGearLayout;
        if (highLayout != null) {
            ViewUtils5.setVisibility(View.GONE, highLayout);
        }
        setLowGearDuration(duration);
    }

    public GearDurationView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflation must come before the lookups below, which search from getRootView(); while the
        // view is still unattached during construction, that root is this view.
        FrameLayout.inflate(context, R.layout.g_z, this);
        setBackground(DrawableUtils3.getDrawable(context, R.drawable.e88));
        this.lowGearLayout = (LinearLayout) getRootView().findViewById(R.id.n80);
        this.lowGearDurationText = (ScalableTextView2) getRootView().findViewById(R.id.lk4);
        this.highGearLayout = (LinearLayout) getRootView().findViewById(R.id.j7m);
        this.highGearDurationText = (ScalableTextView2) getRootView().findViewById(R.id.lk5);
        if (this.highGearDurationText != null) {
            // Only the high gear label gets a fixed color here; the low gear label keeps the color
            // from the layout.
            this.highGearDurationText.setTextColor(ColorProtector.parseColor("#F2EEFF"));
        }
    }
}
