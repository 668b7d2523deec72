/*
 * Builds the price-row TuxTextViews and adds them to a parent ViewGroup, reading sizes, fonts and
 * colours from the current PriceViewConfig. The original-price, available-price and discount-tag
 * creators place their view at the position of their key in config.getKeys(), or at the end of the
 * parent when that slot is not usable. The font-styled available price is always appended.
 * setConfig swaps the config, which affects only views created after the swap.
 */
package app.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PriceViewCreator implements PriceViewCreator2 {
  /**
   * Default config until setConfig is called; every create method reads this field at call time.
   */
  public PriceViewConfig config = new PriceTagConfig(0);

  @Override
  public final TuxTextView createOriginPriceView(Object parent) {
    // The parent must be a ViewGroup, or the cast throws ClassCastException.
    ViewGroup parentView = (ViewGroup) parent;

    // Slot lookup: with keys [discount_tag, format_origin_price] and three children, the index is
    // 1. A missing key gives -1, and an index at or past the child count is changed to -1, which
    // addView treats as append.
    int index = this.config.getKeys().indexOf("format_origin_price");
    if (index >= parentView.getChildCount()) {
      index = -1;
    }
    TuxTextView view = new TuxTextView(parentView.getContext(), null, 6, 0);
    view.setId(R.id.g83);
    view.setMaxLines(1);
    // In the platform constants, 5 is view-start text alignment and 17 is centred gravity.
    view.setTextAlignment(5);
    view.setTuxFont(this.config.getPaddingHorizontal());
    view.setGravity(17);
    view.setTextColorRes(this.config.getTextColorRes());
    view.setEllipsize(TextUtils.TruncateAt.END);
    // Strike-through for the original price
    Paint paint = view.getPaint();
    paint.setFlags(16);
    paint.setAntiAlias(true);
    // -2 gives a wrap-content width; the height comes from getPriceHeight.
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(-2, this.config
      .getPriceHeight());
    lp.setMarginStart(view.getContext().getResources()
        .getDimensionPixelSize(R.dimen.tk));
    // The start margin comes from the tk dimension and the top margin from getSpacing.
    lp.topMargin = this.config.getSpacing();
    parentView.addView(view, index, lp);
    return view;
  }

  @Override
  public final TuxTextView createAvailablePriceView(Object parent) {
    ViewGroup parentView = (ViewGroup) parent;

    // Same slot rule as the original price, keyed by "format_available_price".
    int index = this.config.getKeys().indexOf("format_available_price");
    if (index >= parentView.getChildCount()) {
      index = -1;
    }
    TuxTextView view = new TuxTextView(parentView.getContext(), null, 6, 0);
    view.setId(R.id.g8k);
    view.setEllipsize(TextUtils.TruncateAt.END);
    view.setMaxLines(1);
    view.setTextAlignment(5);
    view.setGravity(this.config.getGravity());
    // Height comes from getAvailablePriceHeight; no margins are set for this view.
    parentView.addView(view, index, new ViewGroup
        .MarginLayoutParams(-2, this.config.getAvailablePriceHeight()));
    return view;
  }

  @Override
  public final TuxTextView createDiscountTagView(Object parent) {
    ViewGroup parentView = (ViewGroup) parent;

    // The index is computed before the badge check, but nothing is added when the badge type is
    // NONE.
    int index = this.config.getKeys().indexOf("discount_tag");
    if (index >= parentView.getChildCount()) {
      index = -1;
    }
    // A NONE badge type returns null without creating a view, so callers must handle a null
    // result.
    if (this.config.getDiscountTag().getBadgeType() == BgColorType.NONE) {
      return null;
    }
    TuxTextView view = new TuxTextView(parentView.getContext(), null, 6, 0);
    view.setId(R.id.g70);
    view.setMaxLines(1);

    view.setGravity(17);
    view.setTextAlignment(5);

    BgColorType badgeType = this.config.getDiscountTag().getBadgeType();
    // Only COLOR_BG_WITHOUT_BRACKETS gets a generated background from the tag's background and
    // border colours; every other type keeps the default background.
    switch (badgeType) {
      case COLOR_BG_WITHOUT_BRACKETS: {
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.backgroundColor = this.config.getDiscountTag().getBackgroundColor();
        builder.borderColor = this.config.getDiscountTag().getBorderColor();
        view.setBackground(builder.build(view.getContext()));
        break;
      }
      default:
        break;
    }
    ViewPaddingUtils.updatePaddingRelative(view, this.config.getDiscountTag().getPaddingVertical(), 0,
        this.config.getDiscountTag().getPaddingVertical(), 0, 16);

    // Each optional tag value is applied only when it is non-null; otherwise the view keeps its
    // default.
    Integer backgroundRes = this.config.getDiscountTag().getBackgroundRes();
    if (backgroundRes != null) {
      view.setTuxFont(backgroundRes);
    }

    Integer fontRes = this.config.getDiscountTag().getFontRes();
    if (fontRes != null) {
      view.setTextColorRes(fontRes);
    }

    // The height defaults to wrap content unless the tag supplies one.
    int height = -2;

    Integer tagHeight = this.config.getDiscountTag().getHeight();
    if (tagHeight != null) {
      height = tagHeight;
    }

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(-2, height);
    lp.setMarginStart(view.getContext().getResources()
        .getDimensionPixelSize(R.dimen.tk));

    // The top margin stays 0 unless the tag sets one, while the start margin always uses the tk
    // dimension.
    Integer topMargin = this.config.getDiscountTag().getTopMargin();
    if (topMargin != null) {
      lp.topMargin = topMargin;
    }

    parentView.addView(view, index, lp);

    return view;
  }

  @Override
  public final TuxTextView createAvailablePriceWithFont(Object parent) {
    ViewGroup parentView = (ViewGroup) parent;

    TuxTextView view = new TuxTextView(parentView.getContext(), null, 6, 0);
    view.setId(R.id.g8m);
    view.setEllipsize(TextUtils.TruncateAt.END);
    view.setMaxLines(1);
    view.setTextAlignment(5);
    view.setGravity(this.config.getGravity());
    view.setTuxFont(this.config.getAvailableFont());
    view.setTextColorRes(this.config.getDiscountFont());
    // No slot lookup here: addView without an index appends after the existing children.
    parentView.addView(view, new ViewGroup
        .MarginLayoutParams(-2, this.config.getAvailablePriceHeight()));
    return view;
  }

  @Override
  public final void setConfig(PriceViewConfig cfg) {
    this.config = cfg;
  }
}
