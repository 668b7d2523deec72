/*
 * Converts between numeric sticker source codes and their names, and builds related data. Codes 1
 * to 4 map to giphy, tenor, ai_sticker and aimoji in both directions. toParamMap also treats code
 * 0 as giphy and adds the sticker id. toGiphyInfo builds an IMGiphyInfo from a
 * typing-recommendation sticker.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo;
import com.ss.android.ugc.aweme.im.common.model.IMTypingRecommendationImageInfo;
import com.ss.android.ugc.aweme.im.common.model.IMTypingRecommendationStickerInfo;

import java.util.Map;

import kotlin.Pair;

public final class GiphyInfoMapper {
   public static final Map<String, String> toParamMap(IMGiphyInfo info) {
      int source = info.getSource();
      String sourceName;
      // Codes 0 and 1 both become giphy here, while getSourceName maps 0 to null. Any code outside
      // 0 to 4 makes the method return null instead of a map.
      if (source != 0 && source != 1) {
         if (source != 2) {
            if (source != 3) {
               if (source != 4) {
                  return null;
               }
               sourceName = "aimoji";
            } else {
               sourceName = "ai_sticker";
            }
         } else {
            sourceName = "tenor";
         }
      } else {
         sourceName = "giphy";
      }

      // The map is mutable so that the sticker id can be added below.
      Map params = MapUtils.mutableMapOf(new Pair<>("a:src", sourceName));
      IMTypingRecommendationStickerInfo stickerInfo = info.getTypingRecommendationStickerInfo();
      Long stickerIdLong;
      String stickerId;
      // Missing sticker info or a missing numeric id both fall back to the string "0".
      if (stickerInfo == null
            || (stickerIdLong = stickerInfo.getStickerIdLong()) == null
            || (stickerId = stickerIdLong.toString()) == null) {
         stickerId = "0";
      }

      params.put("a:int_sticker_id", stickerId);
      return params;
   }

   public static final String getSourceName(int source) {
      String name;
      if (source != 1) {
         if (source != 2) {
            if (source != 3) {
               if (source != 4) {
                  name = null;
               } else {
                  name = "aimoji";
               }
            } else {
               name = "ai_sticker";
            }
         } else {
            name = "tenor";
         }
      } else {
         name = "giphy";
      }

      return name;
   }

   public static final Integer getSourceType(String name) {
      // A name outside the four known ones returns null, and a null name throws from the string
      // switch.
      switch (name) {
         case "aimoji":
            return 4;
         case "giphy":
            return 1;
         case "tenor":
            return 2;
         case "ai_sticker":
            return 3;
         default:
            break;
      }

      return null;
   }

   public static final IMGiphyInfo toGiphyInfo(IMTypingRecommendationStickerInfo info) {
      String stickerId = info.getStickerId();
      // The normal image is fetched again for each field. url, width, height and type are each
      // null when it is absent, while a missing sticker type becomes 0.
      IMTypingRecommendationImageInfo image = info.getNormalImage();
      String url = image != null ? image.getUrl() : null;
      image = info.getNormalImage();
      Integer width = image != null ? image.getWidth() : null;
      image = info.getNormalImage();
      Integer height = image != null ? image.getHeight() : null;
      String title = info.getTitle();
      image = info.getNormalImage();
      String type = image != null ? image.getType() : null;
      Integer stickerType = info.getStickerType();
      int stickerTypeValue;
      if (stickerType != null) {
         stickerTypeValue = stickerType.intValue();
      } else {
         stickerTypeValue = 0;
      }

      // The boolean argument is fixed at false, and the source info object is kept as the last
      // argument.
      return new IMGiphyInfo(stickerId, url, width, height, type, title, false, stickerTypeValue, info);
   }
}
