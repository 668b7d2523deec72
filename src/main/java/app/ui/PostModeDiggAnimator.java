/*
 * Shows the heart that appears when a post is liked. startDigg takes a touch point and a post,
 * takes an ImageView from the pool or creates one, chooses its image, positions it with placeView
 * and runs one of three animator sets, each ending in a DiggAnimatorListener given the image and
 * this view. The heart size lives in widthPx and heightPx, which placeView and the pivot setup
 * read. startDigg may overwrite them before placing, so a size chosen for one call carries into
 * later ones. The default heart drawable is static and shared by every instance.
 */
package app.ui;

import callbacks.DiggAnimatorListener;
import callbacks.SpringUpdateListener;
import callbacks.ViewPostRunnable;
import callbacks.ViewUpdateListener;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.api.brand.likeeffect.ILikeEffectService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

public class PostModeDiggAnimator extends FrameLayout {

    public static final int bigSize;
    public static final int smallSize;
    /**
     * Shared by every instance; once loaded it is kept, since the loading branch in startDigg runs
     * only while this is null and only for a newly created non-low-end view.
     */
    public static Drawable heartDrawable;

    // heart size in dp, larger when the like effect variant is enabled
    static {
        int big = 79;
        int small = 72;
        // Both sizes go through the same checks: an enabled variant gives 120, otherwise a variant
        // value with bit 4 set, such as 6, gives 75, else they keep 79 and 72.
        if (FeedLikeEffect3Holder.isFeedLikeEffect3Enabled()) {
            big = 120;
        } else if ((FeedLikeEffect3Holder.getFeedLikeEffect3() & 4) == 4) {
            big = 75;
        }

        bigSize = big;

        if (FeedLikeEffect3Holder.isFeedLikeEffect3Enabled()) {
            small = 120;
        } else if ((FeedLikeEffect3Holder.getFeedLikeEffect3() & 4) == 4) {
            small = 75;
        }

        smallSize = small;
    }

    // view pool for reuse
    public final Queue<ImageView> viewPool = new LinkedList<>();
    public Context context;
    /**
     * Sizes start at -1 and are replaced in the constructor; the positive checks before the pivots
     * are set skip the pivots for any non-positive size.
     */
    public int heightPx = -1;
    public int widthPx = -1;
    public Random random;

    public int screenWidth;
    /**
     * The larger of screen width and height, used instead of screenWidth to mirror x in placeView
     * when ActivityUtils2.isRtl is true.
     */
    public int maxScreenWidth;
    public DiggAnimationListener diggListener;
    /**
     * Four tints for icon views, picked with SecureRandom.nextInt(4), whose results 0 to 3 cover
     * exactly these entries.
     */
    public final int[] colors = new int[]{0xFFFE2C55, 0xFFFF113F, 0xFFF51230, 0xFFFF3059};
    /**
     * Counts hearts started on the tablet path; while it is 0 the heart gets no offset or tilt.
     */
    public int animatedCount = 0;

    public PostModeDiggAnimator(Context context) {
        this(context, null);
    }

    public PostModeDiggAnimator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostModeDiggAnimator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        this.context = context;
        random = new Random();

