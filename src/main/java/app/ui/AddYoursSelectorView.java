/*
 * A padded frame holding a camera icon at the start, a one-line label, and a chevron at the end.
 * bindTopic shows either a placeholder string in the secondary color or the topic text in the
 * primary color. It also shows or hides the chevron and sets the label's end padding to match.
 * rotateChevron turns the chevron, animating only while it is visible.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi;
import com.ss.android.ugc.tiktok.lite.R;

public final class AddYoursSelectorView extends FrameLayout {

    public final TuxIconView chevron;
    public final TuxTextView label;

    public AddYoursSelectorView(Context context, AttributeSet attrs) {
        // Passes 4 as flags; 4 & 2 is 0, so the attrs are kept.
        this(context, attrs, 4);
    }

    public AddYoursSelectorView(Context context, AttributeSet attrs, int flags) {
        // When bit 2 of flags is set, the attrs are dropped and null is passed; defStyleAttr is
        // always 0.
        super(context, (flags & 2) != 0 ? null : attrs, 0);
        int padding = DimensionUtils2.dimenPx(DpConverter2.dpToPx(12));
        this.setPadding(padding, padding, padding, padding);
        // -2 is WRAP_CONTENT for both width and height.
        LayoutParams lp = new LayoutParams(-2, -2);
        ViewHelper.trackView(this);
        this.setLayoutParams(lp);
        this.setBackgroundResource(R.drawable.asy);

        // Leading icon
        TuxIconView leadingIcon = new TuxIconView(context, null, R.attr.xb);
        // The leading icon is always the camera-plus glyph; no field keeps it, so nothing changes
        // it later.
        leadingIcon.setIconRes(R.raw.icon_camera_plus_fill);
        leadingIcon.setTintColorRes(R.attr.a0z);
        leadingIcon.setIconHeight(DimensionUtils2.dimenPx(DpConverter2.dpToPx(16)));
        leadingIcon.setIconWidth(DimensionUtils2.dimenPx(DpConverter2.dpToPx(16)));
        // 16 dp for both the drawn glyph and its layout box, so the glyph fills the box.
        int iconSize = DimensionUtils2.dimenPx(DpConverter2.dpToPx(16));
        LayoutParams iconLp = new LayoutParams(iconSize, iconSize);
        iconLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        ViewUtils5.applyLayoutParams(leadingIcon, iconLp);
        this.addView(leadingIcon);

        // Label
        TuxTextView labelView = new TuxTextView(context, null, 6, 0);
        LayoutParams labelLp = new LayoutParams(-2, -2);
        // 20 dp on both sides keeps the label clear of the 16 dp icons, which share this frame at
        // the start and end.
        int labelMargin = DimensionUtils2.dimenPx(DpConverter2.dpToPx(20));
        labelLp.setMargins(labelMargin, 0, labelMargin, 0);
        labelLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        ViewUtils5.applyMarginLayoutParams(labelView, labelLp);
        labelView.setTuxFont(52);
        labelView.setTextColorRes(R.attr.a0r);
        labelView.setText(context.getString(R.string.c2));
        // One line with an end ellipsis, so long topic text is cut short instead of wrapping.
        labelView.setEllipsize(TextUtils.TruncateAt.END);
        labelView.setMaxLines(1);
        this.label = labelView;

        // Chevron
        TuxIconView chevronView = new TuxIconView(context, null, R.attr.xb);
        chevronView.setIconRes(R.raw.icon_chevron_down);
        chevronView.setTintColorRes(R.attr.a0u);
        chevronView.setIconHeight(DimensionUtils2.dimenPx(DpConverter2.dpToPx(16)));
        chevronView.setIconWidth(DimensionUtils2.dimenPx(DpConverter2.dpToPx(16)));
        int chevronSize = DimensionUtils2.dimenPx(DpConverter2.dpToPx(16));
        LayoutParams chevronLp = new LayoutParams(chevronSize, chevronSize);
        chevronLp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ViewUtils5.applyLayoutParams(chevronView, chevronLp);
        this.chevron = chevronView;

        // The label and chevron are added after the leading icon; in a FrameLayout, later children
        // draw on top.
        this.addView(this.label);
        this.addView(this.chevron);

        ViewTouchUtils.setPressedForeground(this, DpConverter2.dpToPx(200));
    }

    public final void bindTopic(AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText topic,
                                boolean showChevron) {
        Integer textColor;
        // A null topic means the placeholder, which uses color a0u, the chevron's tint; a real
        // topic uses a0r.
        if (topic == null) {
            textColor = ThemeAttrResolver2.resolveColor(R.attr.a0u, this.getContext());
        } else {
            textColor = ThemeAttrResolver2.resolveColor(R.attr.a0r, this.getContext());
        }
        // If the attribute does not resolve, the label keeps its current color.
        if (textColor != null) {
            this.label.setTextColor(textColor);
        }
        if (topic == null) {
            this.label.setText(this.getContext().getString(R.string.c2));
        } else {
            this.label.setText(topic.text);
        }
        // Start padding is always 20 dp. End padding is 20 dp when the chevron shows and 0
        // otherwise, so hidden-chevron text can use that space.
        int startPad = DimensionUtils2.dimenPx(DpConverter2.dpToPx(20));
        int endPad = showChevron ? DimensionUtils2.dimenPx(DpConverter2.dpToPx(20)) : 0;
        ViewPaddingUtils.setPaddingWithFlags(this.label, startPad, 0, endPad, 0, false, 16);
        // GONE instead of INVISIBLE; it also sends later rotateChevron calls down the direct path.
        ViewUtils5.setVisibility(showChevron ? VISIBLE : GONE, this.chevron);
    }

    public final void rotateChevron(float angle) {
        ViewPropertyAnimator animator;
        // 0 is VISIBLE. A chevron that is not visible gets the angle at once, since an animation
        // would not be seen.
        if (this.chevron.getVisibility() != 0) {
            ViewUtils5.setRotationDirect(this.chevron, angle);
            return;
        }
        animator = this.chevron.animate();
        // Cancelling first stops a rotation still in progress, so quick calls end at the latest
        // angle; each turn takes 150 ms.
        animator.cancel();
        animator.rotation(angle).setDuration(150L).start();
    }
}
