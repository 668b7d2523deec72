/*
 * Bundles nine small UI jobs into one Runnable, and the type given to a constructor picks which
 * job run() performs. run() calls one static entry per type. Each entry opens and closes a
 * TraceLogger section around the work, and seven of them also catch any Throwable and rethrow it
 * unless ExceptionFilter.isIgnorable accepts it. target is cast to whatever the chosen job expects
 * (View, NearbyFragment, BaseBulletinBarAssem, BarrageMessageBinder, CoHostWindowView or
 * CouponCountdownView), so a type paired with the wrong target fails with ClassCastException when
 * run. flag selects between the two variants each job has, such as fade in versus fade out.
 */
package Y;

import app.ui.BarrageMessageBinder;
import app.ui.CircleProgressCallback;
import app.ui.ConstraintSetBuilder;
import app.ui.CouponCountdownView;
import app.ui.CoHostWindowView;
import app.ui.DisplayUtils3;
import app.ui.EaseInterpolator;
import app.ui.EaseInterpolator2;
import app.ui.ExceptionFilter;
import app.ui.JsonUtils7;
import app.ui.TraceLogger;
import app.ui.ViewHider;
import app.ui.ViewUtils5;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.ss.android.ugc.aweme.inbox.bulletin.view.BaseBulletinBarAssem;
import com.ss.android.ugc.nearby.container.NearbyFragment;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Type values outside 0 to 8 make run() do nothing.
 */
public class ARunnableS19S0110000_5 implements Runnable {
    // Selects which task run() performs.
    public final int type;
    /**
     * Holds the object the selected job acts on; it is cast anew inside each job rather than typed
     * here.
     */
    public Object target;
    /**
     * Chooses the variant of the job: for example, show versus hide, a larger versus a smaller
     * scale, or a wider versus a narrower padding.
     */
    public boolean flag;

    /**
     * All four branches do the same thing: they store the view and force flag to true. A runnable
     * built here therefore always takes the flag-true variant, so type 2, for example, fades the
     * view in over 300 ms.
     */
    public ARunnableS19S0110000_5(View view, int i) {
        this.type = i;
        switch (i) {
            case 0:
                this.target = view;
                this.flag = true;
                return;
            case 1:
                this.target = view;
                this.flag = true;
                return;
            case 2:
                this.target = view;
                this.flag = true;
                return;
            default:
                this.target = view;
                this.flag = true;
                return;
        }
    }

    /**
     * The general form, used when the caller needs flag false or a target that is not a View.
     */
    public ARunnableS19S0110000_5(Object obj, boolean z, int i) {
        this.type = i;
        this.target = obj;
        this.flag = z;
    }

