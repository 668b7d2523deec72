/*
 * Forwards each call to the banner's contextProvider. PlaybookBannerView2 hands it to
 * LazyFactory2.create to back getContext.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlaybookBannerContextProvider extends LambdaBase implements Function0 {
   public final PlaybookBannerView2 banner;

   public PlaybookBannerContextProvider(PlaybookBannerView2 banner) {
      super(0);
      this.banner = banner;
   }

   @Override
   public final Object invoke() {
      return this.banner.contextProvider.invoke();
   }
}
