/*
 * Ends the first message's entrance. Once the "first_alpha" motion finishes, it clears the
 * carousel's animating flag, logs, and calls scheduleAdvance so queued messages can follow.
 */
package app.ui;

public final class FirstMessageListener implements MotionCallback {
  public final MessageCarouselView carousel;
  public final String message;

  public FirstMessageListener(MessageCarouselView carousel, String message) {
    this.carousel = carousel;
    this.message = message;
  }

  @Override
  public final void onAnimationEnd(AnimatedFraction progress) {
    // This must happen before scheduleAdvance, because showNext returns early while animating is
    // set.
    carousel.animating = false;
    ToolsLog.info(
        LogTag3.DEFAULT,
        "AutoPick-MsgCarousel",
        StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder()
                .append("First message entrance complete: ")
                .append(message)));
    carousel.scheduleAdvance();
  }

  @Override
  public final void onAnimationCancel(AnimatedFraction progress) {}
}