    /**
     * Requires the fragment's backgroundView to be laid out already, because every inset is a
     * fraction of its current height. With flag true the background becomes three stacked layers.
     * Taking height 1000 as an example, layer 0 has bottom inset 840 and so fills rows 0 to 160
     * with the top color. Layer 1 has insets 160 and 710 and draws the top-to-bottom gradient over
     * rows 160 to 290. Layer 2 has top inset 290 and fills the rest with the bottom color. With
     * flag false the background is cleared.
     */
    public final void applyGradientBackground() {
        boolean z = this.flag;
        NearbyFragment nearbyFragment = (NearbyFragment) this.target;
        if (z) {
            View view = nearbyFragment.backgroundView;
            if (view != null) {
                view.getWidth();
                int height = view.getHeight();
                GradientDrawable gradientDrawable = new GradientDrawable();
                Context context = nearbyFragment.getContext();
                // Both colors come from theme attributes resolved against the fragment's current
                // context, so the gradient follows the active theme.
                int i = R.attr.yz;
                int topColor = JsonUtils7.resolveColor(i, context);
                Context context2 = nearbyFragment.getContext();
                int i2 = R.attr.z0;
                int bottomColor = JsonUtils7.resolveColor(i2, context2);
                gradientDrawable.setColor(topColor);
                GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, bottomColor});
                GradientDrawable gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setColor(bottomColor);
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable, gradientDrawable2, gradientDrawable3});
                // With height 0 every inset is 0 and all layers cover the whole view.
                // LayerDrawable draws later layers on top, so the solid bottom color then hides
                // the other two.
                layerDrawable.setLayerInset(0, 0, 0, 0, (int) (((float) height) * 0.84f));
                layerDrawable.setLayerInset(1, 0, (int) (((float) height) * 0.16f), 0, (int) (((float) height) * 0.71f));
                layerDrawable.setLayerInset(2, 0, (int) (((float) height) * 0.29f), 0, 0);
                view.setBackground(layerDrawable);
                return;
            }
            return;
        }
        View view2 = nearbyFragment.backgroundView;
        if (view2 != null) {
            view2.setBackground(null);
        }
    }

    /**
     * Fades the target in (flag true: alpha 0 to 1 over 300 ms) or out (flag false: alpha 1 to 0
     * over 100 ms). It passes 7.5% of the view's current height to the update listener as variant
     * 2. For example, height 800 gives 60.
     */
    public final void animateViewAlpha() {
        long j;
        View view = (View) this.target;
        int height = view.getHeight();
        boolean z = this.flag;
        int i = (int) (((float) height) * 0.075f);
        if (z) {
            j = 300;
        } else {
            j = 100;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", new float[]{z ? 0.0f : 1.0f, z ? 1.0f : 0.0f});
        ofFloat.setDuration(j);
        ofFloat.addUpdateListener(new AUListenerS12S0111000_5(i, view, this.flag, 2));
        ofFloat.setInterpolator(new EaseInterpolator2());
        ViewUtils5.startAnimator(ofFloat);
    }

    /**
     * Moves the mute-status view inside the co-host window. The current constraints are cloned
     * from the container root, and each anchored side is cleared before it is reconnected, so the
     * old anchor does not remain alongside the new one. With flag true the view is attached beside
     * R.id.lyc with a 4 dp gap and aligned to that view's side 3 with no offset. With flag false
     * both sides are attached to id 0 with 8 dp margins. applyTo writes the result back to the
     * same root.
     */
    public final void applyMuteIconPosition() {
        if (this.flag) {
            ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
            CoHostWindowView coHostWindowView = (CoHostWindowView) this.target;
            int id = coHostWindowView.getTakeTheStageTopLeftMuteStatusView().getId();
            constraintSetBuilder.cloneFrom(coHostWindowView.getViewContainerRoot());
            constraintSetBuilder.clear(id, 6);
            constraintSetBuilder.connect(id, 6, R.id.lyc, 7, ViewHider.dpToPx(4));
            constraintSetBuilder.clear(id, 3);
            constraintSetBuilder.connect(id, 3, R.id.lyc, 3, ViewHider.dpToPx(0));
            constraintSetBuilder.applyTo(coHostWindowView.getViewContainerRoot());
            return;
        }
        ConstraintSetBuilder constraintSetBuilder2 = new ConstraintSetBuilder();
        CoHostWindowView coHostWindowView2 = (CoHostWindowView) this.target;
        int id2 = coHostWindowView2.getTakeTheStageTopLeftMuteStatusView().getId();
        constraintSetBuilder2.cloneFrom(coHostWindowView2.getViewContainerRoot());
        constraintSetBuilder2.clear(id2, 6);
        constraintSetBuilder2.connect(id2, 6, 0, 6, ViewHider.dpToPx(8));
        constraintSetBuilder2.clear(id2, 3);
        constraintSetBuilder2.connect(id2, 3, 0, 3, ViewHider.dpToPx(8));
        constraintSetBuilder2.applyTo(coHostWindowView2.getViewContainerRoot());
    }

    /**
     * With flag true the circle animation always restarts from the beginning: if it has already
     * started it is cancelled first, then started again. With flag false a running animation is
     * cancelled and the progress view, when it exists, is reset to 0, so the ring shows as empty.
     */
    public final void updateCircleProgress() {
        if (this.flag) {
            if (((CouponCountdownView) this.target).getCircleAnimator().isStarted()) {
                ((CouponCountdownView) this.target).getCircleAnimator().cancel();
            }
            ((CouponCountdownView) this.target).getCircleAnimator().start();
        } else {
            if (((CouponCountdownView) this.target).getCircleAnimator().isRunning()) {
                ((CouponCountdownView) this.target).getCircleAnimator().cancel();
            }
            CircleProgressCallback circleProgressCallback = ((CouponCountdownView) this.target).progressView;
            if (circleProgressCallback != null) {
                circleProgressCallback.setProgress(0.0f);
            }
        }
    }

    /**
     * Scales the view to 1.5 when flag is true or to 1.8 when it is false, on both axes over 200
     * ms. When the animation ends it chains to ARunnableS90S0100000_5 with variant 7 on the same
     * view.
     */
    public static final void animateReaction(ARunnableS19S0110000_5 aRunnableS19S0110000_5) {
        TraceLogger.begin("StoryV2AnimController@1246.animateReaction$2$2");
        try {
            ((View) aRunnableS19S0110000_5.target).animate().scaleX(aRunnableS19S0110000_5.flag ? 1.5f : 1.8f).scaleY(!aRunnableS19S0110000_5.flag ? 1.8f : 1.5f).setDuration(200).withEndAction(new ARunnableS90S0100000_5((View) aRunnableS19S0110000_5.target, 7)).start();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("StoryV2AnimController@1246.animateReaction$2$2");
    }

    /**
     * Forwards flag unchanged to the bulletin bar's updateSlash. The only extra work here is the
     * trace section and the filtered exception handling.
     */
    public static final void animateSlash(ARunnableS19S0110000_5 aRunnableS19S0110000_5) {
        TraceLogger.begin("BaseBulletinBarAssem@9ce8.animateSlash$drawable$1$1");
        try {
            ((BaseBulletinBarAssem) aRunnableS19S0110000_5.target).updateSlash(aRunnableS19S0110000_5.flag);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("BaseBulletinBarAssem@9ce8.animateSlash$drawable$1$1");
    }

    /**
     * Does the same fade as animateViewAlpha, but with listener variant 0. It has no try/catch, so
     * any exception propagates straight out of run().
     */
    public static final void promoteProgramViewAnim(ARunnableS19S0110000_5 aRunnableS19S0110000_5) {
        View view = (View) aRunnableS19S0110000_5.target;
        boolean z = aRunnableS19S0110000_5.flag;
        TraceLogger.begin("PromoteProgramDialog@6644.viewAnim$1L");
        int height = (int) (((float) view.getHeight()) * 0.075f);
        float[] fArr = new float[2];
        fArr[0] = z ? 0.0f : 1.0f;
        fArr[1] = z ? 1.0f : 0.0f;
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", fArr);
        ofFloat.setDuration(z ? 300 : 100);
        ofFloat.addUpdateListener(new AUListenerS12S0111000_5(height, view, z, 0));
        ofFloat.setInterpolator(new EaseInterpolator2());
        ViewUtils5.startAnimator(ofFloat);
        TraceLogger.end("PromoteProgramDialog@6644.viewAnim$1L");
    }

    /**
     * Sets the horizontal padding of the barrage content view and keeps its top and bottom
     * padding. The leading edge always gets dimension kl. The trailing edge gets kj, plus kr when
     * flag is true. For example, with kj = 10 px and kr = 6 px the trailing padding is 16 px. RTL
     * layouts swap the sides, so the wider padding stays on the trailing edge. Nothing happens
     * when the binder has no content view.
     */
    public static final void constructBackground(ARunnableS19S0110000_5 aRunnableS19S0110000_5) {
        TraceLogger.begin("BarrageUIStyleConstructor@63f3.constructBackground$1$2$1");
        try {
            BarrageMessageBinder barrageMessageBinder = (BarrageMessageBinder) aRunnableS19S0110000_5.target;
            boolean z = aRunnableS19S0110000_5.flag;
            View contentView = barrageMessageBinder.getContentView();
            if (contentView != null) {
                int dimensionPx = DisplayUtils3.getDimensionPx((int) R.dimen.kl);
                int dimensionPx2 = DisplayUtils3.getDimensionPx((int) R.dimen.kj);
                int dimensionPx3 = DisplayUtils3.getDimensionPx((int) R.dimen.kr);
                if (DisplayUtils3.isRtl()) {
                    contentView.setPadding(z ? dimensionPx2 + dimensionPx3 : dimensionPx2, contentView.getPaddingTop(), dimensionPx, contentView.getPaddingBottom());
                } else {
                    contentView.setPadding(dimensionPx, contentView.getPaddingTop(), z ? dimensionPx2 + dimensionPx3 : dimensionPx2, contentView.getPaddingBottom());
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("BarrageUIStyleConstructor@63f3.constructBackground$1$2$1");
    }

    /**
     * Traced, filtered-exception wrapper around applyGradientBackground, used for type 4.
     */
    public static final void setGradientBackground(ARunnableS19S0110000_5 aRunnableS19S0110000_5) {
        TraceLogger.begin("NearbyFragment@706.setGradientBackground$1");
        try {
            aRunnableS19S0110000_5.applyGradientBackground();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("NearbyFragment@706.setGradientBackground$1");
    }

    /**
     * Same fade timing as the other view animations. It animates through the View.ALPHA property
     * instead of the "alpha" name, uses EaseInterpolator, and passes listener variant 1. There is
     * no try/catch.
     */
    public static final void liveModalViewAnim(ARunnableS19S0110000_5 aRunnableS19S0110000_5) {
        View view = (View) aRunnableS19S0110000_5.target;
        boolean z = aRunnableS19S0110000_5.flag;
        TraceLogger.begin("LiveModalDialog@12c1.viewAnim$1L");
        int height = (int) (((float) view.getHeight()) * 0.075f);
        float[] fArr = new float[2];
        fArr[0] = z ? 0.0f : 1.0f;
        fArr[1] = z ? 1.0f : 0.0f;
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.ALPHA, fArr);
        ofFloat.setDuration(z ? 300 : 100);
        ofFloat.addUpdateListener(new AUListenerS12S0111000_5(height, view, z, 1));
        ofFloat.setInterpolator(new EaseInterpolator());
        ViewUtils5.startAnimator(ofFloat);
        TraceLogger.end("LiveModalDialog@12c1.viewAnim$1L");
    }

    /**
     * Traced, filtered-exception wrapper around animateViewAlpha, so type 6 uses listener variant
     * 2.
     */
    public static final void emailBindViewAnim(ARunnableS19S0110000_5 aRunnableS19S0110000_5) {
        TraceLogger.begin("EmailBindDialog@9746.viewAnim$1");
        try {
            aRunnableS19S0110000_5.animateViewAlpha();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("EmailBindDialog@9746.viewAnim$1");
    }

    /**
     * Traced, filtered-exception wrapper around applyMuteIconPosition, used for type 7.
     */
    public static final void updateMuteIconPosition(ARunnableS19S0110000_5 aRunnableS19S0110000_5) {
        TraceLogger.begin("CoHostWindowView@cc83.updateTakeTheStageTopLeftMuteIconPosition$1");
        try {
            aRunnableS19S0110000_5.applyMuteIconPosition();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CoHostWindowView@cc83.updateTakeTheStageTopLeftMuteIconPosition$1");
    }

    /**
     * Traced, filtered-exception wrapper around updateCircleProgress, used for type 8.
     */
    public static final void processCircleProgressAnim(ARunnableS19S0110000_5 aRunnableS19S0110000_5) {
        TraceLogger.begin("SearchCouponsFloatingView@26c6.processCircleProgressAnim$1");
        try {
            aRunnableS19S0110000_5.updateCircleProgress();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchCouponsFloatingView@26c6.processCircleProgressAnim$1");
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                animateReaction(this);
                break;
            case 1:
                animateSlash(this);
                break;
            case 2:
                promoteProgramViewAnim(this);
                break;
            case 3:
                constructBackground(this);
                break;
            case 4:
                setGradientBackground(this);
                break;
            case 5:
                liveModalViewAnim(this);
                break;
            case 6:
                emailBindViewAnim(this);
                break;
            case 7:
                updateMuteIconPosition(this);
                break;
            case 8:
                processCircleProgressAnim(this);
                break;
        }
    }

    @Override
    public String toString() {
        // Puts the type in front of Object's default description, so log lines show which job a
        // queued runnable will perform.
        return this.type + "_" + super.toString();
    }
}
