/*
 * Media frame whose content view is a SmartImageView that fills the frame and centres its image
 * without scaling. The constructor passes mask 24, which sets bit 8, so the base class drops the
 * scope argument and the frame has no scope.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;

public final class CenterImageFrame extends SeaPdpMediaFrame {
    public CenterImageFrame(Context context) {
        super(context, null, 0, null, 24);
    }

    @Override
    public View createContentView(Context context) {
        SmartImageView smartImageView = new SmartImageView(context);
        smartImageView.setScaleType(ImageView.ScaleType.CENTER);
        ViewLayoutHelper.applyLayoutParams(smartImageView, new FrameLayout.LayoutParams(-1, -1));
        return smartImageView;
    }
}
