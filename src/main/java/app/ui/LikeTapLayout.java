/*
 * Hosts the tap-like animations: addFlyHeart and addTapBubble wrap a pooled or new ImageView in an
 * animator, queue it and start it at once. Children are placed by translation rather than layout,
 * because onLayout does nothing. prepare fills the pool and, when the downgrade experiment is on,
 * attaches a downgrade listener. clear cancels and drops every queued animator, can also empty the
 * pool and remove all children, and detaches that listener under the same condition. Settings read
 * in the constructor fix the pool size, hardware layers, cache clearing, preload count and bubble
 * alpha.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.android.livesdk.livesetting.other.LiveTapLikeViewAnimationOptSetting;
import com.bytedance.android.livesdk.livesetting.performance.LiveTapAnimationAlphaSetting;
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp;
import com.bytedance.android.performanhtune.IPTFService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class LikeTapLayout extends FrameLayout implements LikeAnimationHost2 {
    /**
     * Side of each icon view in pixels, converted from 42 dp once when the class loads.
     */
    public static final int iconSize = (int) ResourceUtils4.dpToPx(42.0F);
    public final boolean hardwareLayer;
    public final int initCount;
    public final ImageViewPool imagePool;
    public final boolean clearCache;
    public DataChannel dataChannel;
    /**
     * Read by FlyHeartAnimator: while this is true, new fly hearts only wobble.
     */
    public boolean animationPaused;

    /**
     * Saved by prepare so that clear repeats the same experiment check and detaches only what
     * prepare attached.
     */
    public boolean likeAnimDowngraded;
    /**
     * The weakly consistent iterators of these concurrent queues let clear remove entries while
     * walking them, without a ConcurrentModificationException.
     */
    public final ConcurrentLinkedQueue<FlyHeartAnimator> flyHearts = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<TapBubbleAnimator> tapBubbles = new ConcurrentLinkedQueue<>();
    /**
     * Alpha bounds for tap bubbles as 0–255 ints; they stay 255 and 0 unless the constructor reads
     * valid settings.
     */
    public int startAlpha = 255;
    public int endAlpha;

    @Override
    public final void prepare(boolean downgrade) {
        likeAnimDowngraded = downgrade;
        // Preloads only into an empty pool, so repeated prepare calls add no views while the pool
        // holds any. Each view is added as a child first; once maxSize views are pooled, release
        // returns false and later views stay in the layout outside the pool. For example,
        // initCount 5 with a pool size of 3 leaves 2 such views.
        if (initCount > 0 && imagePool.size == 0) {
            int i = 0;
            do {
                ImageViewPool imagePool = this.imagePool;
                ImageView imageView = new ImageView(getContext());
                addView(imageView, new ViewGroup.LayoutParams(iconSize, iconSize));
                imageView.layout(0, 0, iconSize, iconSize);
                imagePool.release(imageView);
                ++i;
            } while (i < initCount);
        }
        if (!LiveInnerDowngradeAdaptExp.INSTANCE.isLikeAnimDowngrade(downgrade)) {
            return;
        }
        // With no service registered, no downgrade listener is attached and prepare just ends.
        IPTFService service = ServiceLocator26.get(IPTFService.class);
        if (service == null) {
            return;
        }
        service.attach(GiftBizType.LIVE_LIKE_ANIM_TAP_DOWNGRADE, new SecondaryDowngradeListener(this));
    }

    @Override
    public void setDataChannel(DataChannel channel) {
        this.dataChannel = channel;
    }

    @Override
    public final void clear() {
        Iterator<FlyHeartAnimator> iterator = flyHearts.iterator();
        while (iterator.hasNext()) {
            FlyHeartAnimator animator = iterator.next();
            // Each set is cancelled before its entry is dropped, so no animation keeps running
            // after it leaves the queue.
            animator.animatorSet.cancel();
            iterator.remove();
        }
        Iterator<TapBubbleAnimator> iterator2 = tapBubbles.iterator();
        while (iterator2.hasNext()) {
            TapBubbleAnimator bubble = iterator2.next();
            bubble.animatorSet.cancel();
            iterator2.remove();
        }
        // Fly hearts created after this pass null to the degrade setting until setDataChannel is
        // called again.
        this.dataChannel = null;
        // Without clearCache the pool and its views survive, so the next prepare skips preloading
        // while the pool still holds views.
        if (clearCache) {
            ImageViewPool imagePool = this.imagePool;
            // Nulls every slot, not only the first size ones, and resets size before the views
            // themselves are removed.
            int length = imagePool.pool.length;
            for (int i = 0; i < length; i++) {
                imagePool.pool[i] = null;
            }
            imagePool.size = 0;
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
            removeAllViews();
        }
        if (LiveInnerDowngradeAdaptExp.INSTANCE.isLikeAnimDowngrade(likeAnimDowngraded)) {
            IPTFService service = ServiceLocator26.get(IPTFService.class);
            if (service != null) {
                service.detach(GiftBizType.LIVE_LIKE_ANIM_TAP_DOWNGRADE);
            }
        }
    }

    @Override
    public final void addFlyHeart(Bitmap bitmap, PointF pointF, PointF targetPoint, boolean isLong) {
        FlyHeartAnimator animator = new FlyHeartAnimator(this, bitmap, pointF, targetPoint, isLong);
        flyHearts.add(animator);
        animator.animatorSet.start();
    }

    @Override
    public final void addTapBubble(PointF pointF, Bitmap bitmap) {
        TapBubbleAnimator animator = new TapBubbleAnimator(this, bitmap, pointF);
        tapBubbles.add(animator);
        animator.animatorSet.start();
    }

    /**
     * Lays out nothing: each child gets its bounds once, through layout(0, 0, iconSize, iconSize),
     * when it is created, and is positioned by translation.
     */
    @Override
    public final void onLayout(boolean z, int i, int i1, int i2, int i3) {
    }

    @Override
    public final void onMeasure(int i, int i1) {
        // Takes the size from each spec whatever its mode, so the layout fills what its parent
        // offers; children are never measured.
        int width = MeasureSpec.getSize(i);
        int measuredHeight = MeasureSpec.getSize(i1);
        setMeasuredDimension(width, measuredHeight);
    }

    public LikeTapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);


        this.imagePool = new ImageViewPool(LiveTapLikeViewAnimationOptSetting.viewPoolSize());
        this.hardwareLayer = LiveTapLikeViewAnimationOptSetting.useHw();
        this.clearCache = LiveTapLikeViewAnimationOptSetting.clearCacheWhenRoomSwitch();
        this.initCount = LiveTapLikeViewAnimationOptSetting.getAddViewCountWhenInit();

        // Values outside 0..1 are ignored and the default stays; for example, 0.6 gives
        // roundToInt(153.0) = 153.
        float alpha = LiveTapAnimationAlphaSetting.INSTANCE.getValue().diggTapStartAlpha;
        if (0.0f <= alpha && alpha <= 1.0f) {
            this.startAlpha = MathKt.roundToInt(255 * alpha);
        }
        float alpha2 = LiveTapAnimationAlphaSetting.INSTANCE.getValue().diggTapEndAlpha;
        if (0.0f <= alpha2 && alpha2 <= 1.0f) {
            this.endAlpha = MathKt.roundToInt(255 * alpha2);
        }
    }
}
