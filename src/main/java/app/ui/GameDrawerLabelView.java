/*
 * Builds a small rounded label from a GameDrawerCategoryLabel, all inside the constructor. When
 * the label has an icon, a 12dp center-cropped image is loaded from it. When it has text, a
 * single-line text view is added, capped at 40dp wide and ellipsized at the end. The row always
 * gets a 4dp-rounded background in the label's background color, even with neither icon nor text.
 * The two fields stay null for any part the label lacks, and nothing rebinds after construction.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.mt.protector.impl.color.ColorProtector;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.api.game.GameDrawerCategoryLabel;

public final class GameDrawerLabelView
extends LinearLayout {
    /**
     * Null when the label has no icon or no text, respectively.
     */
    public AvatarView iconView;
    public ScalableTextView labelText;

    public GameDrawerLabelView(Context context, GameDrawerCategoryLabel gameDrawerCategoryLabel) {
        super(context);
        // textSize and cornerRadius are cut to int before being stored as float, so fractional
        // pixels are dropped. For example, 10.5px becomes 10.0.
        int iconSize = (int)DisplayUtils.dpToPx(12.0f);
        float textSize = (int)DisplayUtils.dpToPx(12.0f);
        float cornerRadius = (int)DisplayUtils.dpToPx(4.0f);
        int horizontalPadding = (int)DisplayUtils.dpToPx(5.0f);
        int maxTextWidth = (int)DisplayUtils.dpToPx(40.0f);
        // Orientation 0 is horizontal, and the padding is applied only on the left and right, 5dp
        // each.
        this.setOrientation(0);
        this.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        if (gameDrawerCategoryLabel.icon != null) {
            this.iconView = new AvatarView(this.getContext());
            this.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            // Gravity 16 centers the icon vertically within the row.
            layoutParams.gravity = 16;
            ImageModel imageModel = gameDrawerCategoryLabel.icon;
            if (imageModel != null) {
                // The request uses the same center-crop scale type as the view, and it targets the
                // icon view created above.
                ImageRequestBuilder imageRequestBuilder = ImageLoader.get().load(ImageUrlHelper.from(imageModel));
                imageRequestBuilder.scaleType = ImageView.ScaleType.CENTER_CROP;
                imageRequestBuilder.into(this.iconView);
            }
            this.addView(this.iconView, layoutParams);
        }
        if (gameDrawerCategoryLabel.text != null) {
            this.labelText = new ScalableTextView(this.getContext(), null);
            // -2 is WRAP_CONTENT, so the text's width follows its content up to maxTextWidth.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            ScalableTextView textView = this.labelText;
            if (textView != null) {
                textView.setGravity(16);
            }
            if ((textView = this.labelText) != null) {
                // The size is given in pixels because textSize was already converted from dp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if ((textView = this.labelText) != null) {
                textView.setMaxLines(1);
            }
            if ((textView = this.labelText) != null) {
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
            if ((textView = this.labelText) != null) {
                textView.setMaxWidth(maxTextWidth);
            }
            if ((textView = this.labelText) != null) {
                textView.applyStyle(R.style.qq);
            }
            if (gameDrawerCategoryLabel.text != null && (textView = this.labelText) != null) {
                textView.setText(TextFormatter.format(gameDrawerCategoryLabel.text, ""));
            }
            this.addView(this.labelText, layoutParams);
        }
        GradientDrawable drawable = new GradientDrawable();
        // Shape 0 is a rectangle, and the corner radius rounds it.
        drawable.setShape(0);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(ColorProtector.parseColor(gameDrawerCategoryLabel.backgroundColor));
        this.setBackground(drawable);
    }
}
