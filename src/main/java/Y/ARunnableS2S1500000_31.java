/*
 * Gathers downloaded bitmaps for an animation composition. When the last expected bitmap arrives,
 * it installs every bitmap into the matching image asset and notifies the listener. Each runnable
 * carries one url/bitmap pair, plus a map and a counter that it shares with the other runnables of
 * its batch. The counter must start at the number of bitmaps expected. Task types 0 and 1 run
 * identical bodies and differ only in their trace labels.
 */
package Y;

import X.AnimationComposition;
import X.AnimationImageAsset;
import X.BitmapListener;
import X.TraceLogger;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ARunnableS2S1500000_31 implements Runnable {

    /**
     * Task types 0 and 1 take the same arguments. The map and the counter are meant to be the same
     * instances across one batch.
     */
    public ARunnableS2S1500000_31(HashMap hashMap, String str, Bitmap bitmap, AtomicInteger atomicInteger, BitmapListener bitmapListener, AnimationComposition animationComposition, int i) {
        this.taskType = i;
        this.bitmaps = hashMap;
        this.url = str;
        this.bitmap = bitmap;
        this.pending = atomicInteger;
        this.listener = bitmapListener;
        this.lottieData = animationComposition;
    }

    // Selects which run$N body runs.
    public final int taskType;
    /**
     * Map from url to bitmap, shared by the batch. Every runnable adds to it, but only the one
     * that brings the counter to zero reads all of it.
     */
    public Object bitmaps;
    public String url;
    public Object bitmap;
    /**
     * An AtomicInteger that counts the bitmaps still outstanding for the batch.
     */
    public Object pending;
    public Object listener;
    public Object lottieData;

    public static final void run$0(ARunnableS2S1500000_31 runnable) {
        HashMap bitmaps = (HashMap) runnable.bitmaps;
        String url = runnable.url;
        Bitmap bitmap = (Bitmap) runnable.bitmap;
        AtomicInteger pending = (AtomicInteger) runnable.pending;
        BitmapListener listener = (BitmapListener) runnable.listener;
        AnimationComposition lottieData = (AnimationComposition) runnable.lottieData;
        TraceLogger.begin("SDUIBytedLottieView$fetchPolyfillBitmap$1$1$1@129e.onSuccess$1L");
        // The entry is stored before the decrement, so the runnable that reaches zero also sees
        // its own bitmap.
        bitmaps.put(url, bitmap);
        // decrementAndGet is atomic, so exactly one runnable sees 0. For example, with the counter
        // starting at 3, the first two runnables leave 2 and 1 and only store their bitmaps, and
        // the third reaches 0 and installs all three.
        if (pending.decrementAndGet() == 0) {
            for (Map.Entry entry : (Set<Map.Entry>) bitmaps.entrySet()) {
                Object key = entry.getKey();
                Bitmap value = (Bitmap) entry.getValue();
                // The url is used as the asset lookup key. A url with no matching asset is skipped
                // without error.
                AnimationImageAsset imageAsset = lottieData.imageAssets.get(key);
                if (imageAsset != null) {
                    imageAsset.bitmap = value;
                }
            }
            // The listener is told of success with an empty string once all bitmaps have been
            // applied.
            listener.onSuccess("");
        }
        TraceLogger.end("SDUIBytedLottieView$fetchPolyfillBitmap$1$1$1@129e.onSuccess$1L");
    }

    /**
     * Same body as run$0, with a different trace label.
     */
    public static final void run$1(ARunnableS2S1500000_31 runnable) {
        HashMap bitmaps = (HashMap) runnable.bitmaps;
        String url = runnable.url;
        Bitmap bitmap = (Bitmap) runnable.bitmap;
        AtomicInteger pending = (AtomicInteger) runnable.pending;
        BitmapListener listener = (BitmapListener) runnable.listener;
        AnimationComposition lottieData = (AnimationComposition) runnable.lottieData;
        TraceLogger.begin("LynxBytedLottieView$fetchPolyfillBitmap$1$1$1@b93b.onSuccess$1L");
        bitmaps.put(url, bitmap);
        if (pending.decrementAndGet() == 0) {
            for (Map.Entry entry : (Set<Map.Entry>) bitmaps.entrySet()) {
                Object key = entry.getKey();
                Bitmap value = (Bitmap) entry.getValue();
                AnimationImageAsset imageAsset = lottieData.imageAssets.get(key);
                if (imageAsset != null) {
                    imageAsset.bitmap = value;
                }
            }
            listener.onSuccess("");
        }
        TraceLogger.end("LynxBytedLottieView$fetchPolyfillBitmap$1$1$1@b93b.onSuccess$1L");
    }

    @Override
    public final void run() {
        // Any taskType other than 0 or 1 does nothing.
        switch (this.taskType) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}
