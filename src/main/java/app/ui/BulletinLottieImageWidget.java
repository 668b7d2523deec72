/*
 * Shows a bulletin badge in a 48dp box, either as a Lottie animation or as a static image, and
 * tracks which one is live in the state field. bindResourceModel resets the widget and then either
 * starts an optional first static image plus a Lottie load, or goes straight to the static image.
 * LottieLoadContinuation later moves LOADING to LOADED or AWAITING_SYNC. notifyGlobalLoadState
 * settles AWAITING_SYNC or falls back on failure, while startAnimation and stopAnimation swap the
 * two child views. playWhenLoaded keeps a start request alive while the animation cannot yet play.
 */
package app.ui;

import app.lambda.WidgetAnimatorListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinGeckoResourceModel;
import com.ss.android.ugc.tiktok.lite.R;

import X._0nDm;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletinLottieImageWidget implements BulletinViewHolder3 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * A pending start request: startAnimation sets it when it cannot play yet, stopAnimation and
     * reset clear it, and it is acted on when the state reaches LOADED in notifyGlobalLoadState or
     * LottieLoadContinuation.
     */
    public boolean playWhenLoaded;
    /**
     * Model of the current binding; reset clears it, and notifyGlobalLoadState reuses it for the
     * static fallback.
     */
    public BulletinGeckoResourceModel resourceModel;
    public final CoroutineContextHolder owner;
    public final String logTag;
    public final View rootView;
    public final LottieAnimationView animationView;
    public final ImageView staticImageView;
    /**
     * Shared with LottieLoadContinuation, which reads LOADING and writes AWAITING_SYNC or LOADED;
     * startAnimation and stopAnimation branch on its ordinal.
     */
    public BulletinAnimationStatus state;
    /**
     * LottieLoadContinuation adds this listener to animationView, and release removes it.
     */
    public final WidgetAnimatorListener animatorListener;

    public BulletinLottieImageWidget(ViewStub stub, CoroutineContextHolder owner, String logTag) {
        this.owner = owner;
        this.logTag = logTag;

        View view;
        // When the code-layout flag is on and the parent is a ViewGroup, the stub is swapped for a
        // FrameLayout built here. Otherwise, including a stub whose parent is not a ViewGroup, the
        // stub inflates the layout resource.
        if (BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
            ViewParent parent = stub.getParent();
            if (parent instanceof ViewGroup) {
                // Replace the stub with a layout built in code instead of inflating it
                ViewGroup group = (ViewGroup) parent;
                // The index and layout params are read before the stub is removed, so the new
                // layout takes the stub's slot and params.
                int index = group.indexOfChild(stub);

                ViewGroup.LayoutParams layoutParams = stub.getLayoutParams();
                ViewUtils5.removeFromParent(stub, group);

                Context context = stub.getContext();
                // The stub's own params object is resized to a 48dp square and reused for the new
                // root.
                int size = DimensionUtils2.toPixels(DpConverter2.dpToPx(48));
                layoutParams.height = size;
                layoutParams.width = size;

                FrameLayout layout = new FrameLayout(context);
                view = layout;

                ViewUtils5.applyLayoutParams(layout, layoutParams);

                LottieAnimationView lottieView = new LottieAnimationView(context);
                // The ids are set so that the findViewById lookups after this block find these
                // children.
                lottieView.setId(R.id.n7f);
                ViewUtils5.applyFillLayoutParams(lottieView, new FrameLayout.LayoutParams(-1, -1));
                // Layout direction 3 is View.LAYOUT_DIRECTION_LOCALE. Both children fill the box
                // (-1 is MATCH_PARENT) and start GONE (8).
                lottieView.setLayoutDirection(3);
                ViewUtils5.setVisibilityOfAnimation(8, lottieView);
                layout.addView(lottieView);

                ImageView imageView = new ImageView(context);
                imageView.setId(R.id.jyj);
                ViewUtils5.applyFillLayoutParamsToImage(imageView, new FrameLayout.LayoutParams(-1, -1));
                ViewUtils5.setVisibilityOfImage(8, imageView);
                layout.addView(imageView);

                // Inserted at the stub's former index, so the order of siblings is kept.
                group.addView(view, index);
            } else {
                stub.setLayoutResource(R.layout.a4j);
                view = stub.inflate();
            }
        } else {
            stub.setLayoutResource(R.layout.a4j);
            view = stub.inflate();
        }

        this.rootView = view;
        // findViewById yields null when an id is absent, and each later use of these two fields
        // checks for null.
        this.animationView =  this.rootView.findViewById(R.id.n7f);
        this.staticImageView = this.rootView.findViewById(R.id.jyj);
        this.state = BulletinAnimationStatus.IDLE;
        this.animatorListener = new WidgetAnimatorListener(this, 0);
    }

    /**
     * z asks for animation, and function and function1 are handed on to
     * ShowLottieImageContinuation. Without a non-empty packageChannelId nothing runs after reset,
     * so both children stay hidden inside a visible root.
     */
    public final void bindResourceModel(BulletinGeckoResourceModel model, boolean z, Function0<Unit> function, Function0<Unit> function1) {
        // 0 is View.VISIBLE. The direction scale passed is -1 under RTL and 1 otherwise.
        ViewUtils5.setVisibilityOfView(0, this.rootView);
        LottieAnimationView animationView1 = this.animationView;
        if (animationView1 != null) {
            ViewUtils5.setDirectionScale(animationView1, RtlUtils4.isRtl(this.rootView.getContext()) ? -1.0f : 1.0f);
        }

        // Logging in this class runs only while the code-layout flag is off.
        if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
            int value = OptimizerHelper.blackDenseRegionValue;
            Logger3.log("bulletin_badge", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.logTag).append("-BulletinLottieImageWidget: bindResourceModel: needAnimation:").append(z).append(' ')));
        }
        // reset must come before the new model is stored, because it clears resourceModel and
        // playWhenLoaded; in the other order the new model would be wiped.
        reset();
        this.resourceModel = model;
        String packageChannelId = model.packageChannelId;
        if (packageChannelId != null && StringParser.isNotEmpty(packageChannelId)) {
            // Animation is tried only when it is requested and
            // BulletinSettingsUtilsKt.isLottieResourceValid accepts the model; otherwise the plain
            // static image is shown with state IDLE.
            if (z && BulletinSettingsUtilsKt.isLottieResourceValid(model)) {
                // When this setting is on (its default is true), an initial static image is
                // launched on the IO dispatcher before the Lottie load is requested.
                if (SettingsManager2.getPrimaryProvider().getBooleanSetting(31744, "bulletin_gameplay_lottie_setting", true, true)) {
                    if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
                        int value = OptimizerHelper.blackDenseRegionValue;
                        Logger3.log("bulletin_badge", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.logTag).append("-BulletinLottieImageWidget: showToInitStaticImage, playWhenLoaded: ").append(this.playWhenLoaded).append(' ')));
                    }
                    this.state = BulletinAnimationStatus.IDLE;
                    BulletinResourceItem resourceType = BulletinResourceItem.INIT_IMAGE;
                    CoroutineContextHolder holder = this.owner;
                    _0nDm dispatcher = CoroutineDispatchers.mainDispatcher;
                    CoroutineLauncher6.launch(holder, IoDispatcher.INSTANCE, null, new BulletinShowStaticImageContinuation(this, model, resourceType, null), 2);
                }
                if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
                    int value = OptimizerHelper.blackDenseRegionValue;
                    Logger3.log("bulletin_badge", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.logTag).append("-BulletinLottieImageWidget: LoadLottieImage: ")));
                }
                // LottieLoadContinuation applies the composition only while the state is still
                // LOADING.
                this.state = BulletinAnimationStatus.LOADING;

                // Only the LOTTIE item is requested, on the background dispatcher.
                List<BulletinResourceItem> anchor = Collections.singletonList(BulletinResourceItem.LOTTIE);

                BulletinImageGeckoManager.getStyleResourcesIndividually(model, owner, anchor, CoroutineDispatchers.backgroundDispatcher, new ShowLottieImageContinuation(this, function, model, function1, null));
            } else {
                fallbackToStaticImage(model, null);
            }
        }
    }

    /**
     * Detaches the animator listener; reset then stops playback by the rules of stopAnimation and
     * hides both children.
     */
    public final void release() {
        LottieAnimationView animationView1 = this.animationView;
        if (animationView1 != null) {
            animationView1.removeAnimatorListener(this.animatorListener);
        }

        reset();
    }

    /**
     * Shows the full static image for model. A non-null function sets the state to FAILED and null
     * sets it to IDLE; the function is invoked once the image load has been launched.
     */
    public final void fallbackToStaticImage(BulletinGeckoResourceModel model, Function0<Unit> function) {
        if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
            int value = OptimizerHelper.blackDenseRegionValue;
            Logger3.log("bulletin_badge", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.logTag).append("-BulletinLottieImageWidget: fallbackToStaticImage, playWhenLoaded: ").append(this.playWhenLoaded).append(' ')));
        }
        BulletinAnimationStatus aStatus = function != null ? BulletinAnimationStatus.FAILED : BulletinAnimationStatus.IDLE;
        this.state = aStatus;
        BulletinResourceItem resourceType = BulletinResourceItem.IMAGE;
        CoroutineContextHolder holder = this.owner;
        _0nDm dispatcher = CoroutineDispatchers.mainDispatcher;
        CoroutineLauncher6.launch(holder, IoDispatcher.INSTANCE, null, new BulletinShowStaticImageContinuation(this, model, resourceType, null), 2);
        if (function != null) {
            function.invoke();
        }
    }

    /**
     * z reports whether the shared load succeeded as a whole.
     */
    public final void notifyGlobalLoadState(boolean z) {
        if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
            int value = OptimizerHelper.blackDenseRegionValue;
            StringBuilder build = StringBuilderUtils.newBuilder().append(this.logTag).append("-BulletinLottieImageWidget: notifyGlobalLoadState, isAllSuccess: ").append(z).append(", state:");
            BulletinAnimationStatus aStatus = this.state;

            Logger3.log("bulletin_badge", StringBuilderUtils.build(build.append(aStatus).append(" playWhenLoaded: ").append(this.playWhenLoaded).append(' ')));
        }
        if (z) {
            // Success only matters to a widget waiting in AWAITING_SYNC, which becomes LOADED and
            // plays if a start was requested; other states ignore it.
            if (this.state == BulletinAnimationStatus.AWAITING_SYNC) {
                this.state = BulletinAnimationStatus.LOADED;
                if (this.playWhenLoaded) {
                    startAnimation();
                }
            }
        } else {
            BulletinAnimationStatus aStatus = this.state;

            // Failure is ignored in FAILED, FINISHED and IDLE. Any other state becomes FAILED and
            // loads the static image of the stored model.
            BulletinAnimationStatus[] aArray = { 
                BulletinAnimationStatus.FAILED, 
                BulletinAnimationStatus.FINISHED, 
                BulletinAnimationStatus.IDLE 
            };

            for (BulletinAnimationStatus item : aArray) {
                if (aStatus == item) return;
            }

            this.state = BulletinAnimationStatus.FAILED;

            BulletinGeckoResourceModel model = this.resourceModel;
            BulletinResourceItem resourceType = BulletinResourceItem.IMAGE;
            CoroutineContextHolder holder = this.owner;
            _0nDm dispatcher = CoroutineDispatchers.mainDispatcher;
            CoroutineLauncher6.launch(holder, IoDispatcher.INSTANCE, null, new BulletinShowStaticImageContinuation(this, model, resourceType, null), 2);
        }
    }

    /**
     * Clears the binding. stopAnimation runs first so it sees the state being left, not IDLE.
     */
    public final void reset() {
        stopAnimation();
        this.state = BulletinAnimationStatus.IDLE;
        this.resourceModel = null;
        this.playWhenLoaded = false;

        LottieAnimationView animationView1 = this.animationView;
        if (animationView1 != null) {
            ViewUtils5.setVisibilityOfAnimation(8, animationView1);
        }
        ImageView view = this.staticImageView;
        if (view != null) {
            ViewUtils5.setVisibilityOfImage(8, view);
        }
    }

    /**
     * Plays the animation or records the request, depending on the state ordinal. Ordinals 1 and 4
     * only set playWhenLoaded. For ordinal 2, if rootView.isShown() is true, the static image is
     * swapped for the animation and the state becomes ANIMATING; otherwise the request is
     * recorded. Any other ordinal does nothing.
     */
    public final void startAnimation() {
        if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
            int value = OptimizerHelper.blackDenseRegionValue;
            Logger3.log("bulletin_badge", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.logTag).append("-BulletinLottieImageWidget: startAnimation, state:").append(this.state).append(" playWhenLoaded: ").append(this.playWhenLoaded).append(' ')));
        }
        BulletinAnimationStatus aStatus = this.state;
        int ordinal = aStatus.ordinal();

        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 4) return;
                playWhenLoaded = true;
            } else if (this.rootView.isShown()) {
                ImageView view = this.staticImageView;
                if (view != null) {
                    ViewUtils5.setVisibilityOfImage(8, view);
                }

                LottieAnimationView animationView1 = this.animationView;
                if (animationView1 != null) {
                    ViewUtils5.setVisibilityOfAnimation(0, animationView1);
                    if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
                        int value = OptimizerHelper.blackDenseRegionValue;
                        Logger3.log("bulletin_badge", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.logTag).append("-BulletinLottieImageWidget: startAnimation, playAnimation")));
                    }
                    animationView1.playAnimation();
                }
                this.state = BulletinAnimationStatus.ANIMATING;
            } else {
                playWhenLoaded = true;
            }
        } else {
            playWhenLoaded = true;
        }
    }

    /**
     * Reverses startAnimation by ordinal. Ordinals 1 and 4 only drop a pending request. Ordinal 3
     * cancels playback, hides the animation, shows the static image and sets LOADED. Any other
     * ordinal does nothing.
     */
    public final void stopAnimation() {
        if (!BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
            int value = OptimizerHelper.blackDenseRegionValue;
            Logger3.log("bulletin_badge", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.logTag).append("-BulletinLottieImageWidget: stopAnimation, state:").append(this.state).append(" playWhenLoaded: ").append(this.playWhenLoaded).append(' ')));
        }
        BulletinAnimationStatus aStatus = this.state;
        int ordinal = aStatus.ordinal();

        if (ordinal != 1) {
            if (ordinal != 3) {
                if (ordinal != 4) return;
                this.playWhenLoaded = false;
            } else {
                LottieAnimationView animationView1 = this.animationView;
                if (animationView1 != null) {
                    animationView1.cancelAnimation();
                    ViewUtils5.setVisibilityOfAnimation(8, animationView1);
                }

                ImageView view = this.staticImageView;
                if (view != null) {
                    ViewUtils5.setVisibilityOfImage(0, view);
                }

                this.state = BulletinAnimationStatus.LOADED;
            }
        } else {
            this.playWhenLoaded = false;
        }
    }

    // --- Implements Interface Methods ---

    @Override
    public final View getView() {
        throw null;
    }
}
