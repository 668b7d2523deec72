/*
 * Function1 wrapping a reference to GameGuessFragmentFactory.createAdapterProvider; invoke casts
 * its argument to DrawerTabInfo and returns a new AlternateDrawerAdapterProvider for that tab, so
 * any other argument type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class GameGuessAdapterProviderRef extends FunctionReferenceBase implements Function1 {
   public GameGuessAdapterProviderRef(Object target) {
      super(1, target, GameGuessFragmentFactory.class, "createAdapterProvider", "createAdapterProvider(Lcom/bytedance/android/feed/api/DrawerExtraData;)Lcom/bytedance/android/livesdk/feed/drawerfeed/base/BaseDrawerFeedLiveAdapterProvider;", 0);
   }

   @Override
   public final Object invoke(Object extraData) {
      DrawerTabInfo tabInfo = (DrawerTabInfo)extraData;
      return new AlternateDrawerAdapterProvider(tabInfo);
   }
}
