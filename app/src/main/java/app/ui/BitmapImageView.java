package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.GenericDraweeView;

/**
 * The app's image view over Fresco's drawee: it shows its controller's image through its
 * hierarchy (scale type, placeholder, rounding), or a bitmap or drawable set on it directly.
 */
public class BitmapImageView extends GenericDraweeView {
    public BitmapImageView(Context context) {
        super(context);
    }

    public BitmapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BitmapImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BitmapImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }
}
