/*
 * Inflates a cover image and a stroked text label into this frame. It gives the cover a rounded 24
 * dp square background in a theme color, layered under a padded toolbar-style layer, and leaves
 * the whole view invisible.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ProductLabelView extends FrameLayout {

    public final SmartImageView coverImage;
    public final StrokeTextView2 label;

    public ProductLabelView(Context context) {
        super(context, null);

        // Attaching to this view makes the layout's children direct children here, so the
        // findViewById calls below search this view.
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(getContext()), R.layout.e88, this, true);
        this.coverImage = (SmartImageView) findViewById(R.id.qi_);
        this.label = (StrokeTextView2) findViewById(R.id.qia);
        setBackground(null);
        SmartImageView smartImageView = this.coverImage;
        // The background is built only when the layout actually contains the cover image id.
        if (smartImageView != null) {
            GradientDrawableBuilder drawableBuilder = new GradientDrawableBuilder();
            drawableBuilder.width = DimensionUtils2.toPx(DpConverter2.toDp(24));
            drawableBuilder.height = DimensionUtils2.toPx(DpConverter2.toDp(24));
            drawableBuilder.backgroundColor = ThemeAttrResolver2.resolveAttr(R.attr.z0, context);
            drawableBuilder.corner = (float) DimensionUtils2.toPx(DpConverter2.toDp(8));
            Drawable background = drawableBuilder.build(context);
            ToolbarStyleConfig styleConfig = new ToolbarStyleConfig();
            styleConfig.paddingTop = DimensionUtils2.toPx(DpConverter2.toDp(3));
            styleConfig.paddingBottom = DimensionUtils2.toPx(DpConverter2.toDp(11));
            styleConfig.paddingLeft = DpConverter2.toDp(200);
            styleConfig.themeAttr = R.attr.o_;
            smartImageView.setBackground(RtlUtils4.layer(background, styleConfig.buildStyle(context)));
        }
        // Invisible (4) rather than gone, so the label keeps its size in layout until something
        // makes it visible.
        ViewUtils5.setVisibility(4, this);
    }
}
