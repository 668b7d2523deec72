/*
 * On load, marks the kids music board widget as no longer loading by putting false under the
 * "music_loading" key of its DataCenter, where other code can read it.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.kids.choosemusic.widgets.MusicBoardWidget;

public final class KidsMusicBoardLoadingCallback implements LoadCallback {
   public final MusicBoardWidget widget;

   public KidsMusicBoardLoadingCallback(MusicBoardWidget widget) {
       this.widget = widget;
   }

   @Override
   public final void onLoad() {
      DataCenter dataCenter = this.widget.dataCenter;
      Boolean loading = false;
      dataCenter.putValue(loading, "music_loading");
   }
}
