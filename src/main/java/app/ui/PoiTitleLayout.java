/*
 * Builds a ConstraintLayout in code with two rows. The first row chains a pin icon, a marquee
 * title and a chevron arrow. The second row is a text view below them that starts hidden.
 * heightAnimator uses SecondLineHeightInterpolator, which resizes the second line on every frame,
 * so running it grows that line from 0 to secondLineHeight over 200ms. fadeAnimation is a 200ms
 * 0-to-1 alpha animation prepared for callers. getMeasureWidthWhenPlay reads measured widths, so
 * it gives meaningful numbers only after a measure pass.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PoiTitleLayout extends ConstraintLayout {
    public final TuxIconView poiIconView;
    public final TuxIconView arrowView;
    public final MarqueeTextView5 titleView;
    public final TuxTextView secondLineTextView;
    public final AlphaAnimation fadeAnimation;
    public final ValueAnimator heightAnimator;
    /**
     * 16dp in pixels: the full height the interpolator scales the second line toward.
     */
    public final int secondLineHeight;

    /**
     * Null or empty text gives false; any other text, whitespace included, gives true.
     */
    public final boolean hasSecondLineText() {
        CharSequence text = secondLineTextView.getText();
        return text != null && text.length() != 0;
    }

    public PoiTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.xb);
    }

    public PoiTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeAnimation.setDuration(200L);

        // Scrolls at 40dp per second, and the repeat limit of 1 lets the marquee run once.
        MarqueeTextView5 marqueeTextView = new MarqueeTextView5(context, null, 6);
        marqueeTextView.setId(R.id.tga);
        marqueeTextView.setScrollingSpeedPxPerSecond(
                DimensionUtils2.roundToInt(DpConverter2.toPx(40)));
        marqueeTextView.setMarqueeRepeatLimit(1);
        this.titleView = marqueeTextView;

        // The first-row views and the second line share the same 16dp height.
        Integer lineHeightDp = 16;
        int titleHeight = DimensionUtils2.roundToInt(DpConverter2.toPx(lineHeightDp));
        int secondLineTextHeight = DimensionUtils2.roundToInt(DpConverter2.toPx(lineHeightDp));
        this.secondLineHeight = secondLineTextHeight;
        int iconSize = DimensionUtils2.roundToInt(DpConverter2.toPx(12));

        TuxIconView poiIconView = new TuxIconView(context, null, R.attr.xb);
        poiIconView.setId(R.id.tgb);
        poiIconView.setIconRes(R.raw.icon_map_thumbtack_fill);
        poiIconView.setIconWidth(iconSize);
        poiIconView.setIconHeight(iconSize);
        Integer tintColorInt = ThemeAttrResolver2.resolveColor(R.attr.ys, context);
        poiIconView.setTintColor(tintColorInt != null ? tintColorInt : R.attr.ys);
        this.poiIconView = poiIconView;

        TuxIconView arrowView = new TuxIconView(context, null, R.attr.xb);
        arrowView.setId(R.id.tg_);
        arrowView.setIconRes(R.raw.icon_chevron_right_ltr);
        arrowView.setIconWidth(iconSize);
        arrowView.setIconHeight(iconSize);
        Integer tintColorInt2 = ThemeAttrResolver2.resolveColor(R.attr.ys, context);
        arrowView.setTintColor(tintColorInt2 != null ? tintColorInt2 : R.attr.ys);
        this.arrowView = arrowView;

        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        // Layout direction 2 is View.LAYOUT_DIRECTION_INHERIT, so the text follows its parent's
        // direction.
        tuxTextView.setLayoutDirection(2);
        tuxTextView.setMaxLines(1);
        tuxTextView.setSingleLine();
        tuxTextView.setGravity(Gravity.CENTER_VERTICAL);
        tuxTextView.setTuxFont(72);

        Integer tintColorInt3 = ThemeAttrResolver2.resolveColor(R.attr.yv, context);
        tuxTextView.setTextColor(tintColorInt3 != null ? tintColorInt3 : R.attr.yv);

        int padding = DimensionUtils2.roundToInt(DpConverter2.toPx(2));
        ViewPaddingHelper2.applyPadding(padding, tuxTextView);
        tuxTextView.setHeight(secondLineTextHeight);
        // Visibility 8 is View.GONE's value, so the second line takes no space until a caller
        // shows it.
        ViewUtils5.setVisibility(8, tuxTextView);
        this.secondLineTextView = tuxTextView;

        // The 0-to-1 range serves as a 200ms clock. The interpolator receives the elapsed fraction
        // on every frame and sets the second line's height from it.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 1);
        valueAnimator.setDuration(200L);
        valueAnimator.setInterpolator(new SecondLineHeightInterpolator(this));
        this.heightAnimator = valueAnimator;

        setLayoutDirection(2);

        // The icon heads the chain: its start is at the parent (0 is ConstraintLayout's PARENT_ID)
        // and its end links to the title. Chain style 2 is CHAIN_PACKED and bias 0 packs the whole
        // chain toward the start edge.
        ConstraintLayoutParams poiIconParams = new ConstraintLayoutParams(iconSize, titleHeight);
        poiIconParams.startToStart = 0;
        poiIconParams.endToStart = titleView.getId();
        poiIconParams.horizontalChainStyle = 2;
        poiIconParams.horizontalBias = 0.0f;
        addView(poiIconView, poiIconParams);

        // Width -2 is WRAP_CONTENT; constrainedWidth keeps a long title inside the space between
        // the icon and the arrow instead of pushing the arrow off.
        ConstraintLayoutParams titleParams = new ConstraintLayoutParams(-2, titleHeight);
        titleParams.startToEnd = poiIconView.getId();
        titleParams.endToStart = arrowView.getId();
        titleParams.constrainedWidth = true;
        titleParams.setMarginStart(DimensionUtils2.roundToInt(DpConverter2.toPx(2)));
        titleParams.setMarginEnd(DimensionUtils2.roundToInt(DpConverter2.toPx(2)));
        addView(titleView, titleParams);

        ConstraintLayoutParams arrowParams = new ConstraintLayoutParams(-2, titleHeight);
        arrowParams.startToEnd = titleView.getId();
        arrowParams.endToEnd = 0;
        arrowParams.setMarginEnd(DimensionUtils2.roundToInt(DpConverter2.toPx(6)));
        addView(arrowView, arrowParams);

        // Width -1 is MATCH_PARENT, height -2 is WRAP_CONTENT. A start margin of iconSize + 2dp
        // lines the second line up with the title, which sits 2dp after the icon.
        ConstraintLayoutParams secondLineParams = new ConstraintLayoutParams(-1, -2);
        secondLineParams.topToBottom = poiIconView.getId();
        secondLineParams.setMarginStart(DimensionUtils2.roundToInt(DpConverter2.toPx(2)) + iconSize);
        secondLineParams.setMarginEnd(iconSize);
        addView(secondLineTextView, secondLineParams);
    }

    public final TuxIconView getArrowView() {
        return arrowView;
    }

    public final int getMeasureWidthWhenPlay() {
        // The row's width is icon + title + icon start margin + arrow + arrow end margin + own
        // padding + own margins. Example: 24 + 200 + 0 + 24 + 12 with no padding or margins gives
        // 260px.
        int measureWidth = poiIconView.getMeasuredWidth()
                + titleView.getMeasuredWidth()
                + (poiIconView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams marginLayoutParams ? marginLayoutParams.getMarginStart() : 0) + arrowView.getMeasuredWidth()
                + (arrowView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams marginLayoutParams ?
                marginLayoutParams.getMarginEnd() : 0)
                + getPaddingStart()
                + getPaddingEnd()
                + (getLayoutParams() instanceof ViewGroup.MarginLayoutParams marginLayoutParams ? marginLayoutParams.getMarginStart() : 0) + (getLayoutParams() instanceof ViewGroup.MarginLayoutParams marginLayoutParams ? marginLayoutParams.getMarginEnd() : 0);
        return measureWidth;
    }

    public final TuxIconView getPoiIconView() {
        return poiIconView;
    }


    public final TuxTextView getSecondLineTextView() {
        return secondLineTextView;
    }
}
