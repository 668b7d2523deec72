/*
 * Ends the loading state of the kids challenge music widget: on load it stores false under
 * "music_loading" in that widget's DataCenter, which is shared through the widget reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.kids.choosemusic.widgets.ChallengeMusicWidget;

public final class KidsChallengeMusicLoadingCallback implements LoadCallback {
   public final ChallengeMusicWidget widget;

   public KidsChallengeMusicLoadingCallback(ChallengeMusicWidget widget) {
       this.widget = widget;
   }

   @Override
   public final void onLoad() {
      DataCenter dataCenter = this.widget.dataCenter;
      Boolean loading = false;
      dataCenter.putValue(loading, "music_loading");
   }
}
