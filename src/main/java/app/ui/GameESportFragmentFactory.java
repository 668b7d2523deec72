/*
 * Builds the e-sport drawer fragment, giving it the container, tab info, an e-sport request
 * factory and an adapter provider reference bound to this factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.feed.drawerfeed.game.esport.GameESportDrawerFeedFragment;

public final class GameESportFragmentFactory implements DrawerFragmentFactory {
   @Override
   public final Fragment createFragment(ContainerInfo container, DrawerTabInfo tabInfo) {
      return new GameESportDrawerFeedFragment(container, tabInfo, new ESportFeedRequestFactory(this), new ESportAdapterProviderRef(this));
   }
}
