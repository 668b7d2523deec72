/*
 * Bitmap load callback for the share image. Success, cancel and failure each call the assem's
 * updateShareImage with the step model and the current description, passing the bitmap on success
 * and null otherwise. Progress updates are ignored.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizHomePageDespAssem;
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizPartialFinishStepModel;

public final class PoiQuizShareImageCallback implements BitmapCallback12 {
  public final PoiQuizHomePageDespAssem assem;
  public final PoiQuizPartialFinishStepModel stepModel;
  /**
   * element is read when a callback fires, not at construction, so a description placed in the box
   * later is picked up.
   */
  public final ValueBox<SpannableStringBuilder> descRef;

  public PoiQuizShareImageCallback(PoiQuizHomePageDespAssem poiQuizHomePageDespAssem, PoiQuizPartialFinishStepModel poiQuizPartialFinishStepModel, ValueBox<SpannableStringBuilder> valueBox) {
    this.assem = poiQuizHomePageDespAssem;
    this.stepModel = poiQuizPartialFinishStepModel;
    this.descRef = valueBox;
  }

  @Override
  public final void onProgress(float progress) {
  }

  @Override
  public final void onCanceled() {
    this.assem.updateShareImage(this.stepModel, this.descRef.element, null);
  }

  @Override
  public final void onBitmapReady(Bitmap bitmap) {
    this.assem.updateShareImage(this.stepModel, this.descRef.element, bitmap);
  }

  @Override
  public final void onFailed(Throwable throwable) {
    // Failure is handled like cancel; the throwable itself goes unused.
    this.assem.updateShareImage(this.stepModel, this.descRef.element, null);
  }
}
