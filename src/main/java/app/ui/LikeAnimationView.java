/*
 * A view that draws the bottom like-animation: each addParticle call creates a particle that
 * starts its own animators, and onDraw paints every live particle's bitmaps with the alpha it
 * currently holds. start records the anchor flag from the data channel, the frame rate and a
 * callback, and, when the downgrade experiment applies, attaches DowngradeListener2 to the
 * performance service; clear cancels all particles and detaches under the same check. The
 * downgrade state, distance ratio and duration scale that the listener writes feed the particles'
 * durations, alpha values, frame intervals and path pools.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp;
import com.bytedance.android.performanhtune.IPTFService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LikeAnimationView extends LikeViewBase implements LikeAnimationHost {

    public float distanceRatio = 1.0F;
    /**
     * Multiplier on both the total and the icon-alpha durations; 1 means unscaled.
     */
    public float durationScale = 1.0F;
    public long totalDuration = DEFAULT_TOTAL_DURATION;
    public long iconAlphaDuration = DEFAULT_ICON_ALPHA_DURATION;
    /**
     * Fixed at 255, the alpha that fade-out starts from before scaleAlpha is applied.
     */
    public final int disappearAlphaMax;
    public Function0<Unit> onDowngradeCallback;
    public float frameRate;
    /**
     * Live particles in insertion order; onDraw draws them in this order, so later ones paint on
     * top.
     */
    public final ArrayList<LikeParticle2> particles;
    public final DowngradeState downgradeState;
    public final Paint bitmapPaint;
    /**
     * A DST_IN paint whose gradient shader is rebuilt in onLayout.
     */
    public final Paint maskPaint;
    /**
     * LikeParticle2 acquires from altPool when downgrade was enabled at its creation, and from
     * normalPool otherwise.
     */
    public final ObjectPool5<BezierPath> normalPool;
    public final ObjectPool5<BezierPath> altPool;
    public static final long DEFAULT_TOTAL_DURATION = 2000L;
    public static final long DEFAULT_ICON_ALPHA_DURATION = 300L;

    public boolean isAnchor;
    /**
     * Icon sizes in pixels, computed once from 28 dp and 36 dp; BezierPath uses them as bases for
     * its half-sizes.
     */
    public static final int iconWidth = (int)DisplayUtils3.dpToPx(28.0F);
    public static final int iconHeight = (int)DisplayUtils3.dpToPx(36.0F);

    public final int appearAlphaEnd = 255;

    public LikeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        disappearAlphaMax = 255;

        downgradeState = new DowngradeState();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        bitmapPaint = paint;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint = paint;

        particles = new ArrayList<>();
        normalPool = new ObjectPool5<>(7);
        altPool = new ObjectPool5<>(7);
    }

    @Override
    public float getOthersLikeAnimationDistanceRatio() {

        return this.distanceRatio;
    }

    // A fixed alpha ratio in [0, 1] replaces the given alpha.
    public final int scaleAlpha(int alpha) {
        float ratio = downgradeState.fixedAlphaRatio;
        // Any ratio outside [0, 1], such as the default -1, keeps the given alpha; e.g. ratio 0.5
        // turns every input into the int form of 127.5.
        if (0.0F <= ratio && ratio <= 1.0F) {
            return DimensionUtils2.toInt(255 * ratio);
        } else {
            return alpha;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Vertical gradient over the top two thirds of the height between the two given colors;
        // CLAMP holds the end color below that.
        this.maskPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, (float)LikeAnimationView.this.getHeight() * 2.0F / 3.0F, 0, -256, Shader.TileMode.CLAMP));
    }

    @Override
    public final void addParticle(Bitmap originBitmap, PointF startPoint, PointF controlPoint, PointF endPoint) {
        // With removeBottomAnimator set, particles are dropped instead of created, so none animate
        // or draw.
        if (!downgradeState.removeBottomAnimator) {
            // The current enabled flag is captured per particle and picks its path pool.
            particles.add(new LikeParticle2(this, originBitmap, startPoint, controlPoint, endPoint, downgradeState.enabled));
        }
    }

    @Override
    public final void start(DataChannel dataChannel, Function0<Unit> onDowngradeCallback) {
        this.isAnchor = LiveUtilsKt.isAnchor(dataChannel);
        // The frame rate must be stored before the listener is attached, since the listener
        // derives frame intervals from it.
        this.frameRate = FrameRateConfig.getFrameRate();
        this.onDowngradeCallback = onDowngradeCallback;

        // The service listener is attached only when the experiment enables like-animation
        // downgrade for this role.
        if (LiveInnerDowngradeAdaptExp.INSTANCE.isLikeAnimDowngrade(isAnchor)) {
            IPTFService bottomDowngradeService = ServiceLocator26.getService(IPTFService.class);
            if (bottomDowngradeService != null) {
                bottomDowngradeService.attach(PerformanceScene.LIVE_LIKE_ANIM_BOTTOM_DOWNGRADE, new DowngradeListener2(this));
            }
        }
    }


    @Override
    public final void clear() {
        Iterator<LikeParticle2> iterator = this.particles.iterator();

        // Removal goes through the iterator, so the loop can empty the list while walking it.
        while(iterator.hasNext()) {
            LikeParticle2 particle = iterator.next();
            iterator.remove();
            particle.animator.cancel();
        }

        // Detaches under the same experiment check used in start, with the anchor flag saved
        // there.
        if (LiveInnerDowngradeAdaptExp.INSTANCE.isLikeAnimDowngrade(this.isAnchor)) {
            IPTFService service = ServiceLocator26.getService(IPTFService.class);
            if (service != null) {
                service.detach(PerformanceScene.LIVE_LIKE_ANIM_BOTTOM_DOWNGRADE);
            }
        }

    }


    @Override
    public final void onDraw(Canvas canvas) {

        if (particles.size() <= 0) {
            return;
        }


        Iterator<LikeParticle2> iterator = this.particles.iterator();

        while(iterator.hasNext()) {
            LikeParticle2 particle = iterator.next();
            // A rect still at zero width, as it is when the particle is created, is skipped.
            if (particle.extraRect.width() > 0.0F) {
                // extraRect is drawn with alpha, while bitmapRect below is drawn with alphaExtra.
                bitmapPaint.setAlpha(particle.alpha);
                if (particle.extraBitmap != null && !particle.extraBitmap.isRecycled()) {
                    canvas.drawBitmap(particle.extraBitmap, null, particle.extraRect, bitmapPaint);
                }
            }

            if (particle.bitmapRect.width() > 0.0F) {
                bitmapPaint.setAlpha(particle.alphaExtra);
                // Drawing a recycled bitmap throws, so such bitmaps are skipped.
                if (!particle.bitmap.isRecycled()) {
                    canvas.drawBitmap(particle.bitmap, null, particle.bitmapRect, bitmapPaint);
                }
            }
        }

    }

    /**
     * Start of fade-in: 0, or the fixed ratio's alpha when one is set.
     */
    public final int getAppearAlphaStart() {
        return this.scaleAlpha(0);
    }


    /**
     * Start of fade-out: 255, or the fixed ratio's alpha when one is set.
     */
    public final int getDisAppearAlphaStart() {
        return this.scaleAlpha(this.disappearAlphaMax);
    }

    /**
     * End of fade-in: 255, or the fixed ratio's alpha when one is set.
     */
    public final int getAppearAlphaEnd() {
        return this.scaleAlpha(this.appearAlphaEnd);
    }


    public final void setDistanceRatio(float value) {
        // The callback fires only on an actual change, so repeating the same ratio does nothing.
        if (value != this.distanceRatio) {
            this.distanceRatio = value;
            Function0<kotlin.Unit> callback = this.onDowngradeCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    /**
     * e.g. 2000 ms with scale 0.5 gives 1000 ms.
     */
    public final long getTotalDurationOptimization() {
        return DimensionUtils2.toLong((float)this.totalDuration * this.durationScale);
    }

    /**
     * Stores the unscaled value; the getter applies durationScale.
     */
    public final void setTotalDurationOptimization(long value) {
        this.totalDuration = value;
    }

    /**
     * e.g. 300 ms with scale 1.5 gives 450 ms.
     */
    public final long getIconAlphaDurationOptimization() {
        return DimensionUtils2.toLong((float)this.iconAlphaDuration * this.durationScale);
    }

    public final void setIconAlphaDurationOptimization(long value) {
        this.iconAlphaDuration = value;
    }

    @Override
    public float getSelfLikeAnimationDistanceRatio() {
        return getOthersLikeAnimationDistanceRatio();
    }

}
