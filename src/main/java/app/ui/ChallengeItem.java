/*
 * Describes one entry of a hashtag challenge list: the challenge, its type, position, visibility,
 * ad data, source label, search flag and rank. fromSearchChallenge builds an entry from a search
 * result, fixing its type and choosing the source label.
 */
package app.ui;

import com.ss.android.ugc.aweme.challenge.recommend.model.RecommendHashTagData;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.shortvideo.AVSearchChallenge;

public final class ChallengeItem {
   public AVChallenge challenge;
   public int itemType;
   public int index;
   public boolean isVisible;
   public RecommendHashTagData.AdData adData;
   public String source;
   public boolean isFromSearch;
   public int rank;

   public static ChallengeItem fromSearchChallenge(AVSearchChallenge searchChallenge) {
      ChallengeItem item = new ChallengeItem();
      boolean isRecommend = searchChallenge.isRecommend;
      if (isRecommend) {
         // A recommended result with chaType 1 gets the history label; any other recommended
         // result gets the plain recommendation label.
         if (searchChallenge.challenge.chaType == 1) {
            item.source = "guide_history_recommendation";
         } else {
            item.source = "guide_recommendation";
         }
      } else {
         item.source = "search";
      }

      item.itemType = 2;
      item.challenge = searchChallenge.challenge;
      item.isFromSearch = isRecommend;
      return item;
   }
}
