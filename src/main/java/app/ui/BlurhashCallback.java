/*
 * Receives the bitmap decoded for a blurhash, wraps it in a BitmapDrawable, sets it on the holder
 * and reports the outcome through BlurhashLoader.postBlurhashResult. The url, blurhash and target
 * are kept only to be passed back in that report. A null bitmap is reported as a failure. On the
 * main thread the drawable is set directly; otherwise setting and reporting are posted together to
 * the main looper.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.CancellationException;

public final class BlurhashCallback implements BitmapCallback17 {
    public final String url;
    public final String blurhash;
    public final BlurhashTarget target;
    public final DrawableHolder holder;

    public BlurhashCallback(String url, String blurhash, BlurhashTarget target, DrawableHolder holder) {
        this.url = url;
        this.blurhash = blurhash;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap) {
        if (bitmap == null) {
            BlurhashLoader.postBlurhashResult(false, url, blurhash, target);
            return;
        }
        BitmapDrawable drawable;
        try {
            drawable = new BitmapDrawable(bitmap);
            if (drawable == null) {
                return;
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable ignored) {
            return;
        }
        DrawableHolder drawableHolder = holder;
        String imageUrl = url;
        String hash = blurhash;
        BlurhashTarget decodeTarget = target;
        // Off the main thread the drawable is applied through an asynchronous main-looper message
        if (!MainThreadUtils.isMainThread()) {
            BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
            Message message = Message.obtain(handler, () -> {
                // The drawable is set before the success report, so the result is posted only
                // after the holder has it.
                drawableHolder.setDrawable(drawable, 1);
                BlurhashLoader.postBlurhashResult(true, imageUrl, hash, decodeTarget);
            });
            message.setAsynchronous(true);
            HandlerProxy.sendMessage(handler, message);
            return;
        }
        drawableHolder.setDrawable(drawable, 1);
        BlurhashLoader.postBlurhashResult(true, imageUrl, hash, decodeTarget);
    }
}
