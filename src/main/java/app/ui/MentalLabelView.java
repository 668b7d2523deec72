/*
 * Builds a mental label row entirely in its constructor. It inflates the layout, puts the
 * MentalLabel text into the text view and loads a theme-dependent icon into the image view. Sizes,
 * font, colour, background and padding all come from a LabelStyle5. The style's fontSize sets the
 * row height, and the presence of a background colour decides between inner and outer padding.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.MentalIcon;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.MentalLabel;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.UrlStruct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class MentalLabelView extends LinearLayout {
    /**
     * Found in the inflated layout; when null, all icon handling is skipped.
     */
    public final SmartImageView image;

    public MentalLabelView(Context context, MentalLabel mentalLabel, LabelStyle5 labelStyle) {
        super(context, null);
        UrlStruct urlStruct;
        // Inflation must come first, because the findViewById calls below search the children it
        // attaches to this view.
        LinearLayout.inflate(context, R.layout.br8, this);
        this.image = (SmartImageView) findViewById(R.id.g39);
        TuxTextView tuxTextView = (TuxTextView) findViewById(R.id.g3a);
        // A light theme picks the icon's light image and any other theme the dark one. A label
        // without an icon leaves urlStruct null, so the image is hidden later.
        boolean lightMode = ThemeUtils.isLightMode(getContext());
        String text = mentalLabel.getText();
        // Missing text shows as an empty string instead of passing null to setText.
        if (text == null) {
            text = "";
        }
        if (lightMode) {
            MentalIcon icon = mentalLabel.getIcon();
            if (icon != null) {
                urlStruct = icon.getLightImage();
            } else {
                urlStruct = null;
            }
        } else {
            MentalIcon icon = mentalLabel.getIcon();
            if (icon != null) {
                urlStruct = icon.getDarkImage();
            } else {
                urlStruct = null;
            }
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (!(layoutParams instanceof LayoutParams)) {
            layoutParams = null;
        }
        LayoutParams layoutParams2 = (LayoutParams) layoutParams;
        // Height is set only when the view already carries LinearLayout params. The style's
        // fontSize becomes the row height; a value such as 14 goes through dpToPx, while negative
        // values such as -2 (WRAP_CONTENT) are kept as is.
        if (layoutParams2 != null) {
            int height = labelStyle.fontSize;
            if (height >= 0) {
                height = DensityUtils5.dpToPx(height);
            }
            layoutParams2.height = height;
            ViewUtils2.updateLayoutParams(this, layoutParams2);
        }
        if (tuxTextView != null) {
            tuxTextView.setText((CharSequence) text);
            tuxTextView.setTuxFont(labelStyle.tuxFont);
            // Font and text colour both come from the style.
            FeedCardStyler.applyTextStyle$default(FeedCardStyler.INSTANCE, tuxTextView, labelStyle.textColor, null, 6);
        }
        SmartImageView smartImageView = this.image;
        if (smartImageView != null) {
            // The icon is loaded and shown only when an image struct exists and its URL list is
            // non-empty; in every other case the image view is hidden.
            if (urlStruct != null) {
                List urlList = urlStruct.getUrlList();
                if (urlList != null && !urlList.isEmpty()) {
                    ViewGroup.LayoutParams layoutParams3 = smartImageView.getLayoutParams();
                    if (!(layoutParams3 instanceof LayoutParams)) {
                        layoutParams3 = null;
                    }
                    LayoutParams imageLayoutParams = (LayoutParams) layoutParams3;
                    // Display size and start margin come from the style's image fields, applied
                    // only when the image view has LinearLayout params.
                    if (imageLayoutParams != null) {
                        imageLayoutParams.width = DensityUtils5.dpToPx(labelStyle.imageWidth);
                        imageLayoutParams.height = DensityUtils5.dpToPx(labelStyle.imageHeight);
                        imageLayoutParams.setMarginStart(DensityUtils5.dpToPx(labelStyle.imageMargin));
                        ViewUtils2.updateLayoutParams(smartImageView, imageLayoutParams);
                    }
                    Integer width = urlStruct.getWidth();
                    // The request size prefers the image struct's own width and height and
                    // otherwise falls back to the style's size through dpToPx. For example, a null
                    // width with imageWidth 10 uses dpToPx(10), while a width of 48 is used as 48
                    // unconverted.
                    int intValue = width != null ? width.intValue() : DensityUtils5.dpToPx(labelStyle.imageWidth);
                    Integer height = urlStruct.getHeight();
                    int intValue2 = height != null ? height.intValue() : DensityUtils5.dpToPx(labelStyle.imageHeight);
                    // URLs pass through ProductLabelFactory.applyToTexts with the
                    // FYP_SEARCH_COUPON scene before being wrapped into the request.
                    List applyToTexts = ProductLabelFactory.applyToTexts(urlStruct.getUrlList(), ImageScene.FYP_SEARCH_COUPON);
                    ImageRequest5 createRequest = ImageLoader11.createRequest(new ImageUrlList(applyToTexts));
                    createRequest.resizeWidth = intValue;
                    createRequest.resizeHeight = intValue2;
                    createRequest.scaleType = ScaleType2.CENTER_CROP;
                    // Size, scale type and target view are all set on the request before loadImage
                    // receives it.
                    createRequest.target = smartImageView;
                    ViewUtils2.loadImage(createRequest);
                    ViewVisibilityHelper2.showView(smartImageView);
                } else {
                    ViewVisibilityHelper2.hideView(smartImageView);
                }
            } else {
                ViewVisibilityHelper2.hideView(smartImageView);
            }
        }
        String backgroundColor = labelStyle.backgroundColor;
        // With no background colour, only the outer padding applies and the constructor returns
        // early, so outerPadding must be non-null here.
        if (backgroundColor == null) {
            PaddingStruct outerPadding = labelStyle.outerPadding;
            setPaddingRelative(outerPadding.start, outerPadding.top, outerPadding.end, outerPadding.bottom);
            return;
        }
        // With a background colour, the style's spacing is passed to applyBackground along with
        // the colour, and the inner padding is used instead of the outer one.
        FeedCardStyler.applyBackground$default(FeedCardStyler.INSTANCE, this, backgroundColor, null, null, null, labelStyle.spacing, 26);
        PaddingStruct innerPadding = labelStyle.innerPadding;
        setPaddingRelative(innerPadding.start, innerPadding.top, innerPadding.end, innerPadding.bottom);
    }
}
