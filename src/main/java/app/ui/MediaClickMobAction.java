/*
 * Handles the "mediaClickMob" template action by reporting a media card click. It reads
 * card_content_id, card_type and extra_params from the params, passing each value through
 * actionContext.resolveValue. Session fields come from the ITakoContextAbility signal state, and
 * message fields come from the TakoCardAbility of the template context. All of these go to
 * TakoMobReporter.reportMediaCardClick. The callback argument is never invoked here.
 */
package app.ui;

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MediaClickMobAction implements ActionHandler6 {
   @Override
   public String getName() {
      return "mediaClickMob";
   }

   @Override
   public void handle(Map<String, ? extends Object> params, ActionContext2 actionContext, Map<String, ? extends Object> extras, ActionCallback3 callback) {
      NimbleTemplateContext templateContext = actionContext.getTemplateContext();
      Integer mixCardType = null;
      // The card ability may be absent; every message-derived field below then falls back to an
      // empty string or null.
      TakoCardAbility cardAbility = AbilityResolver.getAbility(templateContext, TakoCardAbility.class, null);
      Object rawContentId;
      Object contentIdValue;
      // A parameter is resolved only when its key maps to a non-null value.
      if (params != null && (rawContentId = params.get("card_content_id")) != null) {
         contentIdValue = actionContext.resolveValue(rawContentId);
      } else {
         contentIdValue = null;
      }

      String cardContentId;
      // Any resolved value that is not a String gives the default; for example, a content id that
      // resolves to the Integer 42 is reported as "none".
      if (!(contentIdValue instanceof String) || (cardContentId = (String)contentIdValue) == null) {
         cardContentId = "none";
      }

      Object rawCardType;
      Object cardTypeValue;
      if (params != null && (rawCardType = params.get("card_type")) != null) {
         cardTypeValue = actionContext.resolveValue(rawCardType);
      } else {
         cardTypeValue = null;
      }

      String cardTypeName;
      if (!(cardTypeValue instanceof String) || (cardTypeName = (String)cardTypeValue) == null) {
         cardTypeName = "nimble";
      }

      // The LinkedHashMap keeps the extras in the order the source map yields them.
      HashMap<String, String> extraParams = new LinkedHashMap<>();
      Object rawExtraParams;
      Object extraParamsValue;
      if (params != null && (rawExtraParams = params.get("extra_params")) != null) {
         extraParamsValue = actionContext.resolveValue(rawExtraParams);
      } else {
         extraParamsValue = null;
      }

      // Entries whose raw or resolved value is null are dropped. Keys are converted with
      // String.valueOf and values with toString, so a value that resolves to the number 3 is
      // stored as "3".
      if (extraParamsValue instanceof Map) {
         Map extraMap = (Map)extraParamsValue;
         if (extraMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>)extraMap.entrySet()) {
               Object key = entry.getKey();
               Object value = entry.getValue();
               if (value != null) {
                  Object resolved = actionContext.resolveValue(value);
                  if (resolved != null) {
                     extraParams.put(String.valueOf(key), resolved.toString());
                  }
               }
            }
         }
      }

      ITakoContextAbility contextAbility = AbilityResolver.getAbility(actionContext.getTemplateContext(), ITakoContextAbility.class, null);
      // Nothing is reported unless the context ability, its signal state and the current session
      // state are all non-null.
      if (contextAbility != null) {
         StateHolderBase<TakoSessionState2> signalState = contextAbility.getSignalState();
         if (signalState != null) {
            TakoSessionState2 sessionState = signalState.getValue();
            if (sessionState != null) {
               TakoMobReporter reporter = TakoMobReporter.INSTANCE;
               String enterFrom = sessionState.enterFrom;
               // Null session strings are passed to the reporter as empty strings rather than
               // null.
               if (enterFrom == null) {
                  enterFrom = "";
               }

               String chatId = sessionState.chatId;
               if (chatId == null) {
                  chatId = "";
               }

               String conversationId = sessionState.conversationId;
               if (conversationId == null) {
                  conversationId = "";
               }

               Message uuidMessage;
               String uuid;
               // The uuid is an empty string when there is no ability, no message, or no uuid on
               // the message.
               if (cardAbility == null || (uuidMessage = cardAbility.getMessage()) == null || (uuid = uuidMessage.uuid) == null) {
                  uuid = "";
               }

               Message botMessage;
               Long botIdValue;
               if (cardAbility != null && (botMessage = cardAbility.getMessage()) != null) {
                  botIdValue = botMessage.botId;
               } else {
                  botIdValue = null;
               }

               // String.valueOf on a null Long yields the four-character string "null", not an
               // empty string.
               String botId = String.valueOf(botIdValue);
               Message actionMessage;
               Long actionId;
               if (cardAbility != null && (actionMessage = cardAbility.getMessage()) != null) {
                  actionId = actionMessage.actionId;
               } else {
                  actionId = null;
               }

               String subSessionId;
               if (cardAbility != null) {
                  Message sessionMessage = cardAbility.getMessage();
                  if (sessionMessage != null) {
                     subSessionId = sessionMessage.subSessionId;
                  } else {
                     subSessionId = null;
                  }
               } else {
                  subSessionId = null;
               }

               String chatSource = sessionState.chatSource;
               // The max line count is sent as a decimal string, or null when there is no card
               // ability.
               String maxLines = cardAbility != null ? Integer.valueOf(cardAbility.getMaxLines()).toString() : null;
               // mixCardType stays null unless the message has a mix feed, and the reporter
               // receives it only after conversion by ValidMessageTypes.toCardType.
               if (cardAbility != null) {
                  Message feedMessage = cardAbility.getMessage();
                  if (feedMessage != null) {
                     TakoMixFeed mixFeed = feedMessage.getMixFeed();
                     if (mixFeed != null) {
                        mixCardType = mixFeed.cardType;
                     }
                  }
               }

               // the last argument is the bitmask of defaulted parameters
               TakoMobReporter.reportMediaCardClick(reporter, enterFrom, chatId, uuid, conversationId, botId, actionId, subSessionId, chatSource, cardTypeName, cardContentId, maxLines, null, ValidMessageTypes.toCardType(mixCardType), null, null, null, null, null, null, null, null, null, extraParams, 8382464);
            }
         }
      }

   }
}
