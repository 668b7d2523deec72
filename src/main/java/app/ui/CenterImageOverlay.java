/*
 * Puts a square SmartImageView, overlaySize pixels on each side, at the center of the tab item
 * view given to the constructor. The image starts at zero scale, so it stays invisible until other
 * code scales it up. It gets a click listener that does nothing and is then made non-clickable.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;

public final class CenterImageOverlay {
    /**
     * 49 dp converted to pixels once, when the class loads, and used for both width and height.
     */
    public static final int overlaySize = DimensionUtils2.toPixels(DpConverter2.dpToPxFloat(49));

    public final ViewGroup container;

    static {
        InterpolatorFactory.create(0.36f, 0.0f, 0.66f, -0.56f);
        InterpolatorFactory.create(0.4f, 1.25f, 0.26f, 1.0f);
    }

    public CenterImageOverlay(TabItemView5 tabItemView) {
        this.container = tabItemView;
        SmartImageView smartImageView = new SmartImageView(tabItemView.getContext());
        smartImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Scale 0 on both axes hides the image while it still takes its full layout slot.
        ViewUtils5.setScaleX(smartImageView, 0.0f);
        ViewUtils5.setScaleY(smartImageView, 0.0f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(overlaySize, overlaySize);
        // 17 is Gravity.CENTER, which centers the image inside the FrameLayout parent.
        params.gravity = 17;
        ViewUtils5.applyLayoutParams(smartImageView, params);
        ViewUtils5.setClickListener(smartImageView, new CenterImageClickListener(this));
        // Setting a click listener makes a view clickable, so this must come after that call to
        // leave the image non-clickable.
        smartImageView.setClickable(false);
        tabItemView.addView(smartImageView);

    }
}
