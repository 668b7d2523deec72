/*
 * Alpha-player action for the bot creation guide. On start it marks the guide's alpha view as
 * attached, hides the static image and shows the player view. On end it stops playback for the
 * same data source.
 */
package app.ui;

import android.widget.ImageView;

import com.ss.android.ugc.aweme.im.ai.impl.smartreply.creation.IMBotCreateGuideAssem;
import com.ss.android.ugc.aweme.live.alphaplayer.listener.AlphaPlayerAction;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;

public final class GuideAnimationAction implements AlphaPlayerAction {

   public final IMBotCreateGuideAssem guideAssem;
   public final AlphaVideoView playerView;
   public final DataSource dataSource;

    public GuideAnimationAction(
       IMBotCreateGuideAssem guideAssem,
       AlphaVideoView playerView,
       DataSource dataSource
   ) {
       this.guideAssem = guideAssem;
       this.playerView = playerView;
       this.dataSource = dataSource;
   }

   @Override
   public void startAction() {
       // The flag is set on the guide assem before the views are swapped.
       guideAssem.alphaViewAttached = true;
       ImageView imageView = guideAssem.imageView;
       // The image may be absent; in that case only the player view is shown.
       if (imageView != null) {
           ViewVisibilityUtils.hide(imageView);
       }
       ViewVisibilityUtils.show(playerView);
   }

   /**
    * Video size changes are ignored.
    */
   @Override
   public void onVideoSizeChange(int p1, int p2, DataSource.ScaleType scaleType) {
   }

   @Override
   public void endAction() {
       // Stops the player with the data source given at construction.
       playerView.stopPlayer(dataSource, false);
   }
}
