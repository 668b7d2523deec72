/*
 * Adapts an AvatarRingView to AvatarListener3. Start shows the view, a loaded composition is
 * handed to it, pause is ignored, and isEnabled is always true.
 */
package app.ui;

public final class PublishViewWrapper implements AvatarListener3 {
  public final AvatarView10 view;
  
  public PublishViewWrapper(AvatarRingView ringView) {
    this.view = ringView;
  }
  
  @Override
  public final void onStart() {
    this.view.show();
  }
  
  @Override
  public final void onLottieLoaded(AnimationComposition composition) {
    this.view.setComposition(composition);
  }
  
  @Override
  public final void onPause() {}
  
  @Override
  public final boolean isEnabled() {
    return true;
  }
}
