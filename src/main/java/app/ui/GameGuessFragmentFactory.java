/*
 * Builds the game guess drawer fragment, giving it the container, tab info, a feed request factory
 * and an adapter provider reference bound to this factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.feed.drawerfeed.game.guess.GameGuessDrawerFeedFragment;

public final class GameGuessFragmentFactory implements DrawerFragmentFactory {
   @Override
   public final Fragment createFragment(ContainerInfo container, DrawerTabInfo tabInfo) {
      return new GameGuessDrawerFeedFragment(container, tabInfo, new FeedRequestFactory(this), new GameGuessAdapterProviderRef(this));
   }
}
