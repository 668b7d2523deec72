/*
 * Record-button callback set for PhotoShutterView in which only the take-photo callback acts. A
 * take-photo callback starts a single capture animation, guarded by the view's animating flag. It
 * emits a record-start event, runs a two-second progress animation with listeners tied to the
 * view, and starts the view's alpha fade. Readiness is always false, and the other callbacks do
 * nothing.
 */
package app.ui;

import Y.AAListenerS316S0100000_21;
import Y.AUListenerS255S0100000_21;

import android.animation.ValueAnimator;

import kotlin.Unit;

public final class PhotoShutterRecordListener implements RecordLayoutCallbacks {
  public final PhotoShutterView shutterView;

  public PhotoShutterRecordListener(PhotoShutterView shutterView) {
    this.shutterView = shutterView;
  }

  @Override
  public void onPreviewStart() {
  }

  @Override
  public void onCancel() {
  }

  /**
   * The long-click flag is ignored, and the guard makes repeated taps while animating do nothing.
   */
  @Override
  public void onTakePhoto(boolean longClick) {
    PhotoShutterView view = this.shutterView;
    if (!view.animating) {
        // The flag is set before anything starts, so a second call arriving during setup or
        // playback is rejected; nothing in this method clears it.
        view.animating = true;
        // The record-start channel is emitted, not the take-photo channel, so subscribers to
        // getOnRecordStartFlow see this capture.
        EventFlow2 recordStartSource = view.onRecordStartSource;
        Unit value = Unit.INSTANCE;
        recordStartSource.emit(value);
        PhotoShutterView animatorOwner = view;
        // The animator is shared with the view and is configured on each accepted call, so every
        // accepted tap adds another update listener and another animator listener to it.
        ValueAnimator animator = animatorOwner.progressAnimator;
        animator.setDuration(2000L);
        animator.addUpdateListener(new AUListenerS255S0100000_21(animatorOwner, 4));
        animator.addListener(new AAListenerS316S0100000_21(animatorOwner, 5));
        animator.setInterpolator(InterpolatorFactory3.createInterpolator());
        // The progress animation (0 to 1 over 2000 ms) and the 200 ms alpha fade to transparent
        // start together.
        view.progressAnimator.start();
        ViewUtils5.startAnimation(view.alphaAnimator);
    }

  }

  @Override
  public boolean isReady() {
    // Always reports not ready, unlike the combined shutter, which returns its retake-toast flag.
    return false;
  }

  @Override
  public void setListener(CountdownMode mode) {
  }

  @Override
  public void onRecordStart() {
  }

  @Override
  public void onRecordEnd(boolean finish) {
  }

  @Override
  public void onPressUp() {
  }

  @Override
  public void onRecordScaled(float scaledX, float scaledY) {
  }

  @Override
  public void onPause() {
  }
}
