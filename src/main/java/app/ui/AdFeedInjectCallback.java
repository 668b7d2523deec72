/*
 * Handles the result of a profile ad request. On success it records paging state on the shared
 * service and collects creative ids. It then splices each returned ad into the profile feed right
 * after the item named by the ad's previousItemId. On failure it only clears the loading flag and
 * records the requested position. After any non-null result it posts a TalentAdListEvent with the
 * feed's current items.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.commercialize.profile.talent.TalentAdRevenueShareServiceImpl;
import com.ss.android.ugc.aweme.commercialize.profile.talent.model.ProfileAdData;
import com.ss.android.ugc.aweme.commercialize.profile.talent.model.ProfileTalentShareAdResult;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdFeedInjectCallback implements ResultCallback89 {
   /**
    * Declared as the interface, but the constructor only takes a ProfileFeedTarget, which
    * onSuccess relies on when it casts back.
    */
   public final AdFeedTarget target;
   public final TalentAdRevenueShareServiceImpl service;
   /**
    * Request position, written to the service's requestedIndex and, on success, also to
    * loadedIndex.
    */
   public final int position;

   public AdFeedInjectCallback(TalentAdRevenueShareServiceImpl service, ProfileFeedTarget target, int position) {
      this.service = service;
      this.target = target;
      this.position = position;
   }

   @Override
   public final void onFailure(Throwable error) {
      // A failure records the position as requested but leaves loadedIndex untouched, so only
      // successful results advance it.
      TalentAdRevenueShareServiceImpl service = this.service;
      service.requestedIndex = this.position;
      service.isLoading = false;
   }

   @Override
   public final void onSuccess(Object data) {
      ProfileTalentShareAdResult result = (ProfileTalentShareAdResult)data;
      TalentAdRevenueShareServiceImpl service = this.service;
      // Loading is cleared even for a null result; in that case no index, gap or feed change
      // happens and no event is posted.
      service.isLoading = false;
      if (result != null) {
         service.loadedIndex = service.requestedIndex = this.position;
         service.adGap = result.adGap;
         List<ProfileAdData> profileAds = result.profileAds;
         if (profileAds != null) {
            Iterator<ProfileAdData> adIterator = profileAds.iterator();

            while(adIterator.hasNext()) {
               ProfileAdData adData = adIterator.next();
               if (adData != null) {
                  Aweme aweme = adData.aweme;
                  if (aweme != null) {
                     CommonAdData rawAd = aweme.getAwemeRawAd();
                     if (rawAd != null) {
                        // A creative id is added for every ad that has raw ad data, whether or not
                        // that ad is inserted into the feed below.
                        service.creativeIds.add(rawAd.getCreativeIdStr());
                     }
                  }
               }
            }
         }
      }

      ProfileFeedTarget target = (ProfileFeedTarget)this.target;
      if (result != null) {
         BaseModel feed = target.feed;
         List<ProfileAdData> profileAds = result.profileAds;
         // A merge needs both ads and existing feed items; without them the item list stays as it
         // is, but the event below is still posted.
         if (profileAds != null && !profileAds.isEmpty() && ((FeedItemList)feed.mData).getItems() != null && !((FeedItemList)feed.mData).getItems().isEmpty()) {
            ArrayList<Aweme> items = new ArrayList<>();

            feedLoop:
            for(int index = 0; index < ((FeedItemList)feed.mData).getItems().size(); ++index) {
               Aweme aweme = ListProtector.get(((FeedItemList)feed.mData).getItems(), index);
               items.add(aweme);
               // Null feed items are kept in place but never get an ad after them.
               if (aweme != null && !profileAds.isEmpty()) {
                  Iterator<ProfileAdData> iterator = profileAds.iterator();

                  // Find the first ad that is meant to follow this item.
                  ProfileAdData adData;
                  // Null ads and ads with an empty previousItemId are passed over; if no ad
                  // matches the item's aid, continue feedLoop moves to the next item without
                  // inserting.
                  do {
                     if (!iterator.hasNext()) {
                        continue feedLoop;
                     }

                     adData = iterator.next();
                  } while(adData == null || TextUtils.isEmpty(adData.previousItemId) || !adData.previousItemId.equals(aweme.getAid()));

                  Aweme adAweme = adData.aweme;
                  // A matching ad that carries no item of its own inserts nothing.
                  if (adAweme != null) {
                     // Skip the insertion when the next item is already an ad.
                     if (index + 1 < ((FeedItemList)feed.mData).getItems().size()) {
                        Aweme nextAweme = ListProtector.get(((FeedItemList)feed.mData).getItems(), index + 1);
                        if (nextAweme != null && nextAweme.isAd()) {
                           // This continue advances the outer for loop. The check reads the
                           // original list, so the last feed item never blocks an insertion.
                           continue;
                        }
                     }

                     // The prepared object returned by IAwemeService.prepareAweme is inserted, not
                     // the raw ad item.
                     items.add(ServiceManager.get().getService(IAwemeService.class).prepareAweme(adAweme));
                  }
               }
            }

            ((FeedItemList)feed.mData).setItems(items);
         }

         // Reads the items back from the feed model, so subscribers see the merged list whenever a
         // merge replaced it.
         EventBus.post(new TalentAdListEvent(((FeedItemList)target.feed.mData).getItems()));
      }
   }
}
