/*
 * Bundles nine unrelated deferred UI tasks into one Runnable. The constructor stores two untyped
 * objects, a boolean and an integer kind, and run() uses kind to pick one static runner, which
 * casts target and payload to the types that task expects. Each runner opens a named trace
 * section, does its work, and rethrows a Throwable only when ExceptionFilter does not suppress it,
 * then closes the section. The three longest tasks live in instance methods: soft-input handling
 * driven by a URL query, painting a gradient or preloaded bitmap background, and building a show
 * or hide scale-and-shift animation for a bubble.
 */
package Y;

import X.BaseChatItem;
import X.BubbleLayout;
import X.ExceptionFilter;
import X.GuideMaskView;
import X.GuideOverlayView;
import X.ImageLoader9;
import X.KeyboardHeightListener4;
import X.MagicPanelComponent;
import X.PreloadResultHolder;
import X.ProgressLineDrawable;
import X.Result2;
import X.ResultFailure;
import X.ResizableView;
import X.ScreenUtils4;
import X.SoftEaseInOutInterpolator;
import X.StrongEaseInOutInterpolator;
import X.StyleBubbleView;
import X.TraceSection;
import X.ViewHeightSyncListener;
import X.ViewHelper;
import X.ViewUtils2;
import X.ViewVisibilityUtils;
import X.VisibilityAnimator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.inbox.bulletin.view.BaseBulletinBarAssem;
import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardLogicAssem;
import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardManager;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ARunnableS7S0210000_5
        implements Runnable {
    /**
     * Selects the task in run(); only 0 through 8 do anything, and any other value makes run() a
     * no-op.
     */
    public final int kind;

    /**
     * Main object the task acts on; its real type depends on kind (for example a ResizableView for
     * 0, a ConstraintLayout for 7, a StyleBubbleView for 8), and a mismatched type fails at the
     * cast inside the runner.
     */
    public Object target;

    /**
     * Second object whose type also depends on kind: a Uri, a View, a callback, an assem or a
     * BubbleLayout, depending on the task.
     */
    public Object payload;

    /**
     * Per-task switch, usually read as show versus hide (alpha or progress 1 versus 0), or as
     * whether to report or use a preloaded bitmap.
     */
    public boolean flag;

    /**
     * All four fields are set once here; target, payload and flag stay mutable, but nothing in
     * this class writes them afterwards.
     */
    public ARunnableS7S0210000_5(Object target, Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Kind 0; delegates to applySoftInputAdjust inside the shared trace and suppress-or-rethrow
     * wrapper.
     */
    public static final void runSparkInit(ARunnableS7S0210000_5 runnable) {
        TraceSection.begin("SparkFallbackView@7a42.init$6");
        try {
            runnable.applySoftInputAdjust();

        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }

        }

        TraceSection.end("SparkFallbackView@7a42.init$6");
    }

    /**
     * Kind 1; target is the bulletin bar assem and payload is the button view whose alpha is
     * restored.
     */
    public static final void runMuteIcon(ARunnableS7S0210000_5 runnable) {
        TraceSection.begin("BaseBulletinBarAssem@9ce8.updateMuteButtonIcon$1");
        try {
            ProgressLineDrawable progressLineDrawable = ((BaseBulletinBarAssem) runnable.target).getMuteIconDrawable();
            if (progressLineDrawable != null) {
                // The drawable is fully on (progress 1) when flag is set and fully off (0)
                // otherwise, and invalidateSelf makes it redraw with the new value.
                progressLineDrawable.progress = runnable.flag ? 1.0f : 0.0f;
                progressLineDrawable.invalidateSelf();
            }

            // Runs even when the drawable is null, so the payload view always returns to full
            // opacity and redraws.
            ViewUtils2.setViewAlpha((View) runnable.payload, 1.0f);
            ((View) runnable.payload).invalidate();

        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }

        }

        TraceSection.end("BaseBulletinBarAssem@9ce8.updateMuteButtonIcon$1");
    }

    /**
     * Kind 2; reports only when flag is set and the assem's content view is currently attached to
     * a parent.
     */
    public static final void runTakoBind(ARunnableS7S0210000_5 runnable) {
        TraceSection.begin("TakoAnswerBaseAssem@27d.onBind$3");
        try {
            if (((TakoAnswerBaseAssem) runnable.target).getContentView().getParent() != null) {
                if (runnable.flag) {
                    BaseChatItem baseChatItem = (BaseChatItem) runnable.payload;
                    TakoAnswerBaseAssem.reportFirstPacketRendered(baseChatItem);
                }
            }

        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }

        }

        TraceSection.end("TakoAnswerBaseAssem@27d.onBind$3");
    }

    /**
     * Kind 3; target is the component and payload a one-argument callback that receives flag boxed
     * as a Boolean.
     */
    public static final void runServiceInterceptFirst(ARunnableS7S0210000_5 runnable) {
        TraceSection.begin("MagicPanelComponent@81e3.checkServiceInterceptApply$1$1$2$1");
        try {
            // The callback runs only when the lifecycle is at least RESUMED; in any earlier or
            // destroyed state this runnable drops the call rather than deferring it.
            if (((MagicPanelComponent) runnable.target).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                ((Function1) runnable.payload).invoke(Boolean.valueOf(runnable.flag));
            }

        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }

        }

        TraceSection.end("MagicPanelComponent@81e3.checkServiceInterceptApply$1$1$2$1");
    }

    /**
     * Kind 4; same resumed-state gate and callback as kind 3, under a different trace section
     * name.
     */
    public static final void runServiceInterceptSecond(ARunnableS7S0210000_5 runnable) {
        TraceSection.begin("MagicPanelComponent@81e3.checkServiceInterceptApply$3$1");
        try {
            if (((MagicPanelComponent) runnable.target).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                ((Function1) runnable.payload).invoke(Boolean.valueOf(runnable.flag));
            }

        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }

        }

        TraceSection.end("MagicPanelComponent@81e3.checkServiceInterceptApply$3$1");
    }

    /**
     * Kind 5; sets the overlay's final alpha and then runs an optional completion callback taken
     * from payload.
     */
    public static final void runGuideAnimation(ARunnableS7S0210000_5 runnable) {
        TraceSection.begin("AnimationGuideComponentImpl@dd54.showOrHideGuideAnim$1$1");
        try {
            GuideOverlayView guideOverlayView = (GuideOverlayView) runnable.target;
            // Alpha 1 shows the overlay and alpha 0 hides it; visibility itself is not changed
            // here.
            float f = runnable.flag ? 1.0f : 0.0f;
            // Called before the alpha is set, so whatever it prepares on the view is in place when
            // the new alpha applies.
            ViewHelper.prepareView((View) guideOverlayView);
            ((View) guideOverlayView).setAlpha(f);
            // payload may be null for this kind; the callback runs after the alpha change.
            Function0 function0 = (Function0) runnable.payload;
            if (function0 != null) {
                function0.invoke();
            }

        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }

        }

        TraceSection.end("AnimationGuideComponentImpl@dd54.showOrHideGuideAnim$1$1");
    }

    /**
     * Kind 6; same steps as kind 5 but with a GuideMaskView as target.
     */
    public static final void runKeyframeGuide(ARunnableS7S0210000_5 runnable) {
        TraceSection.begin("KeyframeGuideComponent@e0ea.showOrHideGuideAnim$1$1");
        try {
            GuideMaskView guideMaskView = (GuideMaskView) runnable.target;
            float f = runnable.flag ? 1.0f : 0.0f;
            ViewHelper.prepareView((View) guideMaskView);
            ((View) guideMaskView).setAlpha(f);
            Function0 function0 = (Function0) runnable.payload;
            if (function0 != null) {
                function0.invoke();
            }

        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }

        }

        TraceSection.end("KeyframeGuideComponent@e0ea.showOrHideGuideAnim$1$1");
    }

    /**
     * Kind 7; delegates to renderGradientBackground, which catches its own failures, so this
     * wrapper sees only what escapes that method.
     */
    public static final void runRenderBackground(ARunnableS7S0210000_5 runnable) {
        TraceSection.begin("StoryGuideUploadCardLogicAssem@82fe.renderBackground$1$1");
        try {
            runnable.renderGradientBackground();

        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }

        }

        TraceSection.end("StoryGuideUploadCardLogicAssem@82fe.renderBackground$1$1");
    }

    /**
     * Kind 8; delegates to animateBubbleEaseInOut under the shared wrapper.
     */
    public static final void runEaseInOut(ARunnableS7S0210000_5 runnable) {
        TraceSection.begin("StyleBubbleView@959f.animatorEasyInOut$1");
        try {
            runnable.animateBubbleEaseInOut();

        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }

        }

        TraceSection.end("StyleBubbleView@959f.animatorEasyInOut$1");
    }

    /**
     * Needs target to be a ResizableView and payload a Uri whose "url" query parameter holds a
     * second URI; that inner URI's "soft_input_adjust" parameter decides whether anything happens.
     */
    public final void applySoftInputAdjust() {
        ResizableView resizableView = (ResizableView) target;
        Uri uri = (Uri) payload;
        boolean flag = this.flag;
        // A null result (no "url" parameter) ends the method without any change.
        String url = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url");
        if (url != null) {
            String softInputAdjust = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(url), "soft_input_adjust");
            // Only presence matters: any non-empty value enables the adjustment, and the value's
            // content is never inspected.
            if (softInputAdjust != null && softInputAdjust.length() != 0) {
                DialogFragment dialogFragment = resizableView.dialogFragment;
                // Without a dialog fragment the activity window is adjusted and the height
                // listener receives flag; with one, the dialog window is used instead and flag is
                // not used.
                if (dialogFragment == null) {
                    // SOFT_INPUT_ADJUST_PAN | SOFT_INPUT_STATE_VISIBLE
                    resizableView.getActivity().getWindow().setSoftInputMode(36);
                    // The listener is registered on the root view's tree observer, so it is
                    // invoked on later global layout passes, not just once.
                    ViewUtils2.addGlobalLayoutListener(resizableView.getRootView().getViewTreeObserver(), new ViewHeightSyncListener(resizableView, flag, resizableView));
                    return;
                }
                // If the fragment has no dialog yet, the method ends without changing any window
                // mode.
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window == null) {
                        return;
                    }
                    // Both views are looked up under the spark view's root; the second is only
                    // checked for presence and is not passed on.
                    View firstView = resizableView.getSparkView().getRootView().findViewById(R.id.efv);
                    View secondView = resizableView.getSparkView().getRootView().findViewById(R.id.emt);
                    // Either lookup failing ends the method before the window mode is changed, so
                    // the mode and listener are set together or not at all.
                    if (firstView == null || secondView == null) {
                        return;
                    }
                    window.setSoftInputMode(36);
                    // Unlike the fragment-less branch, this listener gets the first found view
                    // rather than flag.
                    ViewUtils2.addGlobalLayoutListener(resizableView.getRootView().getViewTreeObserver(), new KeyboardHeightListener4(firstView, resizableView, resizableView));
                }
            }
        }
    }

    /**
     * Needs target to be a ConstraintLayout and payload a StoryGuideUploadCardLogicAssem; it picks
     * a bitmap, wraps it as the background and clips the corners.
     */
    public final void renderGradientBackground() {
        ConstraintLayout constraintLayout = (ConstraintLayout) target;
        StoryGuideUploadCardLogicAssem storyGuideUploadCardLogicAssem = (StoryGuideUploadCardLogicAssem) payload;
        boolean flag = this.flag;
        Object result;
        try {
            // Falls back to the screen width when the layout has not been measured yet (measured
            // width 0).
            int measuredWidth = constraintLayout.getMeasuredWidth() > 0 ? constraintLayout.getMeasuredWidth() : ScreenUtils4.getScreenWidth(constraintLayout.getContext());
            // Unmeasured height falls back to the screen height minus the assem's bottom margin;
            // for example, a screen height of 2400 and a margin of 200 give a bitmap 2200 pixels
            // tall.
            int measuredHeight = constraintLayout.getMeasuredHeight() > 0 ? constraintLayout.getMeasuredHeight() : ScreenUtils4.getScreenHeight(constraintLayout.getContext()) - storyGuideUploadCardLogicAssem.bottomMargin;
            // Reads the manager's shared preload holder; its bitmap may still be null if nothing
            // was preloaded.
            Bitmap bitmap = ((PreloadResultHolder) StoryGuideUploadCardManager.preloadResult.getValue()).bitmap;
            // The preloaded bitmap is used only when it exists and flag is set; otherwise a new
            // gradient bitmap of the computed size is drawn.
            if (bitmap == null || !flag) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Vertical gradient from y 0 to the full height using the assem's colours and stop
                // positions; CLAMP repeats the edge colours outside that range.
                paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, measuredHeight, (int[]) storyGuideUploadCardLogicAssem.gradientColors.getValue(), (float[]) storyGuideUploadCardLogicAssem.gradientPositions.getValue(), Shader.TileMode.CLAMP));
                // Bitmap.createBitmap throws when either size is not positive, for example when
                // the margin is not less than the screen height; the catch below absorbs that.
                bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, (Bitmap.Config) storyGuideUploadCardLogicAssem.bitmapConfig.getValue());
                new Canvas(bitmap).drawRect(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight(), paint);
            }
            BitmapDrawable bitmapDrawable = new BitmapDrawable(constraintLayout.getResources(), bitmap);
            // Rounds the layout's corners by 12 dp, converted to pixels before the call, and is
            // applied before the background is set.
            ImageLoader9.applyRoundedClip(constraintLayout, ViewVisibilityUtils.dpToPx(12), null, null, null, null);
            constraintLayout.setBackground(bitmapDrawable);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // Extracts the failure, if any, from the result, but the returned value is not used.
        Result2.exceptionOrNull_impl(result);
    }

    /**
     * Needs target to be a StyleBubbleView and payload its BubbleLayout; it does nothing unless
     * the view already holds an AnimatorSet, which it fills with animators and starts.
     */
    public final void animateBubbleEaseInOut() {
        int pivotX;
        int pivotY;
        StyleBubbleView styleBubbleView = (StyleBubbleView) target;
        if (styleBubbleView.animatorSet != null) {
            // Gravity values 3, 5, 48 and 80 each get their own pivot and shift direction; any
            // other value leaves both pivots at 0 and adds no animators to the set.
            int gravity = styleBubbleView.gravity;
            if (gravity != 3) {
                if (gravity != 5) {
                    if (gravity != 48) {
                        pivotY = 0;
                        if (gravity != 80) {
                            pivotX = pivotY;
                        } else {
                            // For 80 the pivot sits at the layout's top edge, moved right by the
                            // bubble offset.
                            pivotX = (int) (((BubbleLayout) payload).getX() + ((StyleBubbleView) target).bubbleLayout.getBubbleOffset());
                            pivotY = (int) ((BubbleLayout) payload).getY();
                        }
                    } else {
                        // For 48 the pivot sits at the bottom edge: y plus measured height, with x
                        // moved by the bubble offset.
                        pivotX = (int) (((BubbleLayout) payload).getX() + ((StyleBubbleView) target).bubbleLayout.getBubbleOffset());
                        pivotY = (int) (((BubbleLayout) payload).getY() + ((BubbleLayout) payload).getMeasuredHeight());
                    }
                } else {
                    // For 5 the pivot is at the layout's left x, with y moved down by the bubble
                    // offset.
                    int x = (int) ((BubbleLayout) payload).getX();
                    pivotY = (int) (((BubbleLayout) payload).getY() + ((StyleBubbleView) target).bubbleLayout.getBubbleOffset());
                    pivotX = x;
                }
            } else {
                // For 3 the pivot is at the right edge; for example x 40, width 100, y 20 and
                // offset 30 give pivot (140, 50).
                pivotX = (int) (((BubbleLayout) payload).getX() + ((BubbleLayout) payload).getMeasuredWidth());
                pivotY = (int) (((BubbleLayout) payload).getY() + ((StyleBubbleView) target).bubbleLayout.getBubbleOffset());
            }
            ((BubbleLayout) payload).setPivotY(pivotY);
            ((BubbleLayout) payload).setPivotX(pivotX);
            BubbleLayout bubbleLayout = (BubbleLayout) payload;
            // Showing (flag true) scales from 0 to 1 and hiding scales from 1 to 0, both over 200
            // ms.
            float[] scaleXValues = new float[2];
            scaleXValues[0] = flag ? 0.0f : 1.0f;
            scaleXValues[1] = flag ? 1.0f : 0.0f;
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(bubbleLayout, "scaleX", scaleXValues);
            scaleXAnimator.setDuration(200L);
            BubbleLayout scaleYTarget = (BubbleLayout) payload;
            float[] scaleYValues = new float[2];
            scaleYValues[0] = flag ? 0.0f : 1.0f;
            // Written with a negated test, but it yields the same end value as the X animator: 1
            // when showing, 0 when hiding.
            scaleYValues[1] = !flag ? 0.0f : 1.0f;
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(scaleYTarget, "scaleY", scaleYValues);
            scaleYAnimator.setDuration(200L);
            // Each single-value animator animates from the property's current value back to 0,
            // lasting 500 ms when showing and 200 ms when hiding.
            float[] resetYTopValues = new float[1];
            resetYTopValues[0] = 0.0f;
            ObjectAnimator resetYTop = ObjectAnimator.ofFloat((BubbleLayout) payload, "translationY", resetYTopValues);
            resetYTop.setDuration(flag ? 500 : 200);
            float[] resetYBottomValues = new float[1];
            resetYBottomValues[0] = 0.0f;
            ObjectAnimator resetYBottom = ObjectAnimator.ofFloat((BubbleLayout) payload, "translationY", resetYBottomValues);
            resetYBottom.setDuration(flag ? 500 : 200);
            float[] resetXRightValues = new float[1];
            resetXRightValues[0] = 0.0f;
            ObjectAnimator resetXRight = ObjectAnimator.ofFloat((BubbleLayout) payload, "translationX", resetXRightValues);
            resetXRight.setDuration(flag ? 500 : 200);
            float[] resetXLeftValues = new float[1];
            resetXLeftValues[0] = 0.0f;
            ObjectAnimator resetXLeft = ObjectAnimator.ofFloat((BubbleLayout) payload, "translationX", resetXLeftValues);
            resetXLeft.setDuration(flag ? 500 : 200);
            // Two-value animators shift the bubble 10 pixels away from 0, over 200 ms when showing
            // and 150 ms when hiding; only the one matching the gravity is played.
            float[] shiftDownValues = new float[2];
            shiftDownValues[0] = 0.0f;
            shiftDownValues[1] = 10.0f;
            ObjectAnimator shiftDown = ObjectAnimator.ofFloat((BubbleLayout) payload, "translationY", shiftDownValues);
            shiftDown.setDuration(flag ? 200 : 150);
            float[] shiftUpValues = new float[2];
            shiftUpValues[0] = 0.0f;
            shiftUpValues[1] = -10.0f;
            ObjectAnimator shiftUp = ObjectAnimator.ofFloat((BubbleLayout) payload, "translationY", shiftUpValues);
            shiftUp.setDuration(flag ? 200 : 150);
            float[] shiftLeftValues = new float[2];
            shiftLeftValues[0] = 0.0f;
            shiftLeftValues[1] = -10.0f;
            ObjectAnimator shiftLeft = ObjectAnimator.ofFloat((BubbleLayout) payload, "translationX", shiftLeftValues);
            shiftLeft.setDuration(flag ? 200 : 150);
            float[] shiftRightValues = new float[2];
            shiftRightValues[0] = 0.0f;
            shiftRightValues[1] = 10.0f;
            ObjectAnimator shiftRight = ObjectAnimator.ofFloat((BubbleLayout) payload, "translationX", shiftRightValues);
            shiftRight.setDuration(flag ? 200 : 150);
            // The layout is made visible (0 is View.VISIBLE) before the animation starts, so a
            // hide animation also begins from a visible bubble.
            View view = (BubbleLayout) payload;
            int visibility = view.getVisibility();
            view.setVisibility(0);
            VisibilityAnimator.onVisibilityChanged(visibility, 0, view);
            // Showing plays scale and shift together and runs the reset afterwards; hiding plays
            // the shift first and then the scale together with the reset.
            if (flag) {
                int showGravity = ((StyleBubbleView) target).gravity;
                if (showGravity != 3) {
                    if (showGravity != 5) {
                        if (showGravity != 48) {
                            if (showGravity == 80) {
                                // For 80 while showing: scale 0 to 1 with translationY 0 to 10
                                // over 200 ms, then translationY back from 10 to 0 over 500 ms.
                                shiftDown.setInterpolator(new SoftEaseInOutInterpolator());
                                resetYBottom.setInterpolator(new AccelerateDecelerateInterpolator());
                                AnimatorSet animatorSet = ((StyleBubbleView) target).animatorSet;
                                if (animatorSet != null) {
                                    AnimatorSet.Builder builder = animatorSet.play(scaleXAnimator);
                                    if (builder != null) {
                                        AnimatorSet.Builder withScaleY = builder.with(scaleYAnimator);
                                        if (withScaleY != null) {
                                            AnimatorSet.Builder withShift = withScaleY.with(shiftDown);
                                            if (withShift != null) {
                                                // before makes the reset start once the scale
                                                // animation ends, so the bubble settles only after
                                                // it has reached full size.
                                                withShift.before(resetYBottom);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // For 48 the bubble shifts 10 pixels upward while growing, then
                            // returns to 0.
                            shiftUp.setInterpolator(new SoftEaseInOutInterpolator());
                            resetYTop.setInterpolator(new AccelerateDecelerateInterpolator());
                            AnimatorSet animatorSet = ((StyleBubbleView) target).animatorSet;
                            if (animatorSet != null) {
                                AnimatorSet.Builder builder = animatorSet.play(scaleXAnimator);
                                if (builder != null) {
                                    AnimatorSet.Builder withScaleY = builder.with(scaleYAnimator);
                                    if (withScaleY != null) {
                                        AnimatorSet.Builder withShift = withScaleY.with(shiftUp);
                                        if (withShift != null) {
                                            withShift.before(resetYTop);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // For 5 the bubble shifts 10 pixels right while growing, then returns to
                        // 0.
                        shiftRight.setInterpolator(new SoftEaseInOutInterpolator());
                        resetXRight.setInterpolator(new AccelerateDecelerateInterpolator());
                        AnimatorSet animatorSet = ((StyleBubbleView) target).animatorSet;
                        if (animatorSet != null) {
                            AnimatorSet.Builder builder = animatorSet.play(scaleXAnimator);
                            if (builder != null) {
                                AnimatorSet.Builder withScaleY = builder.with(scaleYAnimator);
                                if (withScaleY != null) {
                                    AnimatorSet.Builder withShift = withScaleY.with(shiftRight);
                                    if (withShift != null) {
                                        withShift.before(resetXRight);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // For 3 the bubble shifts 10 pixels left while growing, then returns to 0.
                    shiftLeft.setInterpolator(new SoftEaseInOutInterpolator());
                    resetXLeft.setInterpolator(new AccelerateDecelerateInterpolator());
                    AnimatorSet animatorSet = ((StyleBubbleView) target).animatorSet;
                    if (animatorSet != null) {
                        AnimatorSet.Builder builder = animatorSet.play(scaleXAnimator);
                        if (builder != null) {
                            AnimatorSet.Builder withScaleY = builder.with(scaleYAnimator);
                            if (withScaleY != null) {
                                AnimatorSet.Builder withShift = withScaleY.with(shiftLeft);
                                if (withShift != null) {
                                    withShift.before(resetXLeft);
                                }
                            }
                        }
                    }
                }
            } else {
                // The hide branches swap the interpolators: the shift eases with the
                // accelerate-decelerate curve and the reset uses the strong ease-in-out.
                int hideGravity = ((StyleBubbleView) target).gravity;
                if (hideGravity != 3) {
                    if (hideGravity != 5) {
                        if (hideGravity != 48) {
                            if (hideGravity == 80) {
                                resetYBottom.setInterpolator(new StrongEaseInOutInterpolator());
                                shiftDown.setInterpolator(new AccelerateDecelerateInterpolator());
                                AnimatorSet animatorSet = ((StyleBubbleView) target).animatorSet;
                                if (animatorSet != null) {
                                    AnimatorSet.Builder builder = animatorSet.play(scaleXAnimator);
                                    if (builder != null) {
                                        AnimatorSet.Builder withScaleY = builder.with(scaleYAnimator);
                                        if (withScaleY != null) {
                                            AnimatorSet.Builder withReset = withScaleY.with(resetYBottom);
                                            if (withReset != null) {
                                                // after delays the scale and reset until the 150 ms
                                                // shift ends; then the bubble shrinks to 0 over 200
                                                // ms while translationY returns from 10 to 0.
                                                withReset.after(shiftDown);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            resetYTop.setInterpolator(new StrongEaseInOutInterpolator());
                            shiftUp.setInterpolator(new AccelerateDecelerateInterpolator());
                            AnimatorSet animatorSet = ((StyleBubbleView) target).animatorSet;
                            if (animatorSet != null) {
                                AnimatorSet.Builder builder = animatorSet.play(scaleXAnimator);
                                if (builder != null) {
                                    AnimatorSet.Builder withScaleY = builder.with(scaleYAnimator);
                                    if (withScaleY != null) {
                                        AnimatorSet.Builder withReset = withScaleY.with(resetYTop);
                                        if (withReset != null) {
                                            withReset.after(shiftUp);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        resetXRight.setInterpolator(new StrongEaseInOutInterpolator());
                        shiftRight.setInterpolator(new AccelerateDecelerateInterpolator());
                        AnimatorSet animatorSet = ((StyleBubbleView) target).animatorSet;
                        if (animatorSet != null) {
                            AnimatorSet.Builder builder = animatorSet.play(scaleXAnimator);
                            if (builder != null) {
                                AnimatorSet.Builder withScaleY = builder.with(scaleYAnimator);
                                if (withScaleY != null) {
                                    AnimatorSet.Builder withReset = withScaleY.with(resetXRight);
                                    if (withReset != null) {
                                        withReset.after(shiftRight);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    resetXLeft.setInterpolator(new StrongEaseInOutInterpolator());
                    shiftLeft.setInterpolator(new AccelerateDecelerateInterpolator());
                    AnimatorSet animatorSet = ((StyleBubbleView) target).animatorSet;
                    if (animatorSet != null) {
                        AnimatorSet.Builder builder = animatorSet.play(scaleXAnimator);
                        if (builder != null) {
                            AnimatorSet.Builder withScaleY = builder.with(scaleYAnimator);
                            if (withScaleY != null) {
                                AnimatorSet.Builder withReset = withScaleY.with(resetXLeft);
                                if (withReset != null) {
                                    withReset.after(shiftLeft);
                                }
                            }
                        }
                    }
                }
            }
            // The listener receives target, payload, flag and the constant 2, and is added to the
            // set on every call.
            AnimatorSet animatorSetWithListener = ((StyleBubbleView) target).animatorSet;
            if (animatorSetWithListener != null) {
                animatorSetWithListener.addListener(new ALAdapterS0S0210000_5((StyleBubbleView) target, (BubbleLayout) payload, flag, 2));
            }
            // Reads the field again, so it starts whatever set the view holds now, even when no
            // animators were added for an unmatched gravity.
            AnimatorSet animatorSet = ((StyleBubbleView) target).animatorSet;
            if (animatorSet != null) {
                animatorSet.start();
            }
        }
    }

    @Override
    public final void run() {
        // Each case hands this instance to its static runner, which reads target, payload and flag
        // as that task expects.
        switch (kind) {
            case 0:
                runSparkInit(this);
                return;
            case 1:
                runMuteIcon(this);
                return;
            case 2:
                runTakoBind(this);
                return;
            case 3:
                runServiceInterceptFirst(this);
                return;
            case 4:
                runServiceInterceptSecond(this);
                return;
            case 5:
                runGuideAnimation(this);
                return;
            case 6:
                runKeyframeGuide(this);
                return;
            case 7:
                runRenderBackground(this);
                return;
            case 8:
                runEaseInOut(this);
                return;
            // Unknown kinds fall through and return without doing anything.
            default:
                break;
        }

    }

    @Override
    public String toString() {
        // Prefixes the kind to Object's default form, giving for example 7_ followed by the class
        // name, @ and the hash code.
        return kind + "_" + super.toString();
    }
}
