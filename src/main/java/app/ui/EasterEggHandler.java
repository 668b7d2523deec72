/*
 * Watches sent messages and, when a qualifying message replies to a message whose text contains a
 * configured keyword, starts an easter-egg animation. Only onMessageSent does any work. It looks
 * up the replied-to message through the IMessageAbility of the assem's scope and scans the configs
 * cached in CacheHolder2. The first config whose keyword matches fills an EasterEggAnimInfo. That
 * info is handed to a PlayEasterEggAnimTask launched in a new coroutine scope on the IO
 * dispatcher.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.components.easteregg.TakoEasterEggAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.easteregg.model.TakoEasterEggConfig;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/**
 * Implements the full message callback, but the added, updated and removed callbacks are empty.
 */
public final class EasterEggHandler implements SugMessageCallback {
   public final TakoEasterEggAssem assem;

   public EasterEggHandler(TakoEasterEggAssem assem) {
      this.assem = assem;
   }

   @Override
   public void onMessageAdded(Message message) {
   }

   @Override
   public void onMessageUpdated(Message message) {
   }

   @Override
   public void onMessageRemoved(Message message, int position, String reason, Map<String, String> params) {
   }

   @Override
   public void onMessageSent(Message message, int position, boolean fromHistory, String content, int sendType, String sugId, Extra extra, String enterFrom, String scene, Integer sugType, String requestId, PushMobParams mobParams, Map extraParams) {
      TakoEasterEggAssem eggAssem = this.assem;
      // Messages restored from history never start an animation; only live sends go further.
      if (!fromHistory) {
         int msgType = message.msgType;
         // Only message types 2 or 5 with sub type 6 pass; for example, type 5 with sub type 6
         // continues, while type 2 with sub type 1 stops here.
         if ((msgType == 2 || msgType == 5) && message.subType == 6) {
            // Without an IMessageAbility in the scope the reply message stays null, and the bot
            // check below ends the handler.
            IMessageAbility messageAbility = AbilityResolver.getAbility(AbilityResolver.getScope(eggAssem), IMessageAbility.class, null);
            Message replyMessage;
            if (messageAbility != null) {
               replyMessage = messageAbility.findMessageById(message.replyMsgId);
            } else {
               replyMessage = null;
            }

            List<TakoEasterEggConfig> cachedConfigs = CacheHolder2.configs;
            Long botId = message.botId;
            // The null check comes first because comparing with 1L unboxes botId; any bot id other
            // than exactly 1 ends the handler.
            if (replyMessage != null && botId != null && botId == 1L) {
               TakoMixFeed replyFeed = replyMessage.getMixFeed();
               String replyText;
               if (replyFeed != null) {
                  replyText = replyFeed.text;
               } else {
                  replyText = null;
               }

               String msgId = message.msgId;
               // The reply needs non-empty text, the sent message needs a non-empty id, and
               // messages in the card 1000 series are excluded.
               if (replyText != null && replyText.length() != 0 && msgId != null && msgId.length() != 0 && !TakoMessageKt.isCard1000Series(message)) {
                  List<TakoEasterEggConfig> configs = CacheHolder2.configs;
                  // A null or empty cached config list ends the handler before any matching is
                  // done.
                  if (configs != null && !configs.isEmpty()) {
                     EasterEggAnimInfo animInfo = new EasterEggAnimInfo(0);
                     List<TakoEasterEggConfig> candidates = CacheHolder2.configs;
                     if (candidates != null) {
                        Iterator<TakoEasterEggConfig> iterator = candidates.iterator();
                        TakoEasterEggConfig matched;
                        // pick the first config with a keyword contained in the reply text
                        configLoop:
                        while (true) {
                           if (!iterator.hasNext()) {
                              matched = null;
                              break;
                           }

                           matched = iterator.next();
                           // The keywords are the values of the config's names map, which must be
                           // a LinkedHashMap for this cast to succeed.
                           Iterable keywords = ((LinkedHashMap)matched.names).values();
                           // A config with no names cannot match and is passed over.
                           if (keywords instanceof Collection && ((Collection)keywords).isEmpty()) {
                              continue;
                           }

                           Iterator keywordIterator = keywords.iterator();
                           while (true) {
                              if (!keywordIterator.hasNext()) {
                                 // When all of a config's keywords fail, the scan moves on to the
                                 // next config; when every config fails, matched is set to null
                                 // above.
                                 continue configLoop;
                              }

                              String keyword = (String)keywordIterator.next();
                              // Empty keywords are ignored. Matching lowercases both strings with
                              // Locale.ROOT, so a reply "Happy Birthday!" matches the keyword
                              // "BIRTHDAY" because "happy birthday!" contains "birthday".
                              if (StringParser.isNotEmpty(keyword)) {
                                 Locale locale = Locale.ROOT;
                                 if (StringsKt.contains(replyText.toLowerCase(locale), keyword.toLowerCase(locale), false)) {
                                    // This break leaves only the keyword loop; the break after it
                                    // then leaves the config loop with matched still set.
                                    break;
                                 }
                              }
                           }

                           break;
                        }

                        if (matched != null) {
                           // The animation name is the names entry under "en", which is null when
                           // the config has no such key.
                           animInfo.name = (String)((LinkedHashMap)matched.names).get("en");
                           animInfo.sceneId = matched.sceneId;
                           TakoMixFeed sentFeed = message.getMixFeed();
                           String sentText;
                           if (sentFeed != null) {
                              sentText = sentFeed.text;
                           } else {
                              sentText = null;
                           }

                           Pattern emojiPattern = TakoEmojiPattern.PATTERN;
                           ArrayList<String> emojis = new ArrayList<>();
                           // The emoji is searched in the sent message's own text, not the reply.
                           // find runs once, so the list holds at most one match.
                           if (sentText != null && sentText.length() != 0) {
                              Matcher matcher = TakoEmojiPattern.PATTERN.matcher(sentText);
                              if (matcher.find()) {
                                 emojis.add(matcher.group());
                              }
                           }

                           String emoji = (String)CollectionExtensions.firstOrNull(emojis);
                           // When the sent text is empty or the pattern finds nothing, the
                           // config's defaultKeyword is used instead.
                           animInfo.keyword = emoji == null || emoji.length() == 0 ? matched.defaultKeyword : emoji;
                           animInfo.msgId = msgId;
                           MainDispatcher mainDispatcher = CoroutineDispatchers.MAIN;
                           // The handler returns right after launching and does not wait for the
                           // animation task.
                           CoroutineCreater.launch(CoroutineScopeFactory2.create(IoDispatcher.INSTANCE), null, null, new PlayEasterEggAnimTask(animInfo, null), 3);
                           return;
                        }

                        return;
                     }
                  }
               }
            }
         }
      }
   }
}
