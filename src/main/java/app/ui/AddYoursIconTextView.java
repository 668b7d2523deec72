/*
 * A centered horizontal row that shows an icon and a label inside a ShimmerLayout. The constructor
 * builds both children, puts them in the container and adds the container as this view's only
 * child. After that, setIcon and setText change the content through the stored references. setIcon
 * ignores null and keeps the previous icon; setText falls back to a fixed string.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class AddYoursIconTextView extends LinearLayout {

    public final TuxIconView icon;
    public final TuxTextView textView;

    public AddYoursIconTextView(Context context) {
        super(context, null, 0);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Icon
        int iconSize = DimensionUtils2.dimenPx(DpConverter2.dpToPx(18));
        TuxIconView icon = new TuxIconView(context, null, R.attr.xb);
        LayoutParams iconLp = new LayoutParams(iconSize, iconSize);
        icon.setClipToOutline(true);
        // Hidden from accessibility, so only the label is read out.
        icon.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewUtils5.applyLayoutParams(icon, iconLp);
        icon.setTintColorRes(R.attr.a0r);
        this.icon = icon;

        // Text
        TuxTextView textView = new TuxTextView(context, null, 6, 0);
        LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 6 dp gap after the icon; a start margin follows layout direction, so in RTL the gap is
        // on the label's right.
        textLp.setMarginStart(DimensionUtils2.dimenPx(DpConverter2.dpToPx(6)));
        ViewUtils5.applyMarginLayoutParams(textView, textLp);
        textView.setTuxFont(52);
        textView.setTextColorRes(R.attr.a0r);
        this.textView = textView;

        // Container
        ShimmerLayout container = new ShimmerLayout(context);
        LayoutParams containerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        container.setOrientation(HORIZONTAL);
        containerLp.gravity = Gravity.CENTER;
        ViewHelper.trackView(container);
        container.setLayoutParams(containerLp);
        // Icon goes in before text, so it leads in reading order.
        container.addView(this.icon);
        container.addView(this.textView);
        this.container = container;

        addView(container);
    }

    public final ShimmerLayout container;

    public final void setIcon(Integer iconRes) {
        if (iconRes != null) {
            icon.setIconRes(iconRes);
        }
    }

    public final void setText(Integer textRes) {
        if (textRes != null) {
            textView.setText(textRes);
        } else {
            // A literal string, not a string resource, is used when no text id is given.
            textView.setText("Add yours");
        }
    }
}
