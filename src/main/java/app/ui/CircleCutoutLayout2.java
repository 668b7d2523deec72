/*
 * Inflates layout cg5, keeps its AvatarImageView2 and TuxIconView children, and gives the icon an
 * AvatarDrawable built with a ColorHolder's default color. After the children draw, dispatchDraw
 * erases a 5 dp wide ring centered on the icon's edge with a CLEAR paint, punching a transparent
 * gap between the icon and whatever lies under it. The software layer gives the view its own pixel
 * buffer, so CLEAR leaves transparent pixels there.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CircleCutoutLayout2 extends FrameLayout {
    public final Paint clearPaint;
    public final AvatarImageView2 contentView;
    public final TuxIconView iconView;

    public CircleCutoutLayout2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Paint paint = new Paint(1);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centered on the circle's radius, so half the 5 dp width erases inside the
        // icon's edge and half outside it.
        paint.setStrokeWidth(DpConverter.dpToPx(5));
        this.clearPaint = paint;

        ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.cg5, this, true);
        this.contentView = (AvatarImageView2) findViewById(R.id.nal);

        TuxIconView iconView = (TuxIconView) findViewById(R.id.en6);
        this.iconView = iconView;
        // A fresh ColorHolder always holds -1, so liveColor is always opaque white in ARGB.
        int liveColor = new ColorHolder().color; // 0xFFFFFFFF
        AvatarDrawable drawable = new AvatarDrawable(DpConverter.dpToPx(0.0f), liveColor);
        iconView.setImageDrawable(drawable);

        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    // Clears a circle around the icon after the children are drawn.
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int iconWidth = this.iconView.getWidth();
        int iconHeight = this.iconView.getHeight();
        // Skipped until the icon has been laid out with a non-zero size.
        if (iconWidth > 0 && iconHeight > 0) {
            float cx = this.iconView.getLeft() + (iconWidth / 2.0f);
            float cy = this.iconView.getTop() + (iconHeight / 2.0f);
            this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Example: a 40x40 icon at left 100, top 60 gives center (120, 80) and radius 20, and
            // the erased band straddles radius 20.
            canvas.drawCircle(cx, cy, iconWidth / 2.0f, this.clearPaint);
        }
    }
}
