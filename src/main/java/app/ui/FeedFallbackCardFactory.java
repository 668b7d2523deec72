/*
 * Chooses a native fallback card for a feed item: only card type 27 yields one, created by the
 * IEcSearchFeedCardService obtained through ServiceManager, while every other type, and a null
 * type, gives null.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feedcard.IEcSearchFeedCardService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.feed.platform.cardinsert.IFeedLynxFallbackNativeCard;

import java.util.ArrayList;
import java.util.List;

public final class FeedFallbackCardFactory {
   public static final FeedFallbackCardFactory INSTANCE = new FeedFallbackCardFactory();
   public static final List<String> cardTags = new ArrayList<>();

   public static IFeedLynxFallbackNativeCard createFallbackCard(Aweme aweme, ViewGroup container, Integer cardType) {
      IFeedLynxFallbackNativeCard card;
      // The null check comes first, so an absent type returns null instead of failing on unboxing.
      if (cardType != null && cardType.intValue() == 27) {
         card = ServiceManager.get().getService(IEcSearchFeedCardService.class).createFallbackNativeCard(container, aweme);
      } else {
         card = null;
      }

      return card;
   }
}
