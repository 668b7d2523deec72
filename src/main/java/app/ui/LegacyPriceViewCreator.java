/*
 * Builds the price row views in code. Each create method makes a one-line TuxTextView, styles it
 * from the current PriceViewConfig and adds it to the given container. Available price, discount
 * tag and origin price are placed by the order of their keys in config.getKeys(), while the suffix
 * is always appended. Every method reads config when it is called, so setConfig has to run before
 * the views are created; until then a PriceTagConfig built with 0 is used.
 */
package app.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class LegacyPriceViewCreator implements PriceViewCreator2<ViewGroup> {

    /**
     * Replaced as a whole by setConfig, and read afresh by each create method, so views made
     * earlier keep their old styling.
     */
    public PriceViewConfig config = new PriceTagConfig(0);

    @Override
    public TuxTextView createAvailablePriceView(ViewGroup container) {
        // indexOf gives -1 for an absent key. An index at or past the current child count is also
        // turned into -1, which makes addView append. For keys [discount_tag,
        // format_available_price] and an empty container, 1 >= 0, so the view is appended; with
        // two children it is inserted at position 1.
        int index = config.getKeys().indexOf("format_available_price");
        if (index >= container.getChildCount()) index = -1;

        // Width wraps the text; height comes from the config's available-price height.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, config.getAvailablePriceHeight());

        TuxTextView availablePriceView = new TuxTextView(container.getContext(), null, 6, 0);
        availablePriceView.setId(R.id.g8k);
        availablePriceView.setEllipsize(TextUtils.TruncateAt.END);
        availablePriceView.setMaxLines(1);
        availablePriceView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        availablePriceView.setGravity(config.getGravity());
        container.addView(availablePriceView, index, params);
        return availablePriceView;
    }

    @Override
    public TuxTextView createDiscountTagView(ViewGroup container) {
        int index = config.getKeys().indexOf("discount_tag");
        if (index >= container.getChildCount()) index = -1;
        // With badge type NONE, no view is created or added and null is returned, so callers must
        // handle a null result.
        if (config.getDiscountTag().getBadgeType() == BgColorType.NONE) return null; //不绘制 discountTag
        TuxTextView discountTextView = new TuxTextView(container.getContext(), null, 6, 0);
        discountTextView.setId(R.id.g70);
        discountTextView.setMaxLines(1);
        discountTextView.setGravity(Gravity.CENTER);
        discountTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        // Only the bracketless colored badge gets a drawn background: a shape with the tag's
        // corner radius and color. Other types that are not NONE keep the default background.
        if (config.getDiscountTag().getBadgeType() == BgColorType.COLOR_BG_WITHOUT_BRACKETS) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.cornerRadius = config.getDiscountTag().getCornerRadius();
            Integer color = config.getDiscountTag().getColor();
            builder.color = color;
            discountTextView.setBackground(builder.build(discountTextView.getContext()));
        }
        RtlUtils4.setPaddingRelative(discountTextView, config.getDiscountTag().getPaddingVertical(), 0, config.getDiscountTag().getPaddingVertical(), 0, 16);
        Integer bgRes = config.getDiscountTag().getBackgroundRes();
        if (bgRes != null) {
            discountTextView.setTuxFont(bgRes.intValue());
        }
        Integer strRes = config.getDiscountTag().getFontRes();
        if (strRes != null) {
            discountTextView.setTextColorRes(strRes.intValue());
        }
        Integer height = config.getDiscountTag().getHeight();
        // A null tag height makes the badge wrap its content vertically.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, height == null ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
        // The start margin is the R.dimen.tk dimension in whole pixels and is mirrored in
        // right-to-left layouts.
        params.setMarginStart(discountTextView.getContext().getResources().getDimensionPixelSize(R.dimen.tk));
        container.addView(discountTextView, index, params);
        return discountTextView;
    }

    @Override
    public TuxTextView createOriginPriceView(ViewGroup container) {
        int index = config.getKeys().indexOf("format_origin_price");
        if (index >= container.getChildCount()) index = -1;

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, config.getPriceHeight());

        TuxTextView originPriceView = new TuxTextView(container.getContext(), null, 6, 0);
        originPriceView.setId(R.id.g83);
        originPriceView.setMaxLines(1);
        originPriceView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        originPriceView.setTuxFont(config.getPaddingHorizontal());
        originPriceView.setGravity(Gravity.CENTER);
        originPriceView.setTextColorRes(config.getTextColorRes());
        originPriceView.setEllipsize(TextUtils.TruncateAt.END);
        Paint paint = originPriceView.getPaint();
        // setFlags replaces the whole flag set with strike-through alone, so anti-aliasing has to
        // be switched back on afterwards.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        paint.setAntiAlias(true);
        params.setMarginStart(originPriceView.getContext().getResources().getDimensionPixelSize(R.dimen.tk));
        container.addView(originPriceView, index, params);
        return originPriceView;
    }

    @Override
    public TuxTextView createSuffixView(ViewGroup container) {
        // The suffix shares the available price's height and gravity.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, config.getAvailablePriceHeight());
        TuxTextView suffixView = new TuxTextView(container.getContext(), null, 6, 0);
        suffixView.setId(R.id.g8m);
        suffixView.setEllipsize(TextUtils.TruncateAt.END);
        suffixView.setMaxLines(1);
        suffixView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        suffixView.setGravity(config.getGravity());
        suffixView.setTuxFont(config.getAvailableFont());
        suffixView.setTextColorRes(config.getDiscountFont());
        // No index is passed, so the suffix always goes after every existing child, whatever the
        // key order.
        container.addView(suffixView, params);
        return suffixView;
    }

    @Override
    public void setConfig(PriceViewConfig config) {
        this.config = config;
    }
}
