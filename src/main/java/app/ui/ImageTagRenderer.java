/*
 * Renders a tile image tag whose width follows the image's own proportions: the view fills the
 * parent height and takes its aspect ratio from the image's width and height.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class ImageTagRenderer extends TagRenderer<TagTileImageData> {
    public ImageTagRenderer(TagTileImageData tagTileImageData) {
        super(tagTileImageData);
    }

    @Override // X.TagRenderer
    public final View createView(Context context) {
        Image requireImageForEcDarkMode = ((TagTileImageData) this.data).icon.requireImageForEcDarkMode(context);
        if (requireImageForEcDarkMode == null) {
            return null;
        }
        Integer height = requireImageForEcDarkMode.getHeight();
        Float valueOf = height != null ? Float.valueOf(height.intValue()) : null;
        Integer width = requireImageForEcDarkMode.getWidth();
        Float valueOf2 = width != null ? Float.valueOf(width.intValue()) : null;
        // A missing, zero or negative dimension yields no view, which also keeps the ratio below
        // from dividing by zero.
        if (valueOf == null || valueOf.floatValue() <= 0.0f || valueOf2 == null || valueOf2.floatValue() <= 0.0f) {
            return null;
        }
        SmartImageView smartImageView = new SmartImageView(context);
        // Width wraps while height matches the parent, so the height is fixed and the aspect ratio
        // decides the width.
        ViewUtils5.applyImageLayoutParams(smartImageView, new LinearLayout.LayoutParams(-2, -1));
        // The ratio is width over height: a 120 by 40 image gives 3.0, so the view is three times
        // as wide as it is tall.
        smartImageView.setAspectRatio(valueOf2.floatValue() / valueOf.floatValue());
        ImageRequestBuilder requestImage = ImageLoader11.requestImage(requireImageForEcDarkMode);
        requestImage.scaleType = ScaleType2.FIT_CENTER;
        requestImage.target = smartImageView;
        requestImage.loadSafely();
        return smartImageView;
    }
}
