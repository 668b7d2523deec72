/*
 * Runnable that asks a CLACaptionAssemV2 to update its caption for one Aweme, between begin and
 * end trace sections under a fixed label.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CaptionPlaybackRunnable implements Runnable {

  public final CLACaptionAssemV2 assembler;
  public final Aweme aweme;

  public CaptionPlaybackRunnable(final CLACaptionAssemV2 assembler, final Aweme aweme) {
    this.assembler = assembler;
    this.aweme = aweme;
  }

  @Override
  public final void run() {
    TraceHelper.beginSection("CLACaptionAssemV2@7287.subscribePlayViewModel$2$1");
    try {
      this.assembler.updateCaptionOnItem(this.aweme);
    } catch (Throwable throwable) {
      // Throwables that ExceptionFilter reports as handled are swallowed; all others propagate out
      // of run.
      if (!ExceptionFilter.isHandled(throwable)) {
        throw throwable;
      }
    }
    TraceHelper.endSection("CLACaptionAssemV2@7287.subscribePlayViewModel$2$1");
  }
}
