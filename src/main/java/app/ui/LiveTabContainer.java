/*
 * Holds two tab pages side by side and, when the slide optimization switch is on, moves between
 * them with a horizontal swipe. onInterceptTouchEvent uses DOWN and MOVE to decide whether to
 * claim a gesture and calls prepareViewsForSwipe to place the incoming page. onTouchEvent then
 * tracks velocity, moves the pages through dragTo and, on UP or CANCEL, calls animateToTab, whose
 * TabAnimatorEndListener selects the tab and resets the pages. The down point, isDragging and
 * velocityTracker fields carry state between these calls. The page and tab-bar views arrive
 * through the setters, and every method skips the ones that are null.
 */
package app.ui;

import Y.ARunnableS91S0100000_6;
import Y.AUListenerS241S0100000_6;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.feed.api.TopLiveClearModelChannel;
import com.bytedance.android.livesdk.livesetting.performance.LiveTopTabSwitch;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveTabContainer extends ConstraintLayout {
    /**
     * Set when onTouchEvent sees a move past the swipe threshold and cleared on UP or CANCEL;
     * while it is true, onInterceptTouchEvent returns true so the rest of the gesture reaches
     * onTouchEvent.
     */
    public boolean isDragging;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, written by both the intercept and touch
     * handlers; every later delta is measured from them.
     */
    public float downRawX;
    public float downRawY;
    /**
     * Obtained lazily on DOWN or MOVE and recycled and set to null on UP, or on CANCEL during a
     * drag.
     */
    public VelocityTracker velocityTracker;
    /**
     * Container width in pixels, used as the distance between the two pages; it stays 0 until
     * onSizeChanged reports a width change.
     */
    public int tabWidth;
    /**
     * A swipe must move more than three times this slop horizontally before it counts.
     */
    public final int touchSlop;
    /**
     * Read once at construction; direction checks use the negated horizontal delta in RTL, while
     * page translations always use the raw delta.
     */
    public final boolean isRtl;
    /**
     * Main-thread handler; all of its pending callbacks and messages are removed in
     * onDetachedFromWindow.
     */
    public final BPEAHandler handler;
    /**
     * When true, a swipe back toward tab 0 from tab 1 is not intercepted and stays with the child
     * views.
     */
    public boolean skipTab1Intercept;
    /**
     * Page for tab 0; swipes translate it, fade it and show or hide it.
     */
    public ClearScreenHost firstTabPageContainer;
    /**
     * Page for tab 1; swipes translate it, scale it and show or hide it.
     */
    public FrameLayout secondTabPageContainer;
    /**
     * Its visibility gates the swipe logic: while it is null or not visible, no gesture is claimed
     * or started and onTouchEvent defers to the superclass.
     */
    public FrameLayout topTabContainer;
    /**
     * Supplies the selected tab position, read as 0 when the bar is null, and receives the
     * progress value in dragTo.
     */
    public TopTabLayout topBar;
    /**
     * Run on an UP without a drag while tab 0 is selected.
     */
    public Function0<Unit> closeSkyLight;

    public LiveTabContainer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LiveTabContainer(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.isRtl = LayoutDirectionUtils.isRtl();
        BPEAHandler bPEAHandler = new BPEAHandler(Looper.getMainLooper());
        this.handler = bPEAHandler;
        new ARunnableS91S0100000_6(this, 199);
        HandlerHook.viewPost(this, new ARunnableS91S0100000_6(this, 198));
    }

    public final Function0<Unit> getCloseSkyLight() {
        return this.closeSkyLight;
    }

    public final ClearScreenHost getFirstTabPageContainer() {
        return this.firstTabPageContainer;
    }

    public final FrameLayout getSecondTabPageContainer() {
        return this.secondTabPageContainer;
    }

    public final TopTabLayout getTopBar() {
        return this.topBar;
    }

    public final FrameLayout getTopTabContainer() {
        return this.topTabContainer;
    }

    public final void setTopTabContainer(FrameLayout frameLayout) {
        this.topTabContainer = frameLayout;
    }

    public final void setTopBar(TopTabLayout tabLayout) {
        this.topBar = tabLayout;
    }

    public final void setFirstTabPageContainer(ClearScreenHost clearScreenHost) {
        this.firstTabPageContainer = clearScreenHost;
    }

    public final void setSecondTabPageContainer(FrameLayout frameLayout) {
        this.secondTabPageContainer = frameLayout;
    }

    public final void setCloseSkyLight(Function0<Unit> function0) {
        this.closeSkyLight = function0;
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // The width is recorded only when it changes; on the first layout the old width is 0, so
        // any nonzero width is stored then.
        if (i != i3) {
            this.tabWidth = i;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // With the switch off, touch interception is plain ConstraintLayout behaviour.
        if (!LiveTopTabSwitch.slideOpt()) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        // Once a drag has started, every further event of the gesture is claimed by this
        // container.
        if (this.isDragging) {
            return true;
        }
        if (motionEvent == null) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        // ACTION_DOWN: record the start point and claim the gesture at once only if the skylight
        // is open on tab 0, the bar is visible and the first page's interceptor asks for it.
        if (motionEvent.getAction() == 0) {
            float x2 = motionEvent.getRawX();
            boolean z2 = false;
            this.downRawX = x2;
            this.downRawY = motionEvent.getRawY();
            ClearScreenHost clearScreenHost = this.firstTabPageContainer;
            FrameLayout frameLayout;
            TopTabLayout tabLayout;
            if ((clearScreenHost != null && clearScreenHost.getSkylightOpen()) && (frameLayout = this.topTabContainer) != null && LiveUtilsKt.isVisible(frameLayout)
                    && (tabLayout = this.topBar) != null && tabLayout.getSelectedTabPosition() == 0) {
                ClearScreenHost clearScreenHost2 = this.firstTabPageContainer;
                TouchEventInterceptor touchEventInterceptor;
                if (clearScreenHost2 != null && (touchEventInterceptor = clearScreenHost2.getTouchEventInterceptor()) != null && touchEventInterceptor.shouldIntercept(motionEvent)) {
                    z2 = true;
                }
            } else {
                FrameLayout frameLayout1 = this.topTabContainer;
                if (frameLayout1 != null && LiveUtilsKt.isVisible(frameLayout1)) {
                    TopTabLayout tabLayout2 = this.topBar;
                    if (tabLayout2 != null) {
                        tabLayout2.getSelectedTabPosition();
                    }
                }
            }
            LiveLogger.info("LiveTabContainer", "onInterceptTouchEvent ACTION_DOWN, intercept=" + z2);
            ClearScreenHost clearScreenHost3 = this.firstTabPageContainer;
            // While the skylight is open, the interceptor is reset after every DOWN, whether or
            // not it chose to intercept.
            if (clearScreenHost3 != null && clearScreenHost3.getSkylightOpen()) {
                ClearScreenHost clearScreenHost4 = this.firstTabPageContainer;
                TouchEventInterceptor touchEventInterceptor2;
                if (!(clearScreenHost4 == null || (touchEventInterceptor2 = clearScreenHost4.getTouchEventInterceptor()) == null)) {
                    touchEventInterceptor2.reset();
                }
            }
            return z2;
        } else if (motionEvent.getAction() != 2) {
            // Every action other than DOWN (0) and MOVE (2) goes to the superclass.
            return super.onInterceptTouchEvent(motionEvent);
        } else {
            float rawX = motionEvent.getRawX() - this.downRawX;
            float rawY = motionEvent.getRawY() - this.downRawY;
            // After this flip, a negative delta always means moving toward tab 1.
            if (this.isRtl) {
                rawX = -rawX;
            }
            // Only a clearly horizontal swipe beyond three touch slops is taken over
            if (Math.abs(rawX) <= ((float) (this.touchSlop * 3)) || Math.abs(rawX) * 0.5f <= Math.abs(rawY)) {
                // Reached for short or mostly vertical moves; e.g. with a slop of 8 the delta must
                // exceed 24 px and be over twice the vertical one, so dx 30, dy 10 is taken while
                // dx 30, dy 20 is not.
                return super.onInterceptTouchEvent(motionEvent);
            }
            FrameLayout frameLayout2 = this.topTabContainer;
            TopTabLayout tabLayout3;
            boolean z3 = false;
            // On tab 0 the first page's interceptor decides; the second page is placed beside it
            // only for a move toward tab 1, but an approved move in the other direction is still
            // claimed.
            if ((frameLayout2 != null && LiveUtilsKt.isVisible(frameLayout2)) && (tabLayout3 = this.topBar) != null && tabLayout3.getSelectedTabPosition() == 0) {
                ClearScreenHost clearScreenHost5 = this.firstTabPageContainer;
                TouchEventInterceptor touchEventInterceptor3;
                if (clearScreenHost5 == null || (touchEventInterceptor3 = clearScreenHost5.getTouchEventInterceptor()) == null || !touchEventInterceptor3.shouldIntercept(motionEvent)) {
                    z3 = false;
                } else {
                    z3 = true;
                    if (rawX < 0.0f) {
                        prepareViewsForSwipe(0);
                    }
                }
                LiveLogger.info("LiveTabContainer", "onInterceptTouchEvent ACTION_MOVE, tab0 shouldIntercept=" + z3);
                return z3;
            } else {
                FrameLayout frameLayout3 = this.topTabContainer;
                TopTabLayout tabLayout4;
                // On tab 1, only a move back toward tab 0 is claimed, and only while the bar is
                // visible and skipTab1Intercept is off; no interceptor is consulted.
                if (frameLayout3 == null || !LiveUtilsKt.isVisible(frameLayout3) || (tabLayout4 = this.topBar) == null || tabLayout4.getSelectedTabPosition() != 1 || rawX <= 0.0f || this.skipTab1Intercept) {
                    return super.onInterceptTouchEvent(motionEvent);
                }
                LiveLogger.info("LiveTabContainer", "onInterceptTouchEvent ACTION_MOVE, tab1 true");
                prepareViewsForSwipe(1);
                return true;
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!LiveTopTabSwitch.slideOpt()) {
            return super.onTouchEvent(motionEvent);
        }
        FrameLayout frameLayout = this.topTabContainer;
        if (frameLayout == null || !LiveUtilsKt.isVisible(frameLayout)) {
            return super.onTouchEvent(motionEvent);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onTouchEvent ");
        sb.append(motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null);
        LiveLogger.debug("LiveTabContainer", sb.toString());
        // DOWN is always consumed so that the following events of the gesture are delivered here;
        // the start point and tracker are refreshed for the new gesture.
        if (motionEvent != null && motionEvent.getAction() == 0) {
            LiveLogger.debug("LiveTabContainer", "onTouchEvent ACTION_DOWN");
            float rawX = motionEvent.getRawX();
            this.downRawX = rawX;
            float rawY = motionEvent.getRawY();
            this.downRawY = rawY;
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.addMovement(motionEvent);
            }
            return true;
        } else if (motionEvent != null && motionEvent.getAction() == 2) {
            LiveLogger.debug("LiveTabContainer", "onTouchEvent ACTION_MOVE");
            float rawX2 = motionEvent.getRawX() - this.downRawX;
            float rawY2 = motionEvent.getRawY() - this.downRawY;
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }
            VelocityTracker velocityTracker3 = this.velocityTracker;
            if (velocityTracker3 != null) {
                velocityTracker3.addMovement(motionEvent);
            }
            // Same threshold as in onInterceptTouchEvent; it uses the unflipped delta, which is
            // fine because only magnitudes are compared.
            if (Math.abs(rawX2) > ((float) (this.touchSlop * 3)) && Math.abs(rawX2) * 0.5f > Math.abs(rawY2)) {
                this.isDragging = true;
                TopTabLayout tabLayout = this.topBar;
                int selectedTabPosition = tabLayout != null ? tabLayout.getSelectedTabPosition() : 0;
                float f3;
                if (this.isRtl) {
                    f3 = -rawX2;
                } else {
                    f3 = rawX2;
                }
                boolean z;
                // The pages follow the finger only when it moves toward the other tab, leftward
                // from tab 0 or rightward from tab 1 in LTR and mirrored in RTL; otherwise
                // dragTo(0) keeps them at rest.
                if (selectedTabPosition != 0) {
                    z = false;
                    if (selectedTabPosition == 1) {
                        z = f3 > 0.0f;
                    }
                } else {
                    z = f3 < 0.0f;
                }
                float f;
                if (z) {
                    f = rawX2;
                } else {
                    f = 0.0f;
                }
                // dragTo receives the raw delta, not the flipped one, because it is applied
                // directly as a screen translation.
                dragTo(f);
                return true;
            }
            // A move below the threshold is neither consumed nor starts a drag.
            return false;
        } else if (motionEvent != null && motionEvent.getAction() == 1) {
            LiveLogger.info("LiveTabContainer", "onTouchEvent ACTION_UP");
            float rawX3 = motionEvent.getRawX() - this.downRawX;
            TopTabLayout tabLayout = this.topBar;
            int selectedTabPosition2 = tabLayout != null ? tabLayout.getSelectedTabPosition() : 0;
            VelocityTracker velocityTracker4 = this.velocityTracker;
            float xVelocity = 0.0f;
            if (velocityTracker4 != null) {
                // Velocity in pixels per second (1000 ms units); if no tracker exists, the
                // velocity stays 0.
                velocityTracker4.computeCurrentVelocity(1000);
                VelocityTracker velocityTracker5 = this.velocityTracker;
                if (velocityTracker5 != null) {
                    xVelocity = velocityTracker5.getXVelocity();
                }
                VelocityTracker velocityTracker6 = this.velocityTracker;
                if (velocityTracker6 != null) {
                    velocityTracker6.recycle();
                }
                this.velocityTracker = null;
            }
            float f2 = this.isRtl ? -rawX3 : rawX3;
            Function0<Unit> function0;
            if (this.isDragging) {
                // A drag changes tab when it moved toward the other tab and either covered more
                // than a third of tabWidth or exceeded 500 px/s; e.g. LTR, tab 0, tabWidth 1080,
                // delta -400 passes 360 and goes to tab 1, while delta -200 at 300 px/s snaps
                // back.
                float f3 = (float) this.tabWidth;
                if (selectedTabPosition2 != 0) {
                    if (selectedTabPosition2 != 1 || !(f2 > 0.0f) || (!(Math.abs(f2) > f3 * 0.33333334f) && !(Math.abs(xVelocity) > 500.0f))) {
                        animateToTab(selectedTabPosition2);
                    } else {
                        animateToTab(0);
                    }
                } else if (!(f2 < 0.0f) || (!(Math.abs(f2) > f3 * 0.33333334f) && !(Math.abs(xVelocity) > 500.0f))) {
                    animateToTab(selectedTabPosition2);
                } else {
                    animateToTab(1);
                }
            } else if (selectedTabPosition2 == 0 && (function0 = this.closeSkyLight) != null) {
                // A tap, meaning an UP with no drag, on tab 0 runs closeSkyLight if one is set.
                function0.invoke();
            }
            this.isDragging = false;
            return true;
        } else if (motionEvent == null || motionEvent.getAction() != 3) {
            return super.onTouchEvent(motionEvent);
        } else {
            LiveLogger.debug("LiveTabContainer", "onTouchEvent ACTION_CANCEL");
            // A CANCEL with no drag in progress is consumed with nothing to undo.
            if (!this.isDragging) {
                return true;
            }
            TopTabLayout tabLayout2 = this.topBar;
            // A cancelled drag animates back to the selected tab and then clears the drag state.
            animateToTab(tabLayout2 != null ? tabLayout2.getSelectedTabPosition() : 0);
            this.isDragging = false;
            VelocityTracker velocityTracker7 = this.velocityTracker;
            if (velocityTracker7 != null) {
                velocityTracker7.recycle();
                this.velocityTracker = null;
                return true;
            }
            return true;
        }
    }

    /**
     * Lays out both pages for a horizontal offset f in pixels, measured from the down point and
     * relative to the selected tab, and reports the matching progress to the tab bar.
     */
    public final void dragTo(float f) {
        TopTabLayout tabLayout = this.topBar;
        int selectedTabPosition = tabLayout != null ? tabLayout.getSelectedTabPosition() : 0;
        // Fraction of a page width covered, e.g. f = -540 with tabWidth 1080 gives 0.5; it depends
        // on onSizeChanged having set tabWidth.
        float abs = Math.abs(f) / ((float) this.tabWidth);
        float f2;
        float f3;
        float f4;
        // Progress from 0 (tab 0) to 1 (tab 1): abs when leaving tab 0 and 1 - abs when leaving
        // tab 1, so a quarter width dragged from tab 1 gives 0.75.
        if (selectedTabPosition == 0) {
            f2 = abs;
        } else {
            f2 = 1.0f - abs;
        }
        if (selectedTabPosition != 0) {
            if (selectedTabPosition == 1) {
                // Leaving tab 1: the second page follows f and shrinks toward scale 0.7, while the
                // first page is shown one width to the left (right in RTL), shifted by f, and
                // fades in from alpha 0.7.
                FrameLayout frameLayout = this.secondTabPageContainer;
                if (frameLayout != null) {
                    ViewExtensions.setTranslationX(frameLayout, f);
                }
                ClearScreenHost clearScreenHost = this.firstTabPageContainer;
                if (clearScreenHost != null) {
                    ViewExtensions.setVisibility(clearScreenHost, 0);
                }
                View view = this.firstTabPageContainer;
                if (view != null) {
                    if (this.isRtl) {
                        f3 = (float) this.tabWidth;
                    } else {
                        f3 = (float) (-this.tabWidth);
                    }
                    ViewHelper.clearAnimation(view);
                    view.setTranslationX(f3 + f);
                }
                FrameLayout frameLayout2 = this.secondTabPageContainer;
                if (frameLayout2 != null) {
                    ViewExtensions.setScale(frameLayout2, 1.0f - (abs * 0.3f));
                }
                View view2 = this.firstTabPageContainer;
                if (view2 != null) {
                    ViewHelper.clearAnimation(view2);
                    view2.setAlpha((abs * 0.3f) + 0.7f);
                }
            }
        } else {
            // Leaving tab 0 mirrors this; e.g. LTR, tabWidth 1000, f = -500 puts the first page at
            // -500 with alpha 0.85 and the second page at 500 with scale 0.85.
            View view3 = this.firstTabPageContainer;
            if (view3 != null) {
                ViewHelper.clearAnimation(view3);
                view3.setTranslationX(f);
            }
            FrameLayout frameLayout3 = this.secondTabPageContainer;
            if (frameLayout3 != null) {
                ViewExtensions.setVisibilityAt(0, frameLayout3);
            }
            FrameLayout frameLayout4 = this.secondTabPageContainer;
            if (frameLayout4 != null) {
                if (this.isRtl) {
                    f4 = (float) (-this.tabWidth);
                } else {
                    f4 = (float) this.tabWidth;
                }
                ViewExtensions.setTranslationX(frameLayout4, f4 + f);
            }
            View view4 = this.firstTabPageContainer;
            if (view4 != null) {
                ViewHelper.clearAnimation(view4);
                view4.setAlpha(1.0f - (abs * 0.3f));
            }
            FrameLayout frameLayout5 = this.secondTabPageContainer;
            if (frameLayout5 != null) {
                ViewExtensions.setScale(frameLayout5, (abs * 0.3f) + 0.7f);
            }
        }
        TopTabLayout tabLayout2 = this.topBar;
        if (tabLayout2 != null) {
            // Called on every drag step, including dragTo(0), so the bar is reset when the pages
            // return to rest.
            tabLayout2.updateOffset(0, f2, false, true);
        }
    }

    /**
     * Animates over 200 ms with deceleration, starting from the selected page's current
     * translation and ending at 0 to stay or one tab width away to leave; TabAnimatorEndListener
     * then selects the target and resets the pages.
     */
    public final void animateToTab(final int i) {
        int i2;
        float f = 0.0f;
        LiveLogger.debug("LiveTabContainer", "animateToTab targetTabPosition=" + i);
        TopTabLayout tabLayout = this.topBar;
        if (tabLayout != null) {
            i2 = tabLayout.getSelectedTabPosition();
        } else {
            i2 = 0;
        }
        // Start from the current offset of the selected tab's page
        if (i2 != 0) {
            if (i2 == 1) {
                View view = this.secondTabPageContainer;
                if (view != null) {
                    f = view.getTranslationX();
                }
            }
        } else {
            View view2 = this.firstTabPageContainer;
            if (view2 != null) {
                f = view2.getTranslationX();
            }
        }
        ValueAnimator ofFloat;
        if (i == i2) {
            ofFloat = ValueAnimator.ofFloat(f, 0.0f);
        } else {
            // Leaving tab 0 ends at -tabWidth in LTR and +tabWidth in RTL, and leaving tab 1 the
            // reverse; e.g. LTR, tabWidth 1080, tab 0 dragged to -400 animates from -400 to -1080.
            ofFloat = ValueAnimator.ofFloat(f, (this.isRtl ? i2 != 0 : i2 == 0) ? (float) (-this.tabWidth) : (float) this.tabWidth);
        }
        if (ofFloat != null) {
            ofFloat.setDuration(200L);
            ofFloat.setInterpolator(new DecelerateInterpolator());
            ofFloat.addUpdateListener(new AUListenerS241S0100000_6(this, 11));
            // Arguments are passed as target first, then the tab selected when the animation
            // started.
            ofFloat.addListener(new TabAnimatorEndListener(i, i2, this));
            ofFloat.start();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        LiveLogger.info("LiveTabContainer", "onConfigurationChanged");
        FrameLayout frameLayout = this.topTabContainer;
        if (frameLayout != null && LiveUtilsKt.isVisible(frameLayout)) {
            // While the bar is visible, every configuration change publishes a clear-model payload
            // on the global data channel.
            DataChannelGlobal.INSTANCE.put(TopLiveClearModelChannel.class, new ClearModelPayload(true, false, -3L));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // A null token removes every pending callback and message; any exception is captured
            // in a result value and not rethrown.
            this.handler.removeCallbacksAndMessages(null);
            KotlinResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            KotlinResult.constructor_impl(new KotlinResultFailure(th));
        }
    }

    /**
     * Runs before the first dragTo to make both pages visible and park the incoming page one width
     * beside the current one, and only when both page containers are set. For tab 0, the second
     * page moves to +tabWidth (LTR) or -tabWidth (RTL); for tab 1, the first page moves to
     * -tabWidth (LTR) or +tabWidth (RTL). Any other tab value changes nothing.
     */
    public final void prepareViewsForSwipe(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("prepareViewsForSwipe currentTab=");
        sb.append(i);
        LiveLogger.debug("LiveTabContainer", sb.toString());
        float f;
        ClearScreenHost clearScreenHost = this.firstTabPageContainer;
        if (clearScreenHost != null) {
            FrameLayout frameLayout = this.secondTabPageContainer;
            if (frameLayout != null) {
                if (i != 0) {
                    if (i == 1) {
                        ViewExtensions.setVisibility(clearScreenHost, 0);
                        FrameLayout frameLayout2 = this.secondTabPageContainer;
                        if (frameLayout2 != null) {
                            ViewExtensions.setVisibilityAt(0, frameLayout2);
                        }
                        View view = this.firstTabPageContainer;
                        if (view != null) {
                            f = this.isRtl ? (float) this.tabWidth : (float) (-this.tabWidth);
                            ViewHelper.clearAnimation(view);
                            view.setTranslationX(f);
                        }
                    }
                } else {
                    ViewExtensions.setVisibility(clearScreenHost, 0);
                    FrameLayout frameLayout3 = this.secondTabPageContainer;
                    if (frameLayout3 != null) {
                        ViewExtensions.setVisibilityAt(0, frameLayout3);
                    }
                    FrameLayout frameLayout4 = this.secondTabPageContainer;
                    if (frameLayout4 != null) {
                        if (this.isRtl) {
                            f = (float) (-this.tabWidth);
                        } else {
                            f = (float) this.tabWidth;
                        }
                        ViewExtensions.setTranslationX(frameLayout4, f);
                    }
                }
            }
        }
    }
}
