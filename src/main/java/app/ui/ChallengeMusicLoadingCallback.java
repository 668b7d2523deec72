/*
 * When its load event fires, clears the widget's loading flag by writing false under the
 * "music_loading" key of the widget's DataCenter, so code that reads that key sees loading as
 * over.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.choosemusic.widgets.ChallengeMusicWidget;

public final class ChallengeMusicLoadingCallback implements LoadListener {
   public final ChallengeMusicWidget widget;

   public ChallengeMusicLoadingCallback(ChallengeMusicWidget widget) {
       this.widget = widget;
   }

   @Override
   public final void onLoad() {
      DataCenter dataCenter = this.widget.dataCenter;
      Boolean loading = false;
      dataCenter.putValue(loading, "music_loading");
   }
}
