/*
 * Converts an interaction source type into a GuideTrigger by asking
 * InteractionSourceTypeMatchStatusMap predicates in a fixed order and logging each input.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionSourceTypeMatchStatusMap;

public final class BattleRequestParser {
   public static final int DEFAULT_VALUE = 0;

   /**
    * A null input returns UNKNOWN without logging. Otherwise the first predicate that matches
    * decides the result, in the order auto-match JSB, then profile, then solo JSB, so a value
    * matching several returns the earliest. A value that matches none returns UNKNOWN.
    */
   public static GuideTrigger convertSourceType(Integer sourceType) {
      if (sourceType == null) {
         return GuideTrigger.UNKNOWN;
      } else {
         StringBuilder stringBuilder = StringBuilderUtils.obtain();
         stringBuilder.append("convert sourceType:");
         stringBuilder.append(sourceType);
         Logger20.info("SourceTypeMatchStatusConverter", StringBuilderUtils.build(stringBuilder));
         InteractionSourceTypeMatchStatusMap statusMap = InteractionSourceTypeMatchStatusMap.INSTANCE;
         if (statusMap.isAutoMatchInviterFromJsb(sourceType)) {
            return GuideTrigger.AUTO_MATCH_INVITER_FROM_JSB;
         } else if (statusMap.isInviterFromProfile(sourceType)) {
            return GuideTrigger.INVITER_FROM_PROFILE;
         } else {
            return statusMap.isSoloInviterFromJSB(sourceType) ? GuideTrigger.SOLO_INVITER_FROM_JSB : GuideTrigger.UNKNOWN;
         }
      }
   }
}
