/*
 * Function1 wrapping a reference to GameESportFragmentFactory.createAdapterProvider; invoke
 * ignores the extra data and returns a new DefaultAdapterProvider each time.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ESportAdapterProviderRef extends FunctionReferenceBase implements Function1 {
   public ESportAdapterProviderRef(Object target) {
      super(1, target, GameESportFragmentFactory.class, "createAdapterProvider", "createAdapterProvider(Lcom/bytedance/android/feed/api/DrawerExtraData;)Lcom/bytedance/android/livesdk/feed/drawerfeed/base/BaseDrawerFeedLiveAdapterProvider;", 0);
   }

   @Override
   public final Object invoke(Object extraData) {
      return new DefaultAdapterProvider();
   }
}
