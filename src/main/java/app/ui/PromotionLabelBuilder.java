/*
 * Builds a small promotion label view from a label description, or returns null when the label
 * cannot be shown. The style field picks the form. Style 1 is a single image scaled to a 16dp
 * height. Style 2 is an optional icon plus text, with an optional solid or gradient background.
 * Any other style, or a missing one, gives null.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.aweme.ecommerce.ug.common.bean.EcUgPromotionLabel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.text.StringsKt;

public final class PromotionLabelBuilder {
    public static PromotionLinearLayout build(Context context, EcUgPromotionLabel ecUgPromotionLabel) {
        Image image;
        List<String> uRLList;
        // The layout is created before any checks, so each null return discards an
        // already-constructed view.
        PromotionLinearLayout promotionLinearLayout = new PromotionLinearLayout(context);
        Integer num = ecUgPromotionLabel.style;
        if (num == null) {
            return null;
        }
        if (num.intValue() != 1) {
            if (num.intValue() == 2) {
                EcUgPromotionLabel.Text text = ecUgPromotionLabel.text;
                if (text == null) {
                    return null;
                }
                String str = text.content;
                // A style-2 label needs non-blank text, so whitespace-only content yields null.
                if (str == null || StringsKt.isBlank(str)) {
                    return null;
                }
                // Starts with 1dp top and bottom padding only; horizontal padding is added further
                // down when a background is present.
                ViewPaddingUtils.setPadding(promotionLinearLayout, 0, DimenUtils3.toPx(DpConverter.toDp(1)), 0, DimenUtils3.toPx(DpConverter.toDp(1)), 16);
                Image icon = ecUgPromotionLabel.icon;
                // The icon is shown only when it has at least one URL; otherwise it is set to GONE
                // and takes no space.
                if (icon != null && (uRLList = icon.getUrls()) != null && !uRLList.isEmpty()) {
                    ViewUtils2.setVisibility(0, promotionLinearLayout.getIvPromotionIconFromXml());
                    // Loaded at high priority and tagged with the same fixed string as the style-1
                    // image request.
                    ImageRequest5 create = ImageRequestFactory.create(new ImageUrlList((image = ecUgPromotionLabel.icon) == null ? null : image.getUrls()));
                    create.scaleType = ScaleType2.FIT_CENTER;
                    create.priority = PreloadPriority2.HIGH;
                    create.setTag("ec_ug_vsa");
                    create.target = promotionLinearLayout.getIvPromotionIconFromXml();
                    ViewUtils2.loadInto(create);
                } else {
                    ViewUtils2.setVisibility(8, promotionLinearLayout.getIvPromotionIconFromXml());
                }
                EcUgPromotionLabel.Text text2 = ecUgPromotionLabel.text;
                if (text2 != null) {
                    ViewUtils2.setViewVisibility(promotionLinearLayout.getTvPromotionFromXml(), 0);
                    promotionLinearLayout.getTvPromotionFromXml().setText(text2.content);
                    String str2 = text2.color;
                    if (str2 != null) {
                        TuxTextView tvPromotionFromXml = promotionLinearLayout.getTvPromotionFromXml();
                        // "#FFFFFFFF" is passed as the fallback string; when the call still
                        // returns null, the text keeps its current color.
                        Integer resolveColor = ColorResolver.resolveColor(tvPromotionFromXml.getContext(), null, ColorResolver.parseColorString(str2), "#FFFFFFFF");
                        if (resolveColor != null) {
                            tvPromotionFromXml.setTextColor(resolveColor.intValue());
                        }
                    }
                }
                EcUgPromotionLabel.BackgroundColor backGroundColor = ecUgPromotionLabel.backGroundColor;
                if (backGroundColor != null) {
                    ViewPaddingUtils.setPadding(promotionLinearLayout, DimenUtils3.toPx(DpConverter.toDp(3)), DimenUtils3.toPx(DpConverter.toDp(1)), DimenUtils3.toPx(DpConverter.toDp(3)), DimenUtils3.toPx(DpConverter.toDp(1)), 16);
                    EcUgPromotionLabel.BackgroundColor.LinearGradientColor linearGradientColor = backGroundColor.linearGradientColor;
                    // A gradient takes precedence: when it is present, the solid color is ignored
                    // even if it is set.
                    if (linearGradientColor != null) {
                        String parseColorString = ColorResolver.parseColorString(linearGradientColor.leftColor);
                        String parseColorString2 = ColorResolver.parseColorString(linearGradientColor.rightColor);
                        BackgroundUtil.applyBackground(promotionLinearLayout, parseColorString, parseColorString2, null, null, 4, 26);
                        return promotionLinearLayout;
                    }
                    String str3 = backGroundColor.solidColor;
                    if (str3 != null) {
                        String parseColorString3 = ColorResolver.parseColorString(str3);
                        // The solid color is passed in both color slots, the same slots that hold
                        // the left and right colors in the gradient case.
                        BackgroundUtil.applyBackground(promotionLinearLayout, parseColorString3, parseColorString3, null, null, 4, 2);
                        return promotionLinearLayout;
                    }
                }
                // A background object with neither a gradient nor a solid color still gets the
                // wider padding but no drawn background.
                return promotionLinearLayout;
            }
            return null;
        } else if ((image = ecUgPromotionLabel.image) == null) {
            return null;
        } else {
            ImageUrlList imageUrlList = image.toImageUrlModel();
            if (imageUrlList == null) {
                return null;
            }
            Integer width = ecUgPromotionLabel.image.getWidth();
            // Missing dimensions become 0 and are rejected below, so an image without both sizes
            // yields no label.
            int intValue = width != null ? width : 0;
            Integer height = ecUgPromotionLabel.image.getHeight();
            int intValue2 = height != null ? height : 0;
            if (intValue <= 0 || intValue2 <= 0) {
                return null;
            }
            ViewUtils2.setVisibility(0, promotionLinearLayout.getIvPromotionImageFromXml());
            // Height is fixed at 16dp and width keeps the image's aspect ratio, so a 60x20 image
            // becomes 48dp by 16dp.
            ViewUtils2.setLayoutParams(promotionLinearLayout.getIvPromotionImageFromXml(), new LinearLayout.LayoutParams(DimenUtils3.toPx(DpConverter.toDp(Float.valueOf((((float) intValue) / ((float) intValue2)) * 16.0f))), DimenUtils3.toPx(DpConverter.toDp(16))));
            // The same themed drawable shows while loading and when loading fails.
            Drawable resolveDrawable = ThemeAttrResolver2.resolveDrawable(R.attr.bu, promotionLinearLayout.getContext());
            ImageRequest5 create2 = ImageRequestFactory.create(imageUrlList);
            create2.placeholderDrawable = resolveDrawable;
            create2.failureDrawable = resolveDrawable;
            create2.scaleType = ScaleType2.CENTER_CROP;
            create2.priority = PreloadPriority2.HIGH;
            create2.setTag("ec_ug_vsa");
            create2.target = promotionLinearLayout.getIvPromotionImageFromXml();
            ViewUtils2.loadInto(create2);
        }
        return promotionLinearLayout;
    }
}
