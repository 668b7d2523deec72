/*
 * Recolours a TuxIconView's drawable with a linear gradient. applyGradient renders the drawable
 * into an ARGB_8888 bitmap and paints the gradient over it with SRC_IN, so only the icon's opaque
 * pixels take colour, then sets that bitmap on the view. If the view has no size or drawable yet,
 * it posts itself to the view's queue with i + 1 and stops retrying once i reaches 3.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import kotlin.math.MathKt;

public final class GradientIconHelper {
    public static final void applyGradient(final TuxIconView tuxIconView, final int[] iArr, final float[] fArr, final float f, final float f2, final float f3, final float f4, final int i) {
        Drawable drawable;
        if (tuxIconView.getWidth() == 0 || tuxIconView.getHeight() == 0 || (drawable = tuxIconView.getDrawable()) == null || drawable.mutate() == null) {
            if (i < 3) {
                HandlerHook.viewPost(tuxIconView, new Runnable() {
                    @Override
                    public final void run() {
                        GradientIconHelper.applyGradient(tuxIconView, iArr, fArr, f, f2, f3, f4, i + 1);
                    }
                });
                return;
            }
            return;
        }
        Drawable drawable2 = tuxIconView.getDrawable();
        Drawable mutated = drawable2 != null ? drawable2.mutate() : null;
        if (mutated != null) {
            int width = tuxIconView.getWidth();
            int height = tuxIconView.getHeight();
            int max = Math.max(width, height);
            // Caps the larger side at 512 px: a 1024×600 view gives scale 0.5 and a 512×300
            // bitmap, while a side of 512 or less keeps scale 1.
            float scale = ((1 > max || max <= 512) ? 1.0f : 512.0f / max) * 1.0f;
            Bitmap createBitmap = Bitmap.createBitmap(Math.max(1, MathKt.roundToInt(width * scale)), Math.max(1, MathKt.roundToInt(height * scale)), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            canvas.scale(scale, scale);
            mutated.setBounds(0, 0, width, height);
            mutated.draw(canvas);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // f and f2 are the start and end x as fractions of the width, and f3 and f4 the start
            // and end y as fractions of the height; CLAMP extends the end colours past those
            // points.
            paint.setShader(new LinearGradient(width * f, height * f3, width * f2, height * f4, iArr, fArr, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawRect(0.0f, 0.0f, width, height, paint);
            tuxIconView.setImageBitmap(createBitmap);
        }
    }
}
