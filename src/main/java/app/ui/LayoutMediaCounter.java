/*
 * A mapper that takes a list of LayoutItemMedia and returns a ValueTriple of photo, video and live
 * photo counts, in that order. Items of any other type are counted nowhere.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType;
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia;

import java.util.List;

public final class LayoutMediaCounter<T, R> implements ResultMapper4 {
   public static final LayoutMediaCounter INSTANCE = new LayoutMediaCounter<>();

   // Counts photos, videos and live photos in the layout media list.
   @Override
   public final Object apply(Object o) {
      // The cast is unchecked: a non-list input fails here, and a null list fails when the first
      // loop starts.
      List<LayoutItemMedia> list = (List<LayoutItemMedia>) o;
      int photoCount = 0;
      for (LayoutItemMedia media : list) {
         // The count rises only on a match. Past Integer.MAX_VALUE the count wraps negative, which
         // calls CollectionErrors.throwCountOverflow. Example: [PHOTO, VIDEO, PHOTO] gives (2, 1,
         // 0) after three passes over the list.
         if (media.mediaType == LayoutMediaType.PHOTO && ++photoCount < 0) {
            CollectionErrors.throwCountOverflow();
         }
      }

      int videoCount = 0;
      for (LayoutItemMedia media : list) {
         if (media.mediaType == LayoutMediaType.VIDEO && ++videoCount < 0) {
            CollectionErrors.throwCountOverflow();
         }
      }

      int livePhotoCount = 0;
      for (LayoutItemMedia media : list) {
         if (media.mediaType == LayoutMediaType.LIVE_PHOTO && ++livePhotoCount < 0) {
            CollectionErrors.throwCountOverflow();
         }
      }

      return new ValueTriple<>(photoCount, videoCount, livePhotoCount);
   }
}
