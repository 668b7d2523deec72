/*
 * Resets the kids sticker music widget's loading state when a load completes, by putting a false
 * value under "music_loading" in the DataCenter that the widget holds.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.kids.choosemusic.widgets.StickerMusicWidget;

public final class KidsStickerMusicLoadingCallback implements LoadCallback {
   public final StickerMusicWidget widget;

   public KidsStickerMusicLoadingCallback(StickerMusicWidget widget) {
       this.widget = widget;
   }

   @Override
   public final void onLoad() {
      DataCenter dataCenter = this.widget.dataCenter;
      Boolean loading = false;
      dataCenter.putValue(loading, "music_loading");
   }
}
