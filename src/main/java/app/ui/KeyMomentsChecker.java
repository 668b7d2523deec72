/*
 * Decides whether a video qualifies for key moments. It requires a non-null video, a search intent
 * above DEFAULT, a first big thumbnail with at least one image URL, and four or more key moments
 * in the search info.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BigThumb;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.KeyMoments;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchAwemeInfo;

import java.util.List;

public final class KeyMomentsChecker {
   public static final int DEFAULT_INT = 0;

   public static boolean hasKeyMoments(SearchAwemeInfo info, Aweme aweme) {
      if (aweme == null) {
         return false;
      } else {
         KeyFrameIntent.Companion.getClass();

         if (!SearchIntentUtils.hasIntent(info)) return false;

         Video video = aweme.getVideo();
         List<BigThumb> bigThumbs;
         BigThumb thumb;
         List<String> imgUrls;
         // Any null link in this chain, or an empty URL list, makes hasThumbs false; only the
         // first BigThumb is examined.
         boolean hasThumbs = video != null && (bigThumbs = video.getBigThumbs()) != null
               && (thumb = ListUtils17.firstOrNull(bigThumbs)) != null
               && (imgUrls = thumb.getImgUrls()) != null && !imgUrls.isEmpty();

         KeyMoments keyMomentList;
         List<SearchKeyFramePoint> moments;
         int momentCount;
         if (info != null && (keyMomentList = info.getKeyMomentList()) != null
               && (moments = keyMomentList.getMoments()) != null) {
            momentCount = moments.size();
         } else {
            // Missing info, list or moments counts as zero, so the threshold fails; three moments
            // would also fail.
            momentCount = 0;
         }

         // Requires a thumbnail strip and at least four key moments.
         return hasThumbs && momentCount >= 4;
      }
   }
}
