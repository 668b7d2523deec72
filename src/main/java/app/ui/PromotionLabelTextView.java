/*
 * Builds the text of a title view where promotion labels come before the title. Each label becomes
 * either an inline image, made from the first URL of its light icon through an HTML img tag, or a
 * run of styled text. An optional TitleExtraStyle, looked up by label type, sets image height,
 * corner radius, font, colour and spacing. Image spans of the labels are swapped for
 * MirroredImageSpan objects that receive a resolved direction flag.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.R;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.inner.LabelIcon;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.CommonColor;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.CommonRadius;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.ImageStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.TextStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.title.ImageLabelStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.title.TitleExtraStyle;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.text.u;

public class PromotionLabelTextView extends TuxTextView {

    /**
     * Default cap on label image height in pixels, read from the logoMaxHeight attribute. It is
     * used only when the style gives no maxHeight for the label, and only if it is above zero.
     */
    public double logoMaxHeight;

    public PromotionLabelTextView(Context context, AttributeSet attributeSet) {
        // Passes mask 4, and 4 & 2 is 0, so the attribute set is kept for both the superclass and
        // the styled-attribute read.
        this(context, attributeSet, 4);
    }

    // bit 2 of the mask drops the given attribute set
    public PromotionLabelTextView(Context context, AttributeSet attributeSet, int mask) {
        super(context, (mask & 2) != 0 ? null : attributeSet, 0);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes((mask & 2) != 0 ? null : attributeSet, R.styleable.LogoTuxTextView);
        this.logoMaxHeight = (double) typedArrayObtainStyledAttributes.getDimensionPixelSize(R.styleable.LogoTuxTextView_logoMaxHeight, PixelUtils.toPixelSize(-1.0));
        // The TypedArray is recycled right after its single read.
        typedArrayObtainStyledAttributes.recycle();
    }

    /**
     * Replaces the view's text with every label in list order, then the title. With a null style,
     * spacing is 1, font 61, colour the current text colour, and image height logoMaxHeight or the
     * line height.
     */
    public final void setPromotionLabels(CharSequence charSequence, List<PromotionLabel> list, TitleExtraStyle titleExtraStyle) {
        // With no labels the title is set as given, with no spans.
        if (list == null || list.isEmpty()) {
            setText(charSequence);
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (PromotionLabel promotionLabel : list) {
            LabelIcon icon = promotionLabel.getIcon();
            Image lightIcon;
            List<String> urls;
            // The image path needs a light icon with a non-empty URL list. Otherwise the label
            // goes to the text path, and a label with neither URLs nor non-empty text adds
            // nothing.
            if (icon != null && (lightIcon = icon.getLightIcon()) != null && (urls = lightIcon.getUrls()) != null && !urls.isEmpty()) {
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                LabelIcon icon2 = promotionLabel.getIcon();
                Image lightIcon2;
                List<String> urls2;
                // Entry 0 of the URL list is the image source. If it is null, no tag or spacing is
                // written and the HTML below adds nothing.
                Object str = (icon2 == null || (lightIcon2 = icon2.getLightIcon()) == null || (urls2 = lightIcon2.getUrls()) == null) ? null : ListProtector.get(urls2, 0);
                if (str != null) {
                    spannableStringBuilder2.append((CharSequence) StringFormatter.format("<img src='%s'>", Arrays.copyOf(new Object[]{str}, 1)));
                    Float subElementsSpace;
                    // Spacing is subElementsSpace cut to an int, so 2.7 gives 2. It is 1 when the
                    // style or value is missing, and the text path uses the same rule.
                    int space = (titleExtraStyle != null && (subElementsSpace = titleExtraStyle.getSubElementsSpace()) != null) ? (int) subElementsSpace.floatValue() : 1;
                    spannableStringBuilder2.append(u.LJIL(space, " "));
                }
                LabelIcon icon3 = promotionLabel.getIcon();
                boolean rtl = icon3 != null && icon3.getRtl();
                // Direction is resolved only when the icon asks for RTL. It starts as the layout
                // direction, and for non-empty title text it becomes the direction of the first
                // strong character, with the layout direction as the default. For example, an LTR
                // layout with a title starting in Arabic gives true.
                if (rtl) {
                    boolean isRtl = RtlUtils.isRtl();
                    if (charSequence != null && charSequence.length() != 0) {
                        String text = charSequence.toString();
                        if (isRtl) {
                            TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                            isRtl = textDirectionHeuristic.isRtl(text, 0, text.length());
                        } else {
                            TextDirectionHeuristic textDirectionHeuristic2 = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                            isRtl = textDirectionHeuristic2.isRtl(text, 0, text.length());
                        }
                    }
                    rtl = isRtl;
                }
                String string = spannableStringBuilder2.toString();
                // Height cap order is the style's maxHeight for this type or for the "-1" entry,
                // converted by DimensionUtils.toPx, then a positive logoMaxHeight, then
                // getLineHeight().
                int maxHeight = 0;
                boolean heightFound = false;
                if (titleExtraStyle != null) {
                    Map<String, ImageLabelStyle> imageStyle = titleExtraStyle.getImageStyle();
                    ImageLabelStyle imageLabelStyle = imageStyle != null ? imageStyle.get(String.valueOf(promotionLabel.getType())) : null;
                    if (imageLabelStyle == null) {
                        // "-1" holds the fallback style for label types without their own entry
                        Map<String, ImageLabelStyle> imageStyle2 = titleExtraStyle.getImageStyle();
                        if (imageStyle2 != null) {
                            imageLabelStyle = imageStyle2.get("-1");
                        }
                    }
                    if (imageLabelStyle != null) {
                        Integer num = imageLabelStyle.maxHeight;
                        if (num != null) {
                            maxHeight = DimensionUtils.toPx(num);
                            heightFound = true;
                        }
                    }
                }
                if (!heightFound) {
                    double d = this.logoMaxHeight;
                    if (d > 0.0d) {
                        maxHeight = DoubleUtils.toInt(d);
                    } else {
                        maxHeight = getLineHeight();
                    }
                }
                ImageStyle resolvedImageStyle;
                CommonRadius radius;
                ImageStyle resolvedImageStyle2;
                CommonRadius radius2;
                // API 24 and later take a flags argument, and 0 is legacy mode. Both paths give
                // the image getter the height cap and the top-left radius of the image style
                // resolved for this type, or null when any step is missing.
                Spanned spannedFromHtml = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(string, 0, new ScaledImageGetter(getContext(), this, maxHeight, (titleExtraStyle == null || (resolvedImageStyle = MuralStyleResolver.resolveImageStyle(titleExtraStyle, String.valueOf(promotionLabel.getType()))) == null || (radius = resolvedImageStyle.getRadius()) == null) ? null : radius.getTopLeft()), null) : Html.fromHtml(string, new ScaledImageGetter(getContext(), this, maxHeight, (titleExtraStyle == null || (resolvedImageStyle2 = MuralStyleResolver.resolveImageStyle(titleExtraStyle, String.valueOf(promotionLabel.getType()))) == null || (radius2 = resolvedImageStyle2.getRadius()) == null) ? null : radius2.getTopLeft()), null);
                // Only a SpannableStringBuilder result has its image spans swapped; any other
                // Spanned is appended unchanged.
                if (spannedFromHtml instanceof SpannableStringBuilder) {
                    SpannableStringBuilder spannableStringBuilder3 = (SpannableStringBuilder) spannedFromHtml;
                    ImageSpan[] imageSpans = spannableStringBuilder3.getSpans(0, spannableStringBuilder3.length(), ImageSpan.class);
                    // Each ImageSpan is replaced over the same range by a MirroredImageSpan with
                    // the same drawable. Here 34 is SPAN_EXCLUSIVE_INCLUSIVE, a setSpan failure is
                    // swallowed, and the old span is removed either way.
                    for (ImageSpan imageSpan : imageSpans) {
                        int spanStart = spannableStringBuilder3.getSpanStart(imageSpan);
                        int spanEnd = spannableStringBuilder3.getSpanEnd(imageSpan);
                        Drawable drawable = imageSpan.getDrawable();
                        MirroredImageSpan mirroredImageSpan = new MirroredImageSpan(drawable, rtl);
                        try {
                            spannableStringBuilder3.setSpan(mirroredImageSpan, spanStart, spanEnd, 34);
                        } catch (Throwable ignored) {
                        }
                        spannableStringBuilder3.removeSpan(imageSpan);
                    }
                }
                spannableStringBuilder.append(spannedFromHtml);
            } else if (StringParser.isNotEmpty(promotionLabel.getText())) {
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append(promotionLabel.getText());
                Float subElementsSpace;
                int space = (titleExtraStyle != null && (subElementsSpace = titleExtraStyle.getSubElementsSpace()) != null) ? (int) subElementsSpace.floatValue() : 1;
                sb.append(u.LJIL(space, " "));
                String text = StringBuilderUtils.build(sb);
                TextStyle resolvedTextStyle;
                // The font comes from the text style resolved for this type, mapped by
                // TuxFontMapper; otherwise the fixed value 61 is used.
                Integer font = (titleExtraStyle == null || (resolvedTextStyle = MuralStyleResolver.resolveTextStyle(titleExtraStyle, String.valueOf(promotionLabel.getType()))) == null) ? null : resolvedTextStyle.getFont();
                int i;
                if (font != null) {
                    i = TuxFontMapper.mapFont(font.intValue());
                } else {
                    i = 61;
                }
                int textColor;
                if (titleExtraStyle == null) {
                    textColor = getCurrentTextColor();
                } else {
                    TextStyle textStyle = MuralStyleResolver.resolveTextStyle(titleExtraStyle, String.valueOf(promotionLabel.getType()));
                    CommonColor color;
                    // The colour is the resolved style colour when parseColor yields a value, and
                    // otherwise the view's current text colour.
                    Integer numParseColor = (textStyle == null || (color = textStyle.getColor()) == null) ? null : color.parseColor();
                    textColor = numParseColor != null ? numParseColor : getCurrentTextColor();
                }
                // Spans cover only this label, from the length before the append to the length
                // after it. 17 is SPAN_INCLUSIVE_EXCLUSIVE, so later labels and the title appended
                // at the end are not covered.
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append(text);
                FontAttrSpan fontAttrSpan = new FontAttrSpan(i, false);
                int length2 = spannableStringBuilder.length();
                try {
                    spannableStringBuilder.setSpan(fontAttrSpan, length, length2, 17);
                } catch (Throwable ignored) {
                }
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
                int length3 = spannableStringBuilder.length();
                try {
                    spannableStringBuilder.setSpan(foregroundColorSpan, length, length3, 17);
                } catch (Throwable ignored) {
                }
            }
        }
        spannableStringBuilder.append(charSequence);
        setText(spannableStringBuilder);
    }

    public final double getLogoMaxHeight() {
        return this.logoMaxHeight;
    }

    /**
     * Only setPromotionLabels reads this value, so a change shows after the next call to it.
     */
    public final void setLogoMaxHeight(double d) {
        this.logoMaxHeight = d;
    }
}
