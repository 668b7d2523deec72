/*
 * Holds the paints, colors and padding used to draw image labels, and loads bitmaps for them. The
 * constructor reads colors through the context's theme and converts 8 dp of padding to pixels. It
 * also sets up an anti-aliased white text paint with a shadow, aligned to the layout direction's
 * start side.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class ImageLabelPainter {
    public final int backgroundColor;
    public final Paint borderPaint;
    public boolean dirty;
    public final int padding;
    public int renderState;
    public final Paint textPaint;

    public ImageLabelPainter(Context context) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        this.backgroundColor = ColorResources.getColor(resources, R.color.cw, theme);
        this.padding = (int) ScreenUtils10.dpToPx(8.0f, context);
        Paint paint = new Paint();
        this.textPaint = paint;
        Paint paint2 = new Paint();
        this.borderPaint = paint2;
        // -1 is opaque white as an ARGB int.
        paint.setColor(-1);
        paint.setAntiAlias(true);
        paint.setShadowLayer(5.0f, 0.0f, 0.0f, ColorResources.getColor(context.getResources(), R.color.q3, context.getTheme()));
        // Right-to-left layouts align text to the right so labels start at the reading edge.
        if (RtlHelper.isRtl(context)) {
            paint.setTextAlign(Paint.Align.RIGHT);
        } else {
            paint.setTextAlign(Paint.Align.LEFT);
        }
        paint2.setAntiAlias(true);
    }

    // Decodes the image at the given path; the callback gets null when its size can't be read.
    public static void loadBitmap(String str, Function1 function1) {
        int[] imageSize = BitmapCodec.getImageSize(str);
        if (imageSize == null) {
            function1.invoke(null);
        } else {
            // The path becomes a file URI string and is loaded at the size just read; the result
            // reaches the callback through BitmapConsumer2.
            ImageLoader7.loadInto(BitmapValidator.validate(UriProtector.parse(Uri.fromFile(new LocalFile(str)).toString())), imageSize[0], imageSize[1], new BitmapConsumer2<>(function1));
        }
    }
}
