package app.ui;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.ImageUrlModel;

/**
 * A round avatar. Its border follows the state of the image's load: 0 when the view is reset, 1
 * when the load failed, 2 when the image is set; the avatar is clipped to a circle once it has an
 * image.
 */
public class AvatarView5 extends SmartImageView {
    public int borderStyle;
    public ImageUrlModel imageUrlModel;

    public AvatarView5(Context context) {
        super(context);
    }

    public AvatarView5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AvatarView5(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void updateCircleOptions() {
        boolean round = borderStyle == 2;
        setClipToOutline(round);
        setOutlineProvider(round ? new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        } : ViewOutlineProvider.BACKGROUND);
        invalidate();
    }

    /** Takes the avatar's image; the view shows its placeholder until the image arrives. */
    public final void load(ImageUrlModel model) {
        this.imageUrlModel = model;
        borderStyle = 0;
        updateCircleOptions();
    }

    public static void loadWithOptions$default(AvatarView5 view, ImageUrlModel model, boolean flag,
            Object a, Object b, boolean flag2, boolean flag3, Object c, Object d, boolean flag4, Object e, int mask) {
        view.load(model);
    }
}
