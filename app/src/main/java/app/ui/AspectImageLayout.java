/*
 * A vertical, centred LinearLayout that inflates a layout holding a SmartImageView, then resizes
 * that image view during layout. The image is sized to fit a bitmap inside this view's bounds,
 * less a 32dp inset on each side, while keeping the bitmap's aspect ratio. Callers set bitmap and
 * needsLayout. The resize runs only on a layout pass where needsLayout is true and bitmap is
 * non-null. It then clears the flag and requests one more layout so the new size is applied.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.tiktok.lite.R;
import kotlin.math.MathKt;

public final class AspectImageLayout extends LinearLayout {
    /**
     * Image view found in the inflated layout; onLayout rewrites its layout params.
     */
    public final SmartImageView image;

    /**
     * One-shot flag for onLayout's resize. It stays true when bitmap is null on a pass, so the
     * resize is retried on a later pass.
     */
    public boolean needsLayout;
    public Bitmap bitmap;

    public AspectImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = ViewUtils5.getLayoutInflater(context);
        ViewGroup root = this;
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // the findViewById calls below can reach them.
        ViewUtils5.inflate(inflater, R.layout.df8, root, true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        findViewById(R.id.jyt);
        View smartImageView = findViewById(R.id.wpp);
        this.image = (SmartImageView) smartImageView;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!this.needsLayout) {
            return;
        }

        int verticalInset = MathKt.roundToInt(DpConverter2.dpToPx(32));
        int horizontalInset = MathKt.roundToInt(DpConverter2.dpToPx(32));

        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return;
        }

        // Example: if the inset is 84 px, a 1080x1920 px view leaves a 912x1752 area. A 1000x500
        // bitmap has ratio 0.5, below 1752/912 ≈ 1.92, so the else branch gives width 912 and
        // height 0.5 × 912 = 456.
        int containerWidth = (r - l) - 2 * horizontalInset;
        int containerHeight = (b - t) - 2 * verticalInset;
        float ratio = (float) bitmap.getHeight() / (float) bitmap.getWidth();

        // fit the image inside the inset area while keeping the bitmap's aspect ratio
        if (ratio > (float) containerHeight / (float) containerWidth) {
            // The bitmap is relatively taller than the area, so height is pinned to the area and
            // width is scaled by width/height. Example: a 500x1000 bitmap in a 912x1752 area
            // becomes 1752 high and 876 wide.
            ViewGroup.LayoutParams lp = this.image.getLayoutParams();
            float contentWidth = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            float h = (float) containerHeight;
            lp.height = containerHeight;
            lp.width = (int) (contentWidth * h);
            ViewUtils5.setLayoutParams(this.image, lp);
        } else {
            // The bitmap is relatively wider than the area, or exactly matches it, so width is
            // pinned and height is scaled by height/width.
            ViewGroup.LayoutParams lp = this.image.getLayoutParams();
            float w = (float) containerWidth;
            lp.width = containerWidth;
            lp.height = (int) (((float) bitmap.getHeight() / (float) bitmap.getWidth()) * w);
            ViewUtils5.setLayoutParams(this.image, lp);
        }

        // The flag is cleared before requestLayout so the next pass returns right after
        // super.onLayout; only one extra layout is triggered.
        if (this.needsLayout) {
            this.needsLayout = false;
            this.requestLayout();
        }
    }
}
