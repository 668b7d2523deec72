/*
 * List item model wrapping one report music list in a public final field.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.report.ReportMusicList;

public final class ReportMusicListHolder implements ListItemModel3 {
  public final ReportMusicList list;

  public ReportMusicListHolder(ReportMusicList list) {
    this.list = list;
  }
}
