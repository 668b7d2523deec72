/*
 * Touch interceptor that, once the carousel presenter has initialized, claims multi-pointer events
 * and events with action code 0, except those whose action code is 6, and logs each intercepted
 * event.
 */
package app.ui;

import android.view.MotionEvent;

public final class CarouselTouchInterceptor implements TouchInterceptor7 {

    public final CameraEffectCarouselPresenter carousel;

    public CarouselTouchInterceptor(CameraEffectCarouselPresenter carousel) {
        this.carousel = carousel;
    }

    @Override
    public final boolean onInterceptTouch(MotionEvent event) {
        // Before initialization nothing is intercepted.
        if (!this.carousel.hasInitialized) return false;

        // Two pointers with action 2 are intercepted; a single pointer with action 2 is not.
        if (event.getPointerCount() > 1 || event.getAction() == 0) {
            if (event.getAction() != 6) {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("Intercept other touch events when the carousel is scrolling: ");
                sb.append(event);
                Logger14.logCarouselWithTag("CameraEffectCarouselComponent",
                                             StringBuilderUtils.build(sb));
                return true;
            }
        }

        return false;
    }
}
