/*
 * Builds a frame that fills the parent's width, wraps its content height and holds one image view
 * of the same size. Its padding comes from pixel values computed once, when the class loads.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;

public final class PlaceholderFrameView extends FrameLayout {
    
    public final SmartImageView imageView;
    public static final int paddingStart;
    public static final int paddingEnd;
    public static final float spacing;

    static {
        spacing = DpKt.toPx(8);
        paddingStart = DimensionUtils2.roundToInt(DpKt.toPx(16));
        paddingEnd = DimensionUtils2.roundToInt(DpKt.toPx(16));
    }

    public PlaceholderFrameView(Context context) {
        super(context, null, 0);
        
        // Generated ids keep this view and its child apart from other views built in code.
        setId(FrameLayout.generateViewId());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        ViewHooks.onViewInit(this);
        
        setLayoutParams(layoutParams);
        int i = paddingStart;
        int i2 = paddingEnd;
        // The 16dp values fixed in the static block are used here, so a new instance does not
        // recompute them.
        RtlUtils4.updatePaddingRelative(this, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i), Integer.valueOf(i2), 16);
        
        SmartImageView imageView = new SmartImageView(context);
        imageView.setId(FrameLayout.generateViewId());
        SmartImageView smartImageView = imageView;
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
        ViewUtils5.applyLayoutParams(smartImageView, layoutParams2);
        // The field is set before addView, so the child can be reached through it from then on.
        this.imageView = imageView;
        
        addView(this.imageView);
    }
}
