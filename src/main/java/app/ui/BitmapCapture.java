/*
 * Captures the current frame of a TextureView or SurfaceView and always reports it through a
 * BitmapCallback15 rather than a return value. A TextureView is read synchronously with getBitmap.
 * A SurfaceView is copied with PixelCopy on API 24 and newer, through PixelCopyListener2. That
 * copy first tries a surface from a SurfaceControl session and falls back to copying the view
 * itself. The shared AppResources.videoFrameCert is loaded lazily on first use and reused by later
 * captures.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

public final class BitmapCapture {
    public static void captureTextureViewBitmap(TextureView textureView, BitmapCallback15 bitmapCallback) {
        if (textureView == null) {
            bitmapCallback.onBitmapReady(null);
        } else {
            bitmapCallback.onBitmapReady(textureView.getBitmap());
        }
    }

    public static void captureSurfaceViewBitmap(SurfaceView surfaceView, BitmapCallback15 bitmapCallback) {
        if (surfaceView == null) {
            bitmapCallback.onBitmapReady(null);
        } else {
            // Defaults the bitmap to the view's own size in ARGB_8888, so a 1080x1920 view yields
            // a 1080x1920 bitmap with 4 bytes per pixel.
            captureSurfaceViewBitmap(surfaceView, bitmapCallback, surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
        }
    }

    public static void captureSurfaceViewBitmap(SurfaceView surfaceView, BitmapCallback15 bitmapCallback, int i, int i2, Bitmap.Config config) {
        SurfaceControlSession2 createSession;
        if (surfaceView == null) {
            bitmapCallback.onBitmapReady(null);
            return;
        }
        // A view that is not laid out yet has zero width or height, so it reports null at once
        // instead of creating an empty bitmap.
        if (surfaceView.getWidth() <= 0 || surfaceView.getHeight() <= 0) {
            bitmapCallback.onBitmapReady(null);
        } else if (Build.VERSION.SDK_INT >= 24) {
            // The bitmap size comes from the i and i2 arguments, not from the view, so the copy
            // may scale the frame into a different size.
            Bitmap createBitmap = Bitmap.createBitmap(i, i2, config);
            // The listener owns this bitmap and hands it to the callback only if the copy
            // succeeds.
            PixelCopyListener2 pixelCopyListener2 = new PixelCopyListener2(bitmapCallback, createBitmap);
            try {
                // The session path needs SurfaceControl support and a live holder surface; if any
                // check fails, or the session's surface is null or invalid, control falls through
                // to the plain view copy.
                if (SurfaceControlUtil.isSupported() && surfaceView.getHolder() != null && surfaceView.getHolder().getSurface() != null) {
                    createSession = SurfaceControlUtil.createSession(surfaceView.getHolder().getSurface());
                    if (PlayerLog.enabled) {
                        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                        newBuilder.append("getBitmap. use surfaceControlSession:");
                        newBuilder.append(createSession);
                        PlayerLog.log("GetVideoFrameUtil", StringBuilderUtils.buildString(newBuilder));
                    }
                    if (createSession != null) {
                        Surface sessionSurface = createSession.getSurface();
                        if (sessionSurface != null && sessionSurface.isValid()) {
                            Surface copySurface = createSession.getSurface();
                            Handler sessionHandler = surfaceView.getHandler();
                            // The certificate is fetched once from the AppResources instance and
                            // cached in the static field for later captures.
                            if (AppResources.videoFrameCert == null) {
                                AppResources.videoFrameCert = AppResources.getInstance().getVideoFrameCert();
                            }
                            PixelCopyUtil.copySurface(copySurface, createBitmap, pixelCopyListener2, sessionHandler, AppResources.videoFrameCert);
                            return;
                        }
                    }
                }
                // Fallback path that copies the SurfaceView's own pixels, posting the result on
                // the view's handler.
                Handler handler = surfaceView.getHandler();
                if (AppResources.videoFrameCert == null) {
                    AppResources.videoFrameCert = AppResources.getInstance().getVideoFrameCert();
                    PixelCopyUtil.copyView(surfaceView, createBitmap, pixelCopyListener2, handler, AppResources.videoFrameCert);
                    return;
                }
                PixelCopyUtil.copyView(surfaceView, createBitmap, pixelCopyListener2, handler, AppResources.videoFrameCert);
            } catch (Exception unused) {
            }
        }
    }
}
