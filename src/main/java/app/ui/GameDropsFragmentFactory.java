/*
 * Builds the game drops drawer fragment, giving it the container, tab info, a drops request
 * factory and an adapter provider reference bound to this factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.feed.drawerfeed.game.drops.GameDropsDrawerFeedFragment;

public final class GameDropsFragmentFactory implements DrawerFragmentFactory {
   @Override
   public final Fragment createFragment(ContainerInfo container, DrawerTabInfo tabInfo) {
      return new GameDropsDrawerFeedFragment(container, tabInfo, new DropsFeedRequestFactory(this), new GameDropsAdapterProviderRef(this));
   }
}
