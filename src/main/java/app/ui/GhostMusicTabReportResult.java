/*
 * Wraps a ghost music tab report response in an immutable effect callback value with one field.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.ghost.GhostMusicTabReportResponse;

public final class GhostMusicTabReportResult implements EffectCallbackBase {
  public final GhostMusicTabReportResponse response;

  public GhostMusicTabReportResult(GhostMusicTabReportResponse response) {
    this.response = response;
  }
}
