/*
 * Renders an icon tag as a square image view sized by the tag's icon size, loading the icon's
 * image for the current context with fit-center scaling.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class IconTagRenderer extends TagRenderer<TagIconData> {
    public IconTagRenderer(TagIconData tagIconData) {
        super(tagIconData);
    }

    @Override // X.TagRenderer
    public final View createView(Context context) {
        Image requireImageForEcDarkMode = ((TagIconData) this.data).icon.requireImageForEcDarkMode(context);
        // No image for this context means no view, so callers must accept a null return.
        if (requireImageForEcDarkMode == null) {
            return null;
        }
        SmartImageView smartImageView = new SmartImageView(context);
        // The same iconSize value is used for both width and height, which keeps the view square.
        ViewUtils5.applyImageLayoutParams(smartImageView, new LinearLayout.LayoutParams(((TagIconData) this.data).iconSize, ((TagIconData) this.data).iconSize));
        ImageRequestBuilder requestImage = ImageLoader11.requestImage(requireImageForEcDarkMode);
        requestImage.scaleType = ScaleType2.FIT_CENTER;
        requestImage.target = smartImageView;
        requestImage.loadSafely();
        return smartImageView;
    }
}
