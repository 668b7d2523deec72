/*
 * Process-wide static state for the publish flow: page and entry details, the current feed item
 * id, and group ids for a finished publish. Two values also have persisted fallbacks in KevaImpl
 * repositories, the publish-finish group id and the record feed video id. Their getters fall back
 * to those stores when the static field is empty. Other fields are plain statics that are read and
 * written directly.
 */
package app.ui;

import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeSaaSExtKt;

public final class PublishSessionState {
   public static boolean enableTracking;
   public static String pageName;
   public static String pageTag;
   public static String enterFrom;
   public static String referrerAwemeId;
   public static String currentAwemeId;
   public static int enterMode;
   public static String defaultEmpty = "";
   public static String shootSource;
   public static String sourceTag;
   public static String groupKey;
   public static String publishFinishGroupId;
   public static String publishFinishGroupIdCache;

   public static String getSourceTag() {
      return sourceTag;
   }

   public static String getPublishGroupId() {
      return publishFinishGroupId;
   }

   public static String getGroupKey() {
      return groupKey;
   }

   public static int getEnterMode() {
      return enterMode;
   }

   public static String getPageName() {
      return pageName;
   }

   public static String getReferrerAwemeId() {
      return referrerAwemeId;
   }

   public static String getEnterFrom() {
      return enterFrom;
   }

   /**
    * A non-empty cached value wins. Otherwise the persisted value is read, with an empty string as
    * the default.
    */
   public static String getPublishFinishGroupId() {
      String cached = publishFinishGroupIdCache;
      if (cached != null && !cached.isEmpty()) {
         return publishFinishGroupIdCache;
      } else {
         return KevaImpl.getRepo("keva_publish_finish_from_group_id", 1)
               .getString("key_publish_finish_from_group_id", "");
      }
   }

   /**
    * Falls back to the stored video_id when the field is empty, then returns the id only if every
    * character is a digit. For example, "123" is returned unchanged, while "12a" gives "".
    */
   public static String resolveCurrentAwemeId() {
      String id = currentAwemeId;
      if (StringUtils3.isEmpty(id)) {
         id = KevaImpl.getRepo("start_record_feed_param", 1).getString("video_id", "");
      }
      // A null id gives an empty string.
      if (id != null) {
         for (char c : id.toCharArray()) {
            if (!Character.isDigit(c)) {
               return "";
            }
         }
         return id;
      }
      return "";
   }

   /**
    * Keeps at most the first seven comma-separated ids. For example, "a,b,c" stays "a,b,c", while
    * ten ids become the first seven. A split limit of 8 puts everything after the seventh comma
    * into an eighth part, which the loop drops. This sets the field read by getPublishGroupId, not
    * the cache read by getPublishFinishGroupId.
    */
   public static void setIdListCache(String csv) {
      StringBuilder sb = new StringBuilder();
      int i = 0;
      String[] parts = csv.split(",", 8);
      for (String part : parts) {
         i++;
         if (i == 1) {
            sb.append(part);
         } else if (i <= 7) {
            sb.append(",").append(part);
         } else {
            break;
         }
      }
      publishFinishGroupId = sb.toString();
   }

   /**
    * Updates the cache and persists the id, so getPublishFinishGroupId returns it now and, through
    * the store, after the static field is lost.
    */
   public static void setPublishFinishGroupId(String id) {
      publishFinishGroupIdCache = id;
      KevaImpl.getRepo("keva_publish_finish_from_group_id", 1)
            .storeString("key_publish_finish_from_group_id", id);
   }

   public static void setPageTag(String tag) {
      pageTag = tag;
   }

   /**
    * Ignores null, card and live items. For any other item it records the id and submits a
    * RecordFeedParamSaver on ExecutorHolder11's executor.
    */
   public static void setCurrentAwemeId(Aweme aweme) {
      if (aweme != null && !AwemeExtKt.isCard(aweme) && !AwemeSaaSExtKt.isLive(aweme)) {
         String awemeId = aweme.getAid();
         currentAwemeId = awemeId;
         ExecutorHolder11.getExecutor().submit(new RecordFeedParamSaver(awemeId));
      }
   }
}
