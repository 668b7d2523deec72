/*
 * Asks the radio widget for more picks at most once while its loadMoreRequested flag stays set:
 * the first call sets the flag and writes true under should_load_more_pick in the widget's
 * DataCenter, and later calls do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.kids.choosemusic.widgets.MusicRadioWidget;

public final class MusicRadioLoadMoreTrigger {
   public final MusicRadioWidget widget;

   public MusicRadioLoadMoreTrigger(MusicRadioWidget widget) {
       this.widget = widget;
   }

   public final void loadMore() {
      MusicRadioWidget radioWidget = this.widget;
      if (!radioWidget.loadMoreRequested) {
         radioWidget.loadMoreRequested = true;
         DataCenter dataCenter = radioWidget.dataCenter;
         Boolean loadMore = true;
         dataCenter.putValue(loadMore, "should_load_more_pick");
      }
   }
}
