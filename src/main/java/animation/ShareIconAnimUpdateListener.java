/*
 * Shrinks a share icon and moves and scales a tick icon inside a VideoShareAssem as a
 * ValueAnimator advances. The constructor keeps the animator, the assem and three integer
 * parameters, and kind picks one of two updaters that run the same steps. Each frame reads
 * progress from the stored animator and sets the share icon's scale to 1 - progress. It also moves
 * the tick from a small dp offset to the negated offsetX and offsetY while its scale grows by
 * scaleDelta.
 */
package animation;

import app.ui.DimensionUtils2;
import app.ui.DpConverter2;
import common.ViewUtils2;

import android.animation.ValueAnimator;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem;
import com.ss.android.ugc.tiktok.lite.R;

public class ShareIconAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update this listener performs.
    public final int kind;
    /**
     * Animator whose value drives the updates; the updaters read this one, not the animator passed
     * to onAnimationUpdate.
     */
    public Object animator;
    public Object assem;
    public int offsetX;
    public int offsetY;
    /**
     * Integer added to the tick's scale at full progress, so a value of 1 ends the tick at twice
     * its size.
     */
    public int scaleDelta;

    public ShareIconAnimUpdateListener(ValueAnimator animator, VideoShareAssem assem, int offsetX, int offsetY, int scaleDelta, int kind) {
        this.kind = kind;
        this.animator = animator;
        this.assem = assem;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scaleDelta = scaleDelta;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0:
                updateShareIconStart((ShareIconAnimUpdateListener) (Object) this, animator);
                break;
            case 1:
                updateShareIconEnd((ShareIconAnimUpdateListener) (Object) this, animator);
                break;
        }
    }

    public static final void updateShareIconStart(ShareIconAnimUpdateListener listener, ValueAnimator animator) {
        Object value = ((ValueAnimator) listener.animator).getAnimatedValue();
        // A non-Float animated value, such as from an int animator, makes the frame do nothing
        // instead of throwing.
        if (value instanceof Float) {
            Float fraction = (Float) value;
            if (fraction != null) {
                VideoShareAssem assem = (VideoShareAssem) listener.assem;
                int offsetX = listener.offsetX;
                int offsetY = listener.offsetY;
                int scale = listener.scaleDelta;
                float progress = fraction;
                RemoteImageView icon = (RemoteImageView) assem.getContentView().findViewById(R.id.uc2);
                // At progress 0 the share icon keeps full scale, and at 1 it scales to zero.
                float alpha = 1.0f - progress;
                ViewUtils2.setImageScaleX(icon, alpha);
                ViewUtils2.setImageScaleY(icon, alpha);
                TuxIconView tick = assem.getContentView().findViewById(R.id.q9y);
                if (tick != null) {
                    // Translation runs from dpToPx(2) rounded at progress 0 to -offsetX at
                    // progress 1. With dpToPx(2) rounding to 6 and offsetX 30, progress 0.5 gives
                    // 6 - 36 * 0.5 = -12.
                    ViewUtils2.setIconTranslationX(tick, DimensionUtils2.roundToInt(DpConverter2.dpToPx(2)) - (offsetX + DimensionUtils2.roundToInt(DpConverter2.dpToPx(2))) * progress);
                    // Same formula on the Y axis, starting from 3 dp and ending at -offsetY.
                    ViewUtils2.setIconTranslationY(tick, DimensionUtils2.roundToInt(DpConverter2.dpToPx(3)) - (offsetY + DimensionUtils2.roundToInt(DpConverter2.dpToPx(3))) * progress);
                    // At progress 1 the scale is 1 + scaleDelta; a scaleDelta of 0 keeps the tick
                    // at its own size throughout.
                    ViewUtils2.setIconScaleX(tick, 1.0f + progress * scale);
                    ViewUtils2.setIconScaleY(tick, 1.0f + progress * scale);
                }
            }
        }
    }

    /**
     * Runs exactly the same steps as updateShareIconStart; only kind decides which of the two is
     * called.
     */
    public static final void updateShareIconEnd(ShareIconAnimUpdateListener listener, ValueAnimator animator) {
        Object value = ((ValueAnimator) listener.animator).getAnimatedValue();
        if (value instanceof Float) {
            Float fraction = (Float) value;
            if (fraction != null) {
                VideoShareAssem assem = (VideoShareAssem) listener.assem;
                int offsetX = listener.offsetX;
                int offsetY = listener.offsetY;
                int scale = listener.scaleDelta;
                float progress = fraction;
                RemoteImageView icon = (RemoteImageView) assem.getContentView().findViewById(R.id.uc2);
                float alpha = 1.0f - progress;
                ViewUtils2.setImageScaleX(icon, alpha);
                ViewUtils2.setImageScaleY(icon, alpha);
                TuxIconView tick = assem.getContentView().findViewById(R.id.q9y);
                if (tick != null) {
                    ViewUtils2.setIconTranslationX(tick, DimensionUtils2.roundToInt(DpConverter2.dpToPx(2)) - (offsetX + DimensionUtils2.roundToInt(DpConverter2.dpToPx(2))) * progress);
                    ViewUtils2.setIconTranslationY(tick, DimensionUtils2.roundToInt(DpConverter2.dpToPx(3)) - (offsetY + DimensionUtils2.roundToInt(DpConverter2.dpToPx(3))) * progress);
                    ViewUtils2.setIconScaleX(tick, 1.0f + progress * scale);
                    ViewUtils2.setIconScaleY(tick, 1.0f + progress * scale);
                }
            }
        }
    }
}
