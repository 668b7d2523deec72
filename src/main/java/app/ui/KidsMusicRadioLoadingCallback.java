/*
 * Load callback for the kids radio widget that, once called, writes false to the "music_loading"
 * entry of the widget's DataCenter to signal that loading has finished.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.kids.choosemusic.widgets.MusicRadioWidget;

public final class KidsMusicRadioLoadingCallback implements LoadCallback {
   public final MusicRadioWidget widget;

   public KidsMusicRadioLoadingCallback(MusicRadioWidget widget) {
       this.widget = widget;
   }

   @Override
   public final void onLoad() {
      DataCenter dataCenter = this.widget.dataCenter;
      Boolean loading = false;
      dataCenter.putValue(loading, "music_loading");
   }
}
