/*
 * Finishes a message switch in the carousel when the incoming overlay's alpha motion ends. The
 * primary text view takes the new text at its rest position. The carousel then drops its overlay,
 * clears its animating flag and schedules the next advance. A cancelled motion does nothing here.
 */
package app.ui;

import Y.CarouselRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;

public final class CarouselSwitchListener2 implements MotionCallback {
  public final TuxTextView view;
  public final String message;
  public final MessageCarouselView carousel;

  public CarouselSwitchListener2(
      TuxTextView view, String message, MessageCarouselView carousel) {
    this.view = view;
    this.message = message;
    this.carousel = carousel;
  }

  @Override
  public final void onAnimationEnd(AnimatedFraction progress) {
    // Puts the new text into the primary view at alpha 0.7 and zero offset. The overlay copy ended
    // at those values, so the handoff shows no jump.
    view.setText(message);
    ViewUtils5.setViewAlpha(view, 0.7f);
    ViewUtils5.setTranslationY(view, 0.0f);
    carousel.currentMessage = message;
    MessageCarouselView cv = carousel;
    HandlerHook.viewPost(cv, new CarouselRunnable(cv, 14));
    // With false, this removes the overlay copy and clears both controller fields. It keeps the
    // raised minimum height and posts no release of the controllers.
    carousel.cancelTransitions(false);
    carousel.animating = false;
    ToolsLog.info(
        LogTag3.DEFAULT,
        "AutoPick-MsgCarousel",
        StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder()
                .append("Switch complete: ")
                .append(message)));
    carousel.scheduleAdvance();
  }

  @Override
  public final void onAnimationCancel(AnimatedFraction progress) {}
}
