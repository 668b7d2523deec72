/*
 * Listener that times frame arrivals and caches each bitmap under its path, frame time and key. It
 * invokes onComplete once the count reaches the size of frameList. The LongRef and BooleanRef
 * fields are mutable holders shared with whoever built the callback, so the running totals persist
 * across calls. It returns true only while frames are still pending and capturing is off.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FrameLoaderCallback implements FrameResultListener {
    public final LongRef totalCost;
    public final LongRef lastFrameTime;
    public final LongRef frameCount;
    public final BooleanRef isRough;
    public final List<Integer> frameList;
    public final Function2<Boolean, Float, Unit> onComplete;
    public final String path;
    public final List<Integer> pendingSet;
    public final FrameSegment cache;
    public final String key;

    public FrameLoaderCallback(LongRef totalCost, LongRef lastFrameTime, LongRef frameCount, BooleanRef isRough, List<Integer> frameList, Function2<? super Boolean, ? super Float, Unit> onComplete, String path, List<Integer> pendingSet, FrameSegment cache, String key) {
        this.totalCost = totalCost;
        this.lastFrameTime = lastFrameTime;
        this.frameCount = frameCount;
        this.isRough = isRough;
        this.frameList = frameList;
        this.onComplete = (Function2<Boolean, Float, Unit>) onComplete;
        this.path = path;
        this.pendingSet = pendingSet;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public final boolean onFrame(int frameTime, Bitmap bitmap) {
        long currentTimeMillis = System.currentTimeMillis();
        // Cost is the time since the previous frame, or since the caller's initial lastFrameTime
        // for the first frame; costs of 40 and 60 ms give total 100, count 2, average 50.0.
        this.totalCost.element += currentTimeMillis - this.lastFrameTime.element;
        long count = frameCount.element += 1L;
        float average = ((float) totalCost.element) / count;
        Logger7.info("FrameLoader", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" isRough: ").append(isRough.element).append(" cost: ").append(currentTimeMillis - lastFrameTime.element).append(" average: ").append(average).append(' ').append(this.frameList.size())));
        // Uses >=, so completion fires on the frame that reaches the size and on any later ones;
        // it runs before this frame's bitmap is cached.
        if (frameCount.element >= this.frameList.size()) {
            Function2<Boolean, Float, Unit> callback = this.onComplete;
            if (callback != null) {
                callback.invoke(isRough.element, average);
            }
        }
        // Taken after logging and the callback, so the cache write below counts toward the next
        // frame's cost.
        lastFrameTime.element = System.currentTimeMillis();
        if (bitmap != null) {
            this.cache.put(new FrameCacheKey(this.path, frameTime, this.key), bitmap);
        } else {
            Logger7.error("FrameLoader", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("failed to obtain bitmap with ").append(this.path).append(" in ").append(frameTime).append(' ')));
        }
        // Boxes the time so List.remove(Object) drops that value rather than the element at that
        // index.
        this.pendingSet.remove(Integer.valueOf(frameTime));
        // Keep receiving frames while some are pending, unless capturing is enabled
        if (!this.pendingSet.isEmpty()) {
            BitmapCapturer.INSTANCE.getClass();
            if (!BitmapCapturer.enabled) {
                return true;
            }
        }
        return false;
    }
}
