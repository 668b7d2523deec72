/*
 * One-argument action that takes a list of images and sends a message-send report through
 * TikbotMobReporter. The constructor captures a parameter map, message data, the message ability,
 * ask info, suggestion and generation types and optional extra and mob parameter maps. invoke
 * writes message, image, memory and interaction keys into $paramsMap in place, so the map passed
 * to the constructor is changed and existing keys are overwritten. It then derives mode and
 * sub_mode and chooses which mob parameters to pass to reportSendMessage.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo;
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.MessageAbilityImpl;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageSugReportFunction extends LambdaBase implements Function1 {

   public final String $fallbackSubMode;
   public final Map<String, String> $extraParams;
   public final int $generationType;
   public final TakoEditAskInfo $editAskInfo;
   public final String $messageContent;
   public final MessageAbilityImpl $messageAbility;
   public final String $messageId;
   public final Map<String, String> $mobParams;
   public final Map<String, String> $paramsMap;
   public final TakoReferenceAskInfo $referenceAskInfo;
   public final int $sugType;

   public ImageSugReportFunction(ParamMap $paramsMap, String $messageContent, String $messageId, MessageAbilityImpl $messageAbility, TakoReferenceAskInfo $referenceAskInfo, TakoEditAskInfo $editAskInfo, int $sugType, String $fallbackSubMode, int $generationType, Map $extraParams, Map $mobParams) {
      super(1);
      this.$paramsMap = $paramsMap;
      this.$messageContent = $messageContent;
      this.$messageId = $messageId;
      this.$messageAbility = $messageAbility;
      this.$referenceAskInfo = $referenceAskInfo;
      this.$editAskInfo = $editAskInfo;
      this.$sugType = $sugType;
      this.$fallbackSubMode = $fallbackSubMode;
      this.$generationType = $generationType;
      this.$extraParams = $extraParams;
      this.$mobParams = $mobParams;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a List; image_count is its size as a string, so an empty list reports
      // "0".
      List images = (List) value;
      this.$paramsMap.put("message_content", this.$messageContent);
      this.$paramsMap.put("message_id", this.$messageId);
      this.$paramsMap.put("image_info", PicItemUtils.imageInfo(images));
      this.$paramsMap.put("image_count", String.valueOf(images.size()));
      TakoWebHelper webHelper = TakoWebHelper.INSTANCE;
      // Entity id and type come from the ability's current conversation; with no conversation both
      // stay null and reach getSettingStatus as null.
      TakoConversationManager conversation = this.$messageAbility.state.conversation;
      Map mobParams = null;
      Long entityId;
      if (conversation != null) {
         entityId = Long.valueOf(conversation.entityId);
      } else {
         entityId = null;
      }

      TakoConversationManager currentConversation = this.$messageAbility.state.conversation;
      Integer entityType;
      if (currentConversation != null) {
         entityType = Integer.valueOf(currentConversation.entityType);
      } else {
         entityType = null;
      }

      webHelper.getClass();
      String settingStatus = TakoWebHelper.getSettingStatus(entityType, entityId);
      // is_memory is only written when getSettingStatus returns a value; otherwise any is_memory
      // already in the map is left untouched.
      if (settingStatus != null) {
         this.$paramsMap.put("is_memory", settingStatus);
      }

      MessageAbilityImpl messageAbility = this.$messageAbility;
      // The current interaction_type is read before it is replaced, because buildInteractionType
      // combines it with the reference and edit ask info.
      String interactionType = this.$paramsMap.get("interaction_type");
      messageAbility.getClass();
      this.$paramsMap.put("interaction_type", MessageAbilityImpl.buildInteractionType(interactionType, this.$referenceAskInfo, this.$editAskInfo));
      // sub_mode comes from the label for $sugType; when there is none the fallback is used and an
      // empty fallback becomes null, so $fallbackSubMode must be non-null whenever no label
      // exists.
      String subMode = TakoSkillLabelUtil.labelForType(this.$sugType);
      if (subMode == null) {
         subMode = this.$fallbackSubMode;
         if (subMode.length() == 0) {
            subMode = null;
         }
      }

      String mode;
      // Suggestion type 6001 sets mode to image_to_video whatever $generationType is; any other
      // type derives the mode from the generation type.
      if (this.$sugType == 6001) {
         mode = "image_to_video";
      } else {
         mode = MessageHelper.modeOf(Integer.valueOf(this.$generationType));
      }

      TikbotMobReporter reporter = TikbotMobReporter.INSTANCE;
      Map modeParams;
      // mode and sub_mode are added on top of $extraParams only when it is non-null; with null
      // extra params an empty map is passed, so neither key is in modeParams.
      if (this.$extraParams != null) {
         modeParams = MapsKt.plus(this.$extraParams, MapsKt.mapOf(new Pair<>("mode", mode), new Pair<>("sub_mode", subMode)));
      } else {
         modeParams = MapsKt.emptyMap();
      }

      // Explicit $mobParams take precedence; when they are null the mob params are merged from the
      // ability's enter params, and with no enter params null is passed on.
      if (this.$mobParams == null) {
         TakoEnterParams enterParams = this.$messageAbility.enterParams;
         if (enterParams != null) {
            mobParams = TakoParamsUtil.mergeMobParams(enterParams, false);
         }
      } else {
         mobParams = this.$mobParams;
      }

      reporter.getClass();
      TikbotMobReporter.reportSendMessage(modeParams, this.$paramsMap, mobParams);
      return Unit.INSTANCE;
   }
}
