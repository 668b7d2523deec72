/*
 * Helpers that put cover text onto a bitmap and compose one bitmap over a black letterbox at the
 * size of another.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;

public final class BitmapMergeHelper {
    public static final Bitmap applyCoverText(Bitmap bitmap, CoverPublishModel coverPublishModel) {
        // With no cover model the input bitmap comes back unchanged; otherwise drawing the text is
        // left entirely to the model's effect text model.
        return coverPublishModel == null ? bitmap : coverPublishModel.getEffectTextModel().mergeCoverText(bitmap);
    }

    // Draws bitmap vertically centered on a black background sized like bitmap2, then bitmap2 on top
    public static final Bitmap letterboxBitmap(Bitmap bitmap, Bitmap bitmap2, Bitmap.Config config) {
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, so scaling bitmap into the letterbox rectangle is
        // filtered.
        Paint paint = new Paint(2);
        Paint paint2 = new Paint();
        paint2.setColor(-16777216);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), config);
        Canvas canvas = new Canvas(createBitmap);
        Rect rect = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
        canvas.drawRect(rect, paint2);
        // bitmap is drawn only when it is shorter than bitmap2. Example: bitmap 100x50 and bitmap2
        // 200x300 give scaledHeight 50/100*200 = 100 and a margin of (300-100)/2 = 100, so it
        // fills the rectangle (0,100)-(200,200).
        if (bitmap.getHeight() < bitmap2.getHeight()) {
            int scaledHeight = (int) ((float) bitmap.getHeight() / bitmap.getWidth() * bitmap2.getWidth());
            int height = (bitmap2.getHeight() - scaledHeight) / 2;
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, height, bitmap2.getWidth(), bitmap2.getHeight() - height), paint);
        }
        // bitmap2 is drawn last at full size, so only its transparent pixels let the black fill
        // and the scaled bitmap show through.
        canvas.drawBitmap(bitmap2, rect, rect, paint);
        return createBitmap;
    }
}
