/*
 * Builds the place anchor for a video. It returns null when the int flag is zero, when the video
 * is not eligible for anchor outflow, or when no POI struct resolves. Otherwise it builds a title
 * from the POI name and an optional suffix, uses a two-line layout when the first sub-tag has a
 * name, and pairs that layout with an outflow action that carries the callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.PoiAnchorInfo;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.aweme.poi.PoiSubTag;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PoiAnchorFactory {

   public static AdBindingState buildPoiAnchor(Aweme aweme, Function0 callback) {
      if (IntValueFlag.getIntValue() == 0) {
         return null;
      } else {
         SearchAnchorOutflow.INSTANCE.getClass();
         if (SearchAnchorOutflow.isEligible(aweme)) {
            PoiDataStruct poi = PoiRouter.INSTANCE.getPoiStruct(aweme);
            if (poi == null) {
               return null;
            } else {
               StringBuilder builder = new StringBuilder();
               builder.append(poi.getPoiName());
               PoiAnchorInfo videoAnchor = poi.getVideoAnchor();
               String suffix;
               if (videoAnchor != null) {
                  suffix = videoAnchor.getSuffix();
               } else {
                  suffix = null;
               }

               // A non-empty suffix is appended after a middle dot, so name Cafe with suffix 2 km
               // gives "Cafe · 2 km".
               if (suffix != null && suffix.length() != 0) {
                  builder.append(" \u00b7 ");
                  builder.append(suffix);
               }

               String title = builder.toString();
               String subTagName = null;
               videoAnchor = poi.getVideoAnchor();
               if (videoAnchor != null) {
                  List<PoiSubTag> subTags = videoAnchor.getSubTags();
                  if (subTags != null) {
                     PoiSubTag subTag = ListUtils17.firstOrNull(subTags);
                     if (subTag != null) {
                        subTagName = subTag.getName();
                     }
                  }
               }

               // A null or empty first sub-tag name falls back to the single-line title.
               return new AdBindingState(subTagName != null && subTagName.length() != 0 ? new TitleAndSubtitle(title, subTagName) : new SingleLineTitle(title), new AnchorOutflowAction(aweme, callback));

            }
         } else {
            return null;
         }
      }
   }

}
