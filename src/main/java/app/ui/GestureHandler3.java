/*
 * Handles gestures for several owners; variant picks both the owner type and the behaviour.
 * Variant 0 serves a splash mask: it keeps the parent from intercepting on down, decides per
 * scroll whether the parent may intercept, and turns taps inside the clickable area into a click.
 * Variant 2 stops a carousel's auto-slide and marks the slide mode manual. Variant 3 records a web
 * view's last tap time. Variants 4 and 5 run a tap action on a single or double tap. Variant 6
 * shows an up-slide after a qualifying scroll inside its area. Every other case defers to the base
 * listener.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.ies.ugc.aweme.commercialize.splash.topview.mask.AwesomeSplashNewMask;
import com.ss.android.ugc.aweme.component.slideupcompoent.model.AnoleUpSlideComponetDataModel;
import com.ss.android.ugc.aweme.feed.model.AwemeSplashInfo;
import com.ss.android.ugc.aweme.spark.SparkWebViewTouchDelegate;

// Gesture listener shared by several views; variant selects the behaviour.
public class GestureHandler3 extends BaseWidgetHandlerBase {
    public final int variant;
    public Object obj;
    public GestureHandler3(Object obj, int idx) {
        variant = idx;
        this.obj = obj;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        if (variant == 0) {
            AwesomeSplashNewMask mask = (AwesomeSplashNewMask) obj;
            mask.getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        if (variant == 2) {
            CarouselPagerController ctrl = (CarouselPagerController) obj;
            // Only the first manual touch removes the pending auto-slide runnable; later touches
            // find isEnabled already false.
            if (ctrl.isEnabled) {
                ctrl.isEnabled = false;
                ctrl.handler.removeCallbacks(ctrl.autoSlideRunnable);
            }
            ((CarouselPagerController) obj).slideMode = "manual";
            return false;
        }
        if (variant == 6) {
            ((UpSlideComponent) obj).addSuccess = false;
            return super.onDown(e);
        }
        return super.onDown(e);
    }

    @Override
    public final boolean onScroll(MotionEvent e, MotionEvent e2, float velocityX, float velocityY) {
        if (variant == 0) {
            // Without a down event, the start Y falls back to the mask's avatarView value.
            float startY = e != null ? e.getY() : ((AwesomeSplashNewMask) obj).avatarView;
            if (e2 == null) return true;
            // Only mostly vertical moves change interception. A finger below its start blocks the
            // parent, and at or above the start it frees the parent: a start of 400 and a current
            // Y of 450 gives true.
            if (Math.abs(velocityX) < Math.abs(velocityY)) {
                ((AwesomeSplashNewMask) obj).getParent().requestDisallowInterceptTouchEvent(e2.getY() > startY);
                return true;
            }
            return true;
        }
        if (variant == 6) {
            if (e2 == null) return false;
            UpSlideComponent comp = (UpSlideComponent) obj;
            // After the up-slide is shown, scrolls are ignored until the next down resets
            // addSuccess.
            if (comp.addSuccess) return false;
            float primeX = e2.getX();
            float primeY = e2.getY();
            if (!comp.style.contains((int) primeX, (int) primeY)) return false;
            if (!(velocityY > 0.0f)) return false;
            if (!(Math.abs(velocityY) > Math.abs(velocityX))) return false;
            long now = System.currentTimeMillis();
            UpSlideComponent checkComp = (UpSlideComponent) obj;
            // Drops a scroll that comes less than 500 ms after the last accepted one: a last time
            // of 1000 and now 1300 gives 300, so it is dropped. The time is stored only after
            // every check passes.
            if (now - checkComp.lastTouchTime < 500L) return false;
            checkComp.lastTouchTime = now;
            AnoleUpSlideComponetDataModel uSlidata = (AnoleUpSlideComponetDataModel) checkComp.upSlideData.getValue();
            // With no data, the scroll still updates lastTouchTime and returns true, but
            // addSuccess stays false.
            if (uSlidata != null) {
                ((UpSlideComponent) obj).addSuccess = true;
                UpSlideUtilsKt.showUpSlide((UpSlideComponent) obj, uSlidata);
            }
            return true;
        }
        return super.onScroll(e, e2, velocityX, velocityY);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (variant == 0) {
            if (e != null) {
                AwesomeSplashNewMask mask = (AwesomeSplashNewMask) obj;
                long now = System.currentTimeMillis();
                long diff = now - mask.lastClickTime;
                mask.lastClickTime = now;
                // lastClickTime is updated before this check, so rejected taps also restart the
                // window. A gap of 200 ms returns false, while 500 ms or more passes. A gap below
                // 1 ms, as when the clock steps back, also passes.
                if (diff >= 500L || 1L > diff) {
                    AwemeSplashInfo.ClickableAreaInfo clArea = mask.clickableArea;
                    if (clArea != null) {
                        int screenHeight = ScreenUtils8.getScreenHeight(mask.context);
                        int screenWidth = ScreenUtils8.getScreenWidth(mask.context);
                        int bottom = DimenUtils3.toPxInt(DpConverter.toPx(clArea.marginBottom));
                        int top = DimenUtils3.toPxInt(DpConverter.toPx(clArea.marginTop));
                        int left = DimenUtils3.toPxInt(DpConverter.toPx(clArea.marginLeft));
                        int right = DimenUtils3.toPxInt(DpConverter.toPx(clArea.marginRight));
                        int evX = (int) e.getRawX();
                        int evY = (int) e.getRawY();
                        // The allowed area is the screen minus four dp margins converted to px.
                        // With no area info, every tap clicks.
                        if (left <= evX && evX <= screenWidth - right && top <= evY && evY <= screenHeight - bottom) {
                            // in area, proceed
                        } else {
                            return false;
                        }
                    }
                    mask.handleClick(0);
                    return true;
                }
                return false;
            }
            return true;
        }

        if (variant == 1) {
            System.currentTimeMillis();
            return super.onSingleTapUp(e);
        }

        if (variant != 3) {
            return super.onSingleTapUp(e);
        }

        ((SparkWebViewTouchDelegate) obj).lastTapTime = System.currentTimeMillis();
        return super.onSingleTapUp(e);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // Variants 4 and 5 run their action here and in onDoubleTapEvent, there only on the final up.
        if (variant != 5) {
            if (variant != 4) {
                return super.onSingleTapConfirmed(e);
            }
            ((ActionModeHost) obj).handleTap();
            return true;
        }
        WebViewFrameLayout layout = (WebViewFrameLayout) obj;
        View.OnClickListener listener = layout.clickListener;
        if (listener != null) {
            listener.onClick(layout);
        }
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        // Variants 4 and 5 consume the down and move events of a double tap, so their action runs
        // only on the final up.
        if ((variant == 4 || variant == 5) && e.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (variant != 5) {
            if (variant != 4) {
                return super.onDoubleTapEvent(e);
            }
            ((ActionModeHost) obj).handleTap();
            return true;
        }
        WebViewFrameLayout layout = (WebViewFrameLayout) obj;
        View.OnClickListener listener = layout.clickListener;
        if (listener != null) {
            listener.onClick(layout);
        }
        return true;
    }
}
