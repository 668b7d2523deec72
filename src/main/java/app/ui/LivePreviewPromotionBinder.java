/*
 * Renders a live room's promotion preview into a feed container. bindPreview clears the container,
 * inflates one layout into it and picks one of two icon modes from the promotion's benefit value.
 * It then attaches a global-layout listener that receives the benefit row, fills either a first
 * line (label image or styled text) or a price block, and finally builds one text view per benefit
 * point or a single second-line view. bindFirstLine is the text fallback: bindPreview calls it
 * when the label image can't be used, and PromotionImageCallback calls it when the label image
 * fails to load. applyTextColor colors the spans for benefit points and their separators.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.live.Benefit;
import com.ss.android.ugc.aweme.feed.model.live.FYPCommerceStruct;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.OecLivePreviewRoomData;
import com.ss.android.ugc.aweme.feed.model.live.PreviewBenefitLine;
import com.ss.android.ugc.aweme.feed.model.live.PreviewBenefitPoint;
import com.ss.android.ugc.aweme.feed.model.live.PreviewPromotionInfo;
import com.ss.android.ugc.aweme.feed.model.live.ProductImage;
import com.ss.android.ugc.aweme.feed.model.live.SinglePriceItem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.List;

public final class LivePreviewPromotionBinder implements PreviewBinder {
    /**
     * The container passed to the latest bindPreview call; it is assigned before the null check,
     * so binding with a null container also clears the stored reference.
     */
    public ViewGroup container;

    /**
     * Colors the whole span with the point's text color. The range runs from 0 to the length of
     * point.getText(), so callers must build span from that same text; a mismatch makes setSpan
     * throw, which is swallowed and leaves the span uncolored.
     */
    public static void applyTextColor(PreviewBenefitPoint point, SpannableString span) {
        String color = point.getTextColor();
        // A null or empty color string leaves the span unchanged.
        if (!(color != null && color.length() != 0)) return;
        Integer parsed;
        // Color.parseColor throws on strings it doesn't recognize; that case also leaves the span
        // uncolored.
        try {
            parsed = Color.parseColor(color);
            if (parsed == null) return;
        } catch (Exception ignored) {
            return;
        }
        int parsedColor = parsed.intValue();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(parsedColor);
        int start = 0;
        String txt = point.getText();
        int end = txt != null ? txt.length() : 0;
        try {
            span.setSpan(colorSpan, start, end, 18);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Fills the first-line text view under root from the promotion's first line. With no first
     * line, or no data, the view is hidden; otherwise font, color and text are applied and the
     * view is shown. A null root or a missing view makes it a no-op.
     */
    public static void bindFirstLine(View root, OecLivePreviewRoomData data) {
        if (root == null) return;
        TuxTextView tv = (TuxTextView) root.findViewById(R.id.g88);
        if (tv == null) return;
        PreviewPromotionInfo promotion = data != null ? data.getPreviewPromotionInfo() : null;
        PreviewBenefitPoint point = promotion != null ? promotion.getFirstLine() : null;
        if (point == null) {
            ViewVisibilityUtils.hide(tv);
        } else {
            // When no font is given, the view keeps its current font.
            Integer font = point.getTextFont();
            if (font != null) {
                tv.setTuxFont(TuxFontMapper.mapFont(font.intValue()));
            }
            String color = point.getTextColor();
            if (color != null && color.length() != 0) {
                Integer parsed;
                // An unparsable color is treated like no color, so the view keeps its previous
                // text color.
                try {
                    parsed = Color.parseColor(color);
                } catch (Exception ignored) {
                    parsed = null;
                }
                if (parsed != null) {
                    int tvColor = parsed.intValue();
                    tv.setTextColor(tvColor);
                }
            }
            tv.setText(point.getText());
            tv.setMinTextSize(14.0f);
            ViewVisibilityUtils.show(tv);
        }
        // The shadow is applied whether the view ended up shown or hidden.
        TextShadowUtils.applyShadow(tv);
    }

    /**
     * liveRoom is dereferenced without a check, so it must be non-null. If the container, the
     * commerce struct or the preview data is missing, the method returns before clearing, and any
     * earlier content stays in place.
     */
    @Override
    public final void bindPreview(FrameLayout feedSymbol, LiveRoomStruct liveRoom) {
        this.container = feedSymbol;
        if (feedSymbol == null) return;
        FYPCommerceStruct commerce = liveRoom.fypCommerceStruct;
        if (commerce == null) return;
        OecLivePreviewRoomData preview = commerce.getOecLivePreviewRoomDataObject();
        if (preview == null) return;
        // Old views are removed before inflating, so repeated binds into the same container don't
        // stack layouts.
        ViewGroup oldCont = this.container;
        if (oldCont != null) {
            ViewUtils.clearViews(oldCont);
        }
        ViewGroup view = this.container;
        Context cont = view != null ? view.getContext() : null;
        ViewVisibilityUtils.show(this.container);
        ViewGroup group = this.container;
        // The layout is inflated into the container with the container's context. Every view
        // lookup below depends on itemView, and each reference is null when inflation returns
        // null.
        View itemView = ViewUtils.inflate(R.layout.bwv, ViewUtils.inflater(cont), group);
        LinearLayout linearLayout;
        View iconContainer;
        SmartImageView mainIcon;
        SmartImageView brandIcon;
        SmartImageView secondIcon;
        SmartImageView labelImage;
        View firstLineText;
        if (itemView != null) {
            linearLayout = (LinearLayout) itemView.findViewById(R.id.mr5);
            iconContainer = itemView.findViewById(R.id.g8c);
            mainIcon = (SmartImageView) itemView.findViewById(R.id.g8a);
            brandIcon = (SmartImageView) itemView.findViewById(R.id.g6m);
            secondIcon = (SmartImageView) itemView.findViewById(R.id.g6n);
            labelImage = (SmartImageView) itemView.findViewById(R.id.g89);
            firstLineText = itemView.findViewById(R.id.g88);
        } else {
            linearLayout = null;
            iconContainer = null;
            mainIcon = null;
            brandIcon = null;
            secondIcon = null;
            labelImage = null;
            firstLineText = null;
        }
        // Brand mode is chosen only when the promotion's benefit equals Benefit.BRAND's value; a
        // missing promotion or benefit selects the main-icon mode.
        boolean used = false;
        PreviewPromotionInfo promotion = preview.getPreviewPromotionInfo();
        if (promotion != null) {
            Integer benefit = promotion.getBenefit();
            int brandValue = Benefit.BRAND.getValue();
            if (benefit != null && benefit.intValue() == brandValue) {
                used = true;
            }
        }
        if (used) {
            // Brand mode hides the main icon container, shows icons[0] in the brand icon with
            // rounded corners and icons[1] in the second icon.
            if (iconContainer != null) {
                ViewVisibilityUtils.hide(iconContainer);
            }
            if (brandIcon != null) {
                ViewVisibilityUtils.show(brandIcon);
                PreviewPromotionInfo promotionInfo = preview.getPreviewPromotionInfo();
                if (promotionInfo != null) {
                    List<ProductImage> icons = promotionInfo.getIcons();
                    if (icons != null) {
                        // When no first image or URL is found, the brand icon stays visible with
                        // no load requested.
                        ProductImage brandImage = (ProductImage) ListUtils.getOrNull(0, icons);
                        if (brandImage != null) {
                            String url = brandImage.getUrl();
                            if (url != null) {
                                ImageOptimizer.logRequest(ImageOptimizer.INSTANCE, url, ImageScene.FYP_BOTTOM_PROMOTION_ICON);
                                ImageRequest request = ImageLoader.createRequest(url);
                                request.target = brandIcon;
                                RoundingOptionsBuilder roundingBuilder = new RoundingOptionsBuilder();
                                roundingBuilder.cornerRadius = DpConverter.dp(21);
                                request.processor = new RoundingOptions(roundingBuilder);
                                ViewUtils.load(request);
                            }
                        }
                    }
                }
            }
            if (secondIcon != null) {
                PreviewPromotionInfo brandInfo = preview.getPreviewPromotionInfo();
                List<ProductImage> icons;
                ProductImage subIcon;
                String iconUrl;
                // The second icon is shown only when icons has an entry at index 1 that has a URL.
                // For example, a one-element list hides it while the brand icon still shows
                // icons[0].
                if (brandInfo != null && (icons = brandInfo.getIcons()) != null
                        && (subIcon = (ProductImage) ListUtils.getOrNull(1, icons)) != null
                        && (iconUrl = subIcon.getUrl()) != null) {
                    ImageOptimizer.logRequest(ImageOptimizer.INSTANCE, iconUrl, ImageScene.FYP_BOTTOM_PROMOTION_ICON_SECOND);
                    ImageRequest request = ImageLoader.createRequest(iconUrl);
                    request.target = secondIcon;
                    ViewUtils.load(request);
                    ViewVisibilityUtils.show(secondIcon);
                } else {
                    ViewVisibilityUtils.hide(secondIcon);
                }
            }
        } else {
            // Main mode: a theme-colored placeholder is set before the load request, so the view
            // has a fill until the image arrives.
            if (mainIcon != null) {
                int placeholderColor = AttrColorResolver.resolveColor(R.attr.yz, mainIcon.getContext());
                mainIcon.setPlaceholderImage(new ColorDrawable(placeholderColor));
                PreviewPromotionInfo promotionInfo = preview.getPreviewPromotionInfo();
                ProductImage mainImage = null;
                if (promotionInfo != null) {
                    List<ProductImage> icons = promotionInfo.getIcons();
                    if (icons != null) {
                        mainImage = (ProductImage) ListUtils.getOrNull(0, icons);
                    }
                }
                // When the icon list is missing or has no first entry, the single icon field is
                // used instead.
                if (mainImage == null) {
                    PreviewPromotionInfo mf = preview.getPreviewPromotionInfo();
                    mainImage = mf != null ? mf.getIcon() : null;
                }
                if (mainImage != null) {
                    String mainUrl = mainImage.getUrl();
                    if (mainUrl != null) {
                        ImageOptimizer.logRequest(ImageOptimizer.INSTANCE, mainUrl, ImageScene.FYP_BOTTOM_PROMOTION_ICON);
                        ImageRequest request = ImageLoader.createRequest(mainUrl);
                        request.target = mainIcon;
                        ViewUtils.load(request);
                    }
                }
                View mask = itemView != null ? itemView.findViewById(R.id.g8d) : null;
                PreviewPromotionInfo maskInfo = preview.getPreviewPromotionInfo();
                // The mask overlay is shown only when withMask is 1; every other value, or missing
                // info, hides it.
                if (maskInfo != null && maskInfo.getWithMask() == 1) {
                    ViewVisibilityUtils.show(mask);
                } else {
                    ViewVisibilityUtils.hide(mask);
                }
                View iconBorder = itemView.findViewById(R.id.g8b);
                PreviewPromotionInfo styleInfo = preview.getPreviewPromotionInfo();
                if (styleInfo != null) {
                    Integer iconStyle = styleInfo.getPreviewCardIconStyle();
                    // Style 1 shows the border view and rounds the main icon with a 6 dp radius
                    // and a 1 dp theme-colored border. Any other value, or no style info, hides
                    // the border and leaves the icon's rounding as it was.
                    if (iconStyle != null && iconStyle.intValue() == 1) {
                        ViewVisibilityUtils.show(iconBorder);
                        RoundingOptionsBuilder roundingBuilder = new RoundingOptionsBuilder();
                        roundingBuilder.cornerRadius = UnitConverter.dp(6);
                        roundingBuilder.borderWidth = UnitConverter.dp(1);
                        roundingBuilder.borderColor = AttrColorResolver.resolveColor(R.attr.zc, mainIcon.getContext());
                        mainIcon.setCircleOptions(new RoundingOptions(roundingBuilder));
                    } else {
                        ViewVisibilityUtils.hide(iconBorder);
                    }
                } else {
                    ViewVisibilityUtils.hide(iconBorder);
                }
            }
            if (brandIcon != null) {
                ViewVisibilityUtils.hide(brandIcon);
            }
            if (secondIcon != null) {
                ViewVisibilityUtils.hide(secondIcon);
            }
        }
        ViewGroup cont2 = this.container;
        if (cont2 != null) {
            // The listener is given this binder and the benefit row, which may be null. It is both
            // added to the container's observer and recorded in ViewTreeObserverRegistry. It is
            // registered before the benefit views are added and is called on later layout passes
            // of the container's tree.
            ViewTreeObserver observer = cont2.getViewTreeObserver();
            if (observer != null) {
                ViewTreeObserver.OnGlobalLayoutListener listener = new PreviewLayoutListener(this, linearLayout, 0);
                observer.addOnGlobalLayoutListener(listener);
                ViewTreeObserverRegistry.registerObserver(observer, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        // The first line takes priority: whenever one exists, the price block below is never
        // filled.
        PreviewPromotionInfo pi = preview.getPreviewPromotionInfo();
        PreviewBenefitPoint fl = pi != null ? pi.getFirstLine() : null;
        if (fl != null) {
            PreviewPromotionInfo advr = preview.getPreviewPromotionInfo();
            PreviewBenefitPoint gf = advr != null ? advr.getFirstLine() : null;
            ProductImage icon = gf != null ? gf.getIconText() : null;
            Integer iconWidth = icon != null ? icon.getWidth() : null;
            int w = iconWidth != null ? iconWidth : 0;
            Integer iconHeight = icon != null ? icon.getHeight() : null;
            int h = iconHeight != null ? iconHeight : 0;
            // The label-image path needs a non-empty URL and a positive width and height;
            // otherwise the label is hidden and the first line is drawn as text.
            if (StringChecks.notEmpty(icon != null ? icon.getUrl() : null) && w > 0 && h > 0) {
                if (labelImage != null) {
                    ProductImage widthIcon = gf != null ? gf.getIconText() : null;
                    Integer labelWidthValue = widthIcon != null ? widthIcon.getWidth() : null;
                    int labelWidth = labelWidthValue != null ? labelWidthValue : 0;
                    ProductImage heightIcon = gf != null ? gf.getIconText() : null;
                    Integer labelHeightValue = heightIcon != null ? heightIcon.getHeight() : null;
                    int labelHeight = labelHeightValue != null ? labelHeightValue : 0;
                    try {
                        // The label's display height is fixed at 16 dp converted to pixels, with 2
                        // dp top and 4 dp bottom margins.
                        int labelHeightPx = DimensionUtils.toPixels(DpConverter.dp(16));
                        // scale the label width to the fixed display height
                        if (labelHeight != 0) {
                            // Width scales by the same factor as height to keep the aspect ratio,
                            // using integer arithmetic with the multiply done first. For example,
                            // a 120x40 label with a 48 px display height becomes 120*48/40 = 144
                            // px wide. labelHeight is already known to be positive here.
                            labelWidth = labelWidth * labelHeightPx / labelHeight;
                        }
                        ProductImage urlIcon = gf != null ? gf.getIconText() : null;
                        String labelUrl = urlIcon != null ? urlIcon.getUrl() : null;
                        String imageUrl = labelUrl != null ? labelUrl : "";
                        // The request URL is built for the computed pixel size and the label-image
                        // scene.
                        String proxied = ImageOptimizer.buildResizedUrl(imageUrl, labelWidth, labelHeightPx, ImageScene.FYP_BOTTOM_PROMOTION_LABEL_IMAGE);
                        ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(labelWidth, labelHeightPx);
                        lp.setMargins(0, DimensionUtils.toPixels(DpConverter.dp(2)), 0, DimensionUtils.toPixels(DpConverter.dp(4)));
                        ViewUtils.applyMarginParams(labelImage, lp);
                        ImageRequest request = ImageLoader.createRequest(proxied);
                        request.target = labelImage;
                        // On a failed load the callback hides the label and falls back to
                        // bindFirstLine. On success it does nothing, so the state set here (label
                        // shown, text hidden) stays.
                        request.loadSafelyWithCallback(new PromotionImageCallback(labelImage, this, itemView, preview));
                        ViewVisibilityUtils.show(labelImage);
                        if (firstLineText != null) {
                            ViewVisibilityUtils.hide(firstLineText);
                        }
                    } catch (Exception ignored) {
                        ViewVisibilityUtils.hide(labelImage);
                        bindFirstLine(itemView, preview);
                    }
                }
            } else {
                if (labelImage != null) {
                    ViewVisibilityUtils.hide(labelImage);
                }
                bindFirstLine(itemView, preview);
            }
        } else {
            // The price block is reached only without a first line. It needs an inflated layout
            // and a price item; without the item, the price layout is left as inflated.
            PreviewPromotionInfo priceInfo = preview.getPreviewPromotionInfo();
            SinglePriceItem singlePriceItem = priceInfo != null ? priceInfo.getPreviewPriceInfo() : null;
            if (singlePriceItem != null && itemView != null) {
                EcmPriceLayout priceLayout = (EcmPriceLayout) itemView.findViewById(R.id.g8q);
                if (priceLayout != null) {
                    PreviewPromotionInfo spi = preview.getPreviewPromotionInfo();
                    SinglePriceItem item = spi != null ? spi.getPreviewPriceInfo() : null;
                    // item reads the same field as singlePriceItem, so the hide branch runs only
                    // if this second read returns null.
                    if (item != null) {
                        String prefix = item.getPricePrefix();
                        // The prefix is shown only when it has text; otherwise the prefix view
                        // keeps its inflated state.
                        if (prefix != null && StringUtils.hasText(prefix)) {
                            TuxTextView tuxTextView2 = priceLayout.getEcmPrefixFromXml();
                            ViewVisibilityHelper.show(tuxTextView2);
                            tuxTextView2.setText(prefix);
                            tuxTextView2.setTuxFont(71);
                            int color = R.attr.e5;
                            tuxTextView2.setTextColorRes(color);
                        }
                        TextView purchesTextView = priceLayout.getEcmSalePriceFromXml();
                        PriceSpanBuilder saleBuilder = new PriceSpanBuilder();
                        String str = item.getSalePriceFormat();
                        String salePrice = str == null ? "" : str;
                        String string = item.getCurrencySymbol();
                        String symbol = string == null ? "" : string;
                        // setParts receives the symbol position inverted: a symbolPosition of 1
                        // passes 0, and anything else passes 1. A missing sale price or symbol
                        // becomes an empty string.
                        saleBuilder.setParts(item.getSymbolPosition() == 1 ? 0 : 1, salePrice, symbol, "");
                        saleBuilder.symbolFont = 71;
                        saleBuilder.priceFont = 31;
                        saleBuilder.colorAttr = R.attr.e5;
                        purchesTextView.setText(saleBuilder.build(priceLayout.getContext()));
                        TextView ecmOriginPriceFromXml2 = priceLayout.getEcmOriginPriceFromXml();
                        // The original price uses the same symbol and position flag as the sale
                        // price, font 71 for both parts instead of 31 for the number, and is
                        // struck through.
                        PriceSpanBuilder originBuilder = new PriceSpanBuilder();
                        String str2 = item.getOriginPriceFormat();
                        String originPrice = str2 == null ? "" : str2;
                        String string2 = item.getCurrencySymbol();
                        String symbol2 = string2 == null ? "" : string2;
                        originBuilder.setParts(item.getSymbolPosition() == 1 ? 0 : 1, originPrice, symbol2, "");
                        originBuilder.symbolFont = 71;
                        originBuilder.priceFont = 71;
                        originBuilder.colorAttr = R.attr.e5;
                        originBuilder.strikethrough = true;
                        ecmOriginPriceFromXml2.setText(originBuilder.build(priceLayout.getContext()));
                        TuxTextView discountTextView = priceLayout.getEcmDiscountFromXml();
                        String df = item.getDiscountFormat();
                        // A discount with text is wrapped as "(-%s)", so "20%" becomes "(-20%)";
                        // without one, the discount view keeps its inflated state.
                        if (df != null && StringUtils.hasText(df)) {
                            discountTextView.setText(ViewUtils.format("(-%s)",
                                    Arrays.copyOf(new Object[]{item.getDiscountFormat()}, 1)));
                            discountTextView.setTuxFont(71);
                            int color2 = R.attr.e5;
                            discountTextView.setTextColorRes(color2);
                        }
                        ViewVisibilityUtils.show(priceLayout);
                    } else {
                        ViewVisibilityUtils.hide(priceLayout);
                    }
                }
            }
        }
        // When a benefit list exists, one single-line text view is added per non-empty point and
        // the method returns, so the second line is ignored even for an empty list. Only with no
        // list does the second line get a view, and with neither, the row is hidden.
        LinearLayout container = linearLayout;
        if (container != null) {
            PreviewPromotionInfo pi2 = preview.getPreviewPromotionInfo();
            PreviewBenefitLine line = pi2 != null ? pi2.getPreviewBenefitLine() : null;
            List<PreviewBenefitPoint> listPreviewBenefits = line != null ? line.getPreviewBenefits() : null;
            if (listPreviewBenefits != null) {
                int index = 0;
                // index counts every point, including skipped empty ones, so view ids follow list
                // positions: for texts ["A", "", "C"] the views get ids 0 and 2.
                for (Object obj : listPreviewBenefits) {
                    int position = index + 1;
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    PreviewBenefitPoint point2 = (PreviewBenefitPoint) obj;
                    String usetext = point2.getText();
                    if (usetext != null && usetext.length() != 0) {
                        TuxTextView iv = new TuxTextView(cont, (AttributeSet) null, 6, 0);
                        iv.setMinTextSize(14.0f);
                        SpannableString spTexts = new SpannableString("");
                        // Points after position 0 are prefixed with the separator text, colored by
                        // its own color, when it has text. Only the point at position 0 is
                        // ellipsized at the end. So with an empty first point, the second point
                        // still gets the separator and no ellipsis.
                        if (index > 0) {
                            PreviewPromotionInfo advr2 = preview.getPreviewPromotionInfo();
                            PreviewBenefitLine detailpbLine = advr2 != null ? advr2.getPreviewBenefitLine() : null;
                            PreviewBenefitPoint separator = detailpbLine != null ? detailpbLine.getSeparator() : null;
                            if (separator != null && StringUtils.hasText(separator.getText())) {
                                spTexts = new SpannableString(separator.getText());
                                applyTextColor(separator, spTexts);
                            }
                        } else {
                            iv.setEllipsize(TextUtils.TruncateAt.END);
                        }
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and
                        // height.
                        ViewUtils.applyLayoutParams(iv, new ViewGroup.LayoutParams(-2, -2));
                        SpannableString sp = new SpannableString(point2.getText());
                        applyTextColor(point2, sp);
                        // TextUtils.concat keeps each part's spans, so the separator and the point
                        // can carry different colors.
                        CharSequence finalText = TextUtils.concat(spTexts, sp);
                        iv.setText(finalText);
                        TextShadowUtils.applyShadow(iv);
                        iv.setMaxLines(1);
                        Integer font = point2.getTextFont();
                        if (font != null) {
                            iv.setTuxFont(TuxFontMapper.mapFont(font.intValue()));
                        }
                        iv.setId(index);
                        container.addView(iv);
                    }
                    index = position;
                }
                return;
            }
            PreviewPromotionInfo pi3 = preview.getPreviewPromotionInfo();
            PreviewBenefitPoint sl = pi3 != null ? pi3.getSecondLine() : null;
            // The second-line fallback is one ellipsized, single-line view with id 0.
            if (sl != null) {
                TuxTextView iv2 = new TuxTextView(cont, (AttributeSet) null, 6, 0);
                iv2.setEllipsize(TextUtils.TruncateAt.END);
                ViewUtils.applyLayoutParams(iv2, new ViewGroup.LayoutParams(-2, -2));
                SpannableString section = new SpannableString(sl.getText());
                applyTextColor(sl, section);
                iv2.setText(section);
                TextShadowUtils.applyShadow(iv2);
                iv2.setMaxLines(1);
                Integer font2 = sl.getTextFont();
                if (font2 != null) {
                    iv2.setTuxFont(TuxFontMapper.mapFont(font2.intValue()));
                }
                iv2.setId(0);
                container.addView(iv2);
            } else {
                ViewVisibilityUtils.hide(container);
            }
        }
    }
}
