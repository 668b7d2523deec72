/*
 * Receives an avatar bitmap that was loaded asynchronously, uses a fallback bitmap when none
 * arrives, logs the outcome and passes the bitmap to BadgeRenderer.applyBitmap for the slot at the
 * stored index. BadgeRenderer.replaceAvatar captures every field at construction so that the later
 * callback can finish the replacement.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;

public final class AvatarReplaceCallback implements BitmapReadyCallback {

    public final Bitmap fallbackBitmap;
    public final int index;
    public final Map<String, BitmapRequest2> imagePathMap;
    public final List<String> imagePaths;

    public AvatarReplaceCallback(Bitmap fallbackBitmap, int index, Map<String, ? extends BitmapRequest2> imagePathMap, List<String> imagePaths) {
        this.fallbackBitmap = fallbackBitmap;
        this.index = index;
        this.imagePathMap = (Map<String, BitmapRequest2>) imagePathMap;
        this.imagePaths = imagePaths;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A null load result is replaced by the bitmap given at construction, so applyBitmap still
        // gets an image unless that fallback is also null.
        Bitmap resultBitmap = bitmap;
        if (bitmap == null) {
            resultBitmap = fallbackBitmap;
        }
        
        StringBuilder logSb = StringBuilderUtils.newBuilder();
        logSb.append("onNewResultImpl success, back bitmap is null: ");
        logSb.append(bitmap == null);
        logSb.append(" bitmap is recyle: ");
        // Recycle state can only be read from a non-null bitmap, so null is appended otherwise.
        logSb.append(bitmap != null ? Boolean.valueOf(bitmap.isRecycled()) : null);
        Logger26.logInfo("MatchLottieExtension", StringBuilderUtils.build(logSb));
        
        BadgeRenderer.applyBitmap(index, resultBitmap, imagePathMap, imagePaths, "success");
    }
}
