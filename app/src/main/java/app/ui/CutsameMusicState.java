/*
 * Mutable record of a template's music. The two ids are fixed at construction, while the
 * availability flag, the music object and the result path can be reassigned. The music object and
 * the result path start as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public final class CutsameMusicState {
  public Boolean available;
  public AVMusic music;
  public String resultPath;
  public final String primaryId;
  public final String secondaryId;

  public CutsameMusicState(Boolean available, String primaryId, String secondaryId) {
    this.primaryId = primaryId;
    this.secondaryId = secondaryId;
    this.available = available;
    this.music = null;
    this.resultPath = null;
  }
}
