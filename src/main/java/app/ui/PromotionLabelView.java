/*
 * Builds a promotion label row entirely in its constructor. The text comes from the
 * PromotionLabel, but the image comes from the LabelStyle5 itself rather than from the label. Row
 * height, font and colour, optional ellipsize, image size and end margin, background and padding
 * are all taken from the style in one pass.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.search.label.bean.EComImage;
import com.ss.android.ugc.aweme.ecommerce.search.label.bean.PromotionLabel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PromotionLabelView extends LinearLayout {
    public final SmartImageView image;

    public PromotionLabelView(Context context, PromotionLabel promotionLabel, LabelStyle5 labelStyle) {
        super(context, null);
        // Inflation must come first, because the findViewById calls below search the children it
        // attaches to this view.
        LinearLayout.inflate(context, R.layout.bs_, this);
        this.image = (SmartImageView) findViewById(R.id.g3_);
        TuxTextView tuxTextView = (TuxTextView) findViewById(R.id.g3a);
        // Missing text shows as an empty string.
        String text = promotionLabel.getText();
        if (text == null) {
            text = "";
        }
        // The image is read from the style, not the label, so a style built with the default image
        // bit has no image and the view is hidden.
        EComImage eComImage = labelStyle.image;
        ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
        if (!(layoutParams2 instanceof LayoutParams)) {
            layoutParams2 = null;
        }
        LayoutParams layoutParams = (LayoutParams) layoutParams2;
        // Height is set only when LinearLayout params already exist. The style's fontSize becomes
        // the row height; a value such as 14 goes through dpToPx, while negative values such as -2
        // (WRAP_CONTENT) are kept as is.
        if (layoutParams != null) {
            int height = labelStyle.fontSize;
            if (height >= 0) {
                height = DensityUtils5.dpToPx(height);
            }
            layoutParams.height = height;
            ViewUtils2.updateLayoutParams(this, layoutParams);
        }
        if (tuxTextView != null) {
            tuxTextView.setText((CharSequence) text);
            tuxTextView.setTuxFont(labelStyle.tuxFont);
            FeedCardStyler.applyTextStyle$default(FeedCardStyler.INSTANCE, tuxTextView, labelStyle.textColor, null, 6);
            // Truncation is changed only when the style's callback set ellipsize; otherwise the
            // text view keeps its inflated setting.
            TextUtils.TruncateAt ellipsize = labelStyle.ellipsize;
            if (ellipsize != null) {
                tuxTextView.setEllipsize(ellipsize);
            }
        }
        SmartImageView smartImageView2 = this.image;
        if (smartImageView2 != null) {
            if (eComImage != null) {
                List urlList = eComImage.getUrlList();
                // The image is loaded and shown only when the style's image has a non-empty URL
                // list; a null image or empty list hides the view.
                if (urlList != null && !urlList.isEmpty()) {
                    ViewGroup.LayoutParams layoutParams3 = smartImageView2.getLayoutParams();
                    if (!(layoutParams3 instanceof LayoutParams)) {
                        layoutParams3 = null;
                    }
                    LayoutParams imageLayoutParams = (LayoutParams) layoutParams3;
                    if (imageLayoutParams != null) {
                        imageLayoutParams.width = DensityUtils5.dpToPx(labelStyle.imageWidth);
                        imageLayoutParams.height = DensityUtils5.dpToPx(labelStyle.imageHeight);
                        // An end margin is set here, unlike the start margin used for the mental
                        // label icon.
                        imageLayoutParams.setMarginEnd(DensityUtils5.dpToPx(labelStyle.imageMargin));
                        ViewUtils2.updateLayoutParams(smartImageView2, imageLayoutParams);
                    }
                    Integer width = eComImage.getWidth();
                    // The request size prefers the image's own width and height and otherwise
                    // falls back to the style's size through dpToPx. For example, a null height
                    // with imageHeight 10 uses dpToPx(10).
                    int intValue = width != null ? width.intValue() : DensityUtils5.dpToPx(labelStyle.imageWidth);
                    Integer height = eComImage.getHeight();
                    int intValue2 = height != null ? height.intValue() : DensityUtils5.dpToPx(labelStyle.imageHeight);
                    // URLs pass through ProductLabelFactory.applyToTexts with the
                    // FYP_SEARCH_COUPON scene before being wrapped into the request.
                    List applyToTexts = ProductLabelFactory.applyToTexts(eComImage.getUrlList(), ImageScene.FYP_SEARCH_COUPON);
                    ImageRequest5 createRequest = ImageLoader11.createRequest(new ImageUrlList(applyToTexts));
                    createRequest.resizeWidth = intValue;
                    createRequest.resizeHeight = intValue2;
                    createRequest.scaleType = ScaleType2.CENTER_CROP;
                    createRequest.target = smartImageView2;
                    ViewUtils2.loadImage(createRequest);
                    ViewVisibilityHelper2.showView(smartImageView2);
                } else {
                    ViewVisibilityHelper2.hideView(smartImageView2);
                }
            } else {
                ViewVisibilityHelper2.hideView(smartImageView2);
            }
        }
        String backgroundColor = labelStyle.backgroundColor;
        // With no background colour, only the outer padding applies and the constructor returns
        // early, so outerPadding must be non-null.
        if (backgroundColor == null) {
            PaddingStruct outerPadding = labelStyle.outerPadding;
            setPaddingRelative(outerPadding.start, outerPadding.top, outerPadding.end, outerPadding.bottom);
            return;
        }
        // With a background colour, the style's spacing goes to applyBackground and the inner
        // padding is used instead of the outer one.
        FeedCardStyler.applyBackground$default(FeedCardStyler.INSTANCE, this, backgroundColor, null, null, null, labelStyle.spacing, 26);
        PaddingStruct innerPadding = labelStyle.innerPadding;
        setPaddingRelative(innerPadding.start, innerPadding.top, innerPadding.end, innerPadding.bottom);
    }
}