        // smallSize becomes the width and bigSize the height, so by default the heart is 72 wide
        // and 79 tall before conversion.
        this.widthPx = (int) ScreenUtils10.toPx(smallSize, context);
        this.heightPx = (int) ScreenUtils10.toPx(bigSize, context);
        this.screenWidth = ScreenUtils8.getScreenWidth(context);
        int sw = ScreenUtils8.getScreenWidth(context);
        int sh = ScreenUtils8.getScreenHeight(context);
        this.maxScreenWidth = sw > sh ? sw : sh;
    }

    /**
     * Centres the view on (x, y) by subtracting half of widthPx and heightPx from its margins, and
     * adds it here only if it has no parent yet.
     */
    public final void placeView(final ImageView v, float x, float y) {
        LayoutParams params;
        if (ActivityUtils2.isRtl(context)) {
            if (DeviceLevelUtil2.isLowEndDevice()) {
                params = new LayoutParams(DpConverter2.dp(56), DpConverter2.dp(56));
            } else {
                params = new LayoutParams(DpConverter2.dp(56), DpConverter2.dp(48));
            }

            if (DeviceLevelUtil2.isTablet()) {
                params = new LayoutParams(DpConverter2.dp(80), DpConverter2.dp(80));
            }
        } else {
            params = new LayoutParams(this.widthPx, this.heightPx);
        }
        // Centring always uses heightPx and widthPx, even when the branch above gave the params a
        // fixed size; heightPx 241 and y 600 give 600 - 120 = 480.
        params.topMargin = (int) (y - (float) (heightPx / 2));
        int screenWidth;
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            if (ActivityUtils2.isRtl(context)) {
                screenWidth = this.maxScreenWidth;
            } else {
                screenWidth = this.screenWidth;
            }
            // Mirrors x across the chosen width, e.g. width 1080 and x 300 give 780, because in a
            // right-to-left layout the start margin is measured from the right edge.
            x = screenWidth - x;
        }
        params.setMarginStart((int) (x - (float) (widthPx / 2)));
        ViewUtils5.applyLayoutParams(v, params);
        // A pooled view may still be attached here, and adding a view that already has a parent
        // throws.
        if (v.getParent() == null) {
            addView(v);
        }
    }

    public final void postPlaceView(final ImageView img) {
        HandlerHook.viewPost(this, new ViewPostRunnable(PostModeDiggAnimator.this, img, 112));
    }


    public final void startDigg(float x, float y, Aweme aweme) {
        // Device sizes are set before the view is placed; a device counted as both low-end and
        // tablet ends at 100, because the tablet check runs second.
        if (DeviceLevelUtil2.isLowEndDevice()) {
            this.widthPx = (int) ScreenUtils10.toPx(79f, this.context);
            this.heightPx = (int) ScreenUtils10.toPx(79f, this.context);
        }

        if (DeviceLevelUtil2.isTablet()) {
            this.widthPx = (int) ScreenUtils10.toPx(100f, this.context);
            this.heightPx = (int) ScreenUtils10.toPx(100f, this.context);
        }
        final ImageView img;
        // Only an empty pool creates a view; low-end devices get a TuxIconView, so the heart can
        // be an icon resource with a random tint.
        if (viewPool.isEmpty()) {
            if (DeviceLevelUtil2.isLowEndDevice()) {
                img = new TuxIconView(context);
            } else {
                img = new ImageView(context);
                if (heartDrawable == null) {
                    if (FestivalManager.isFestivalActive()) {
                        LruCache<String, Drawable> cache = DrawableCache2.cache;
                        heartDrawable = null;
                        heartDrawable = DrawableUtils3.loadDrawable(context, R.drawable.avn);
                    } else if (FeedLikeEffect3Holder.isFeedLikeEffect3Enabled() || (FeedLikeEffect3Holder.getFeedLikeEffect3() & 4) == 4) {
                        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                        iconDrawableBuilder.iconRes = R.raw.icon_color_heart_motion;
                        heartDrawable = iconDrawableBuilder.build(img.getContext());
                    } else {
                        heartDrawable = DrawableUtils3.loadDrawable(context, R.drawable.avn);
                    }
                }
            }
        } else {
            img = viewPool.poll();
        }


        // Ads flagged for no animation leave here, before the view is placed or animated.
        if (AdUtils2.isDoubleLikeEnabled(aweme)) {
            if (AdUtils2.isNoAnimationAd(aweme)) {
                return;
            }
            if (AdUtils2.hasLikeEffect(aweme)) {
                ILikeEffectService service = LikeEffectTracker.getService();
                Drawable icon;
                if (service != null && (icon = service.getLikeIcon(this.getContext(), aweme)) != null) {
                    // A custom like-effect icon enlarges the heart to 94, and that size stays in
                    // widthPx and heightPx for later calls.
                    this.widthPx = (int) ScreenUtils10.toPx(94f, this.context);
                    this.heightPx = (int) ScreenUtils10.toPx(94f, this.context);
                    img.setImageDrawable(icon);
                } else if (img instanceof TuxIconView) {
                    ((TuxIconView) img).setIconRes(R.raw.icon_double_like_fill);
                    int randIndex = new SecureRandom().nextInt(4);
                    ((TuxIconView) img).setTintColor(this.colors[randIndex]);
                } else {
                    img.setImageDrawable(heartDrawable);
                }
            }
        } else {
            // This cast requires every view used on a low-end device, pooled ones included, to be
            // a TuxIconView.
            if (DeviceLevelUtil2.isLowEndDevice()) {
                ((TuxIconView) img).setIconRes(R.raw.icon_double_like_fill);
                int randIndex = new SecureRandom().nextInt(4);
                ((TuxIconView) img).setTintColor(this.colors[randIndex]);
            } else {
                img.setImageDrawable(heartDrawable);
            }
        }

        // The service is asked again; a non-null icon centres the heart in this layout and runs
        // the unrotated default animation, ignoring the touch point and the tablet path.
        if (AdUtils2.hasLikeEffect(aweme)) {
            ILikeEffectService service = LikeEffectTracker.getService();
            if (service != null) {
                Drawable icon = service.getLikeIcon(this.getContext(), aweme);
                if (icon != null) {
                    placeView(img, getWidth() / 2.0f, getHeight() / 2.0f);
                    animateDefault(img, false);
                    return;
                }
            }
        }
        if (DeviceLevelUtil2.isTablet()) {
            // offset and tilt every heart after the first one
            float randomX;
            float randomY;
            float rotate;
            if (animatedCount > 0) {
                // nextInt(2) * 30 - 15 yields only -15 or 15, so each later heart shifts 15 units
                // one way on each axis and tilts by -12 or 12 degrees.
                randomX = ScreenUtils10.toPx(random.nextInt(2) * 30 - 15, this.context);
                randomY = ScreenUtils10.toPx(random.nextInt(2) * 30 - 15, this.context);
                rotate = random.nextInt(2) * 24 - 12;
            } else {
                randomX = 0;
                randomY = 0;
                rotate = 0;
            }
            animatedCount++;
            placeView(img, x + randomX, y + randomY);

            ViewUtils5.setRotation(img, rotate);

            // Resets transforms a pooled view may keep from an earlier run, and starts it
            // transparent at 1.35, the first values of the fade and pump animators.
            ViewUtils5.setAlpha(img, 0.0f);
            ViewUtils5.setScaleX(img, 1.35f);
            ViewUtils5.setScaleY(img, 1.35f);
            ViewUtils5.setTranslationX(img, 0.0f);
            ViewUtils5.setTranslationY(img, 0.0f);

            if (widthPx > 0 && heightPx > 0) {
                // The pivot sits at the horizontal centre of the bottom edge, so scaling and
                // rotation hinge on the heart's base.
                img.setPivotX(widthPx / 2.0f);
                img.setPivotY((float) heightPx);
            }

            ValueAnimator defaultAlpha = ValueAnimator.ofFloat(0f, 1f);
            defaultAlpha.setDuration(100);
            defaultAlpha.addUpdateListener(new ViewUpdateListener(img, 139));

            ValueAnimator pumpAnimator = ValueAnimator.ofFloat(1.35f, 0.92f);
            pumpAnimator.setDuration(200);
            pumpAnimator.setInterpolator(InterpolatorFactory3.easeOut());
            pumpAnimator.addUpdateListener(new ViewUpdateListener(img, 140));

            // The first pump goes from 1.35 to 0.92 in 200 ms, and this one continues to 1.0 from
            // 200 to 350 ms, so the group lasts 350 ms.
            ValueAnimator pumpAnimator2 = ValueAnimator.ofFloat(0.92f, 1.0f);
            pumpAnimator2.setStartDelay(200);
            pumpAnimator2.setDuration(150);
            pumpAnimator2.setInterpolator(InterpolatorFactory3.easeOut());
            pumpAnimator2.addUpdateListener(new ViewUpdateListener(img, 141));

            AnimatorSet pumpAnimationGroup = new AnimatorSet();
            pumpAnimationGroup.playTogether(defaultAlpha, pumpAnimator, pumpAnimator2);

            // A 0-to-0 animator changes nothing; in the sequence it holds the heart still for 200
            // ms between the pump and the exit.
            ValueAnimator move = ValueAnimator.ofFloat(0, 0);
            move.setDuration(200);

            int toX = (int) ScreenUtils10.toPx(-190, context);
            int toY = (int) ScreenUtils10.toPx(35, context);

            ValueAnimator deDefaultAlpha = ValueAnimator.ofFloat(1f, 0f);
            deDefaultAlpha.setStartDelay(160);
            deDefaultAlpha.setDuration(290);
            deDefaultAlpha.addUpdateListener(new ViewUpdateListener(img, 142));


            ValueAnimator deScaleAnimatorX = ValueAnimator.ofFloat(1f, 0.6f);
            deScaleAnimatorX.setStartDelay(160);
            deScaleAnimatorX.setDuration(290);
            deScaleAnimatorX.addUpdateListener(new ViewUpdateListener(img, 143));

            ValueAnimator toXAnimator = ValueAnimator.ofFloat(0, toX);
            toXAnimator.setDuration(350);
            toXAnimator.setInterpolator(InterpolatorFactory3.easeIn());
            toXAnimator.addUpdateListener(new ViewUpdateListener(img, 144));

            ValueAnimator toYAnimator = ValueAnimator.ofFloat(0, toY);
            toYAnimator.setDuration(350);
            toYAnimator.setInterpolator(InterpolatorFactory3.linear());
            toYAnimator.addUpdateListener(new ViewUpdateListener(img, 145));

            AnimatorSet deAnimatorGroup = new AnimatorSet();
            deAnimatorGroup.playTogether(deDefaultAlpha, deScaleAnimatorX, toXAnimator, toYAnimator);
            // A duration set on an AnimatorSet is applied to every child, so all four exit
            // animators run 450 ms and the 290 and 350 above are replaced; the 160 ms delays still
            // apply.
            deAnimatorGroup.setDuration(450);

            AnimatorSet likeEffect = new AnimatorSet();
            // Runs pump, hold and exit one after another: 350 + 200 + (160 + 450) = 1160 ms in
            // total.
            likeEffect.playSequentially(pumpAnimationGroup, move, deAnimatorGroup);
            likeEffect.addListener(new DiggAnimatorListener(img, PostModeDiggAnimator.this, 28));
            likeEffect.start();
        } else {
            placeView(img, x, y);
            if (FeedLikeEffect3Holder.isFeedLikeEffect3Enabled()) {
                ViewUtils5.setAlpha(img, 0.0f);
                if (random == null) {
                    random = new SecureRandom();
                }
                float rotate = random.nextInt(40) - 20;
                ViewUtils5.setRotation(img, rotate);
                // The heart starts 30 units above the touch point and keeps rising from there.
                float distance = ScreenUtils10.toPx(30, context);
                float distanceY = -distance;
                ViewUtils5.setTranslationY(img, distanceY);
                if (widthPx > 0 && heightPx > 0) {
                    img.setPivotX(widthPx / 2.0f);
                    img.setPivotY((float) heightPx);
                }
                final ValueAnimator firstAlpha = ValueAnimator.ofFloat(1.2f, 1.0f);
                firstAlpha.addUpdateListener(new SpringUpdateListener(img, 91));
                final ValueAnimator alphaAnimation1 = ValueAnimator.ofFloat(0.0f, 1.0f);
                alphaAnimation1.addUpdateListener(new SpringUpdateListener(img, 92));

                AnimatorSet firstStage = new AnimatorSet();
                firstStage.setDuration(250);
                firstStage.setInterpolator(InterpolatorFactory3.spring());
                firstStage.playTogether(firstAlpha, alphaAnimation1);

                // The later scale ends between 1.6 and 2.0, from (16 + 0..4) / 10.
                final ValueAnimator secondScaleUp = ValueAnimator.ofFloat(1.0f, (16.0f + (float) (random.nextInt(5))) / 10);
                secondScaleUp.addUpdateListener(new SpringUpdateListener(img, 93));
                final ValueAnimator alphaAnimation = ValueAnimator.ofFloat(1.0f, 0.0f);
                alphaAnimation.addUpdateListener(new SpringUpdateListener(img, 94));
                int dp10 = (int) ScreenUtils10.toPx(10, context);
                // nextInt needs a positive bound, so the converted 10 must be at least 1; with 30
                // the drift is -30 to -59.
                final float toX = -(random.nextInt(dp10) + dp10);
                // This is the tangent of half the tilt: tilt 20 and toX -40 give -40 * tan(10°),
                // about -7.05.
                final float toRotate = (float) (toX * Math.tan((Math.PI * rotate) / 360.0d));
                final ValueAnimator translateFinalRotate = ValueAnimator.ofFloat(0.0f, toRotate);
                translateFinalRotate.addUpdateListener(new ViewUpdateListener(img, 146));
                // toX extends the vertical move: with distance 90 and toX -40 this goes from -90
                // to -130.
                final ValueAnimator translateFinalTransY = ValueAnimator.ofFloat(distanceY, toX - distance);
                translateFinalTransY.addUpdateListener(new ViewUpdateListener(img, 147));

                AnimatorSet startStage = new AnimatorSet();
                startStage.setDuration(600);
                startStage.setInterpolator(InterpolatorFactory3.spring());
                startStage.playTogether(secondScaleUp, alphaAnimation, translateFinalRotate, translateFinalTransY);

                AnimatorSet likeEffect = new AnimatorSet();
                likeEffect.play(firstStage);
                // after(400) starts the second stage 400 ms after the set begins, leaving 150 ms
                // after the 250 ms first stage; the whole effect lasts 1000 ms.
                likeEffect.play(startStage).after(400);
                likeEffect.addListener(new DiggAnimatorListener(img, PostModeDiggAnimator.this, 29));
                likeEffect.start();

            } else {
                animateDefault(img, true);
            }
        }
    }

    /**
     * Pops the heart in, then scales it up, fades it and drifts it upward along its tilt;
     * needRotate false keeps it upright and makes the drift straight up.
     */
    public final void animateDefault(ImageView img, boolean needRotate) {
        if (random == null) {
            random = new Random();
        }
        int rotate = random.nextInt(40) - 20;
        if (needRotate) {
            ViewUtils5.setRotation(img, rotate);
        } else {
            ViewUtils5.setRotation(img, 0);
            rotate = 0;
        }
        ValueAnimator alphaAnimation = ValueAnimator.ofFloat(2.56f, 1.6f);
        alphaAnimation.setInterpolator(new OvershootInterpolator());
        alphaAnimation.setDuration(300);
        alphaAnimation.addUpdateListener(new ViewUpdateListener(img, 24));

        // Continues from 1.6, where the first animator ends, to a value between 2.0 and 2.9.
        ValueAnimator scaleAnimation2 = ValueAnimator.ofFloat(1.6f, (20.0f + (float) (random.nextInt(10))) / 10);
        scaleAnimation2.addUpdateListener(new ViewUpdateListener(img, 20));

        ValueAnimator alphaAnimation2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        alphaAnimation2.addUpdateListener(new ViewUpdateListener(img, 21));

        int dp50 = (int) ScreenUtils10.toPx(50, context);
        // toY lies between -dp50 and -(2 * dp50 - 1), so the conversion of 50 must be at least 1
        // for nextInt.
        float toY = -(random.nextInt(dp50) + dp50);
        // horizontal drift that follows the tilt of the heart
        float toX = (float) (toY * Math.tan((((float) rotate) * Math.PI) / 360.0d));
        ValueAnimator rotateAnimation = ValueAnimator.ofFloat(0.0f, toX);
        rotateAnimation.addUpdateListener(new ViewUpdateListener(img, 22));

        ValueAnimator translateAnimation = ValueAnimator.ofFloat(0.0f, toY);
        translateAnimation.addUpdateListener(new ViewUpdateListener(img, 23));

        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.setDuration(500);
        animatorSet2.setInterpolator(new DecelerateInterpolator());
        animatorSet2.playTogether(scaleAnimation2, alphaAnimation2, rotateAnimation, translateAnimation);

        AnimatorSet likeEffect = new AnimatorSet();
        likeEffect.play(alphaAnimation);
        // The second stage starts 500 ms after the first, which ends at 300 ms, so the heart rests
        // 200 ms and the effect lasts 1000 ms.
        likeEffect.play(animatorSet2).after(500);
        likeEffect.addListener(new DiggAnimatorListener(img, PostModeDiggAnimator.this, 3));
        likeEffect.start();
    }

    public void setDiggAnimationListener(DiggAnimationListener listener) {
        this.diggListener = listener;
    }
}
