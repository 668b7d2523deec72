/*
 * Fills a TakoBehaviorCollectData from search context captured at construction: the entered video
 * id, a search id, stream request parameters and chat analytics parameters. invoke runs as a
 * one-argument Kotlin callback and returns Unit. It reads the fields on each call and writes them
 * through the data object's setters.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.tako.router.model.TakoBehaviorCollectData;
import com.ss.android.ugc.aweme.tako.router.model.TakoStreamRequestExtParams;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AwemeSearchBehaviorCollector extends LambdaBase implements Function1 {
   public final Aweme aweme;
   public final String searchId;
   public final FeedParam2 feedParam;
   public final ValueBox<Long> idRef;
   public final Map<String, String> sendMessageMobParams;
   public final Map<String, String> streamExtraParams;
   public final Map<String, String> chatMobParams;
   
   public AwemeSearchBehaviorCollector(Aweme aweme, String searchId, FeedParam2 feedParam, ValueBox<Long> idRef, Map<String, String> sendMessageMobParams, Map<String, String> streamExtraParams, Map<String, String> chatMobParams) {
      super(1);
      this.aweme = aweme;
      this.searchId = searchId;
      this.feedParam = feedParam;
      this.idRef = idRef;
      this.sendMessageMobParams = sendMessageMobParams;
      this.streamExtraParams = streamExtraParams;
      this.chatMobParams = chatMobParams;
   }
   
   @Override
   public final Object invoke(Object o) {
      TakoBehaviorCollectData data = (TakoBehaviorCollectData)o;
      Aweme currentAweme = this.aweme;
      data.setEnterAwemeId(currentAweme != null ? currentAweme.getAid() : null);
      
      // The explicit searchId wins. The feed parameter's search id is used only when searchId is
      // null, and if both are missing the value is null.
      String enterSearchId = this.searchId;
      if (enterSearchId == null) {
         FeedParam2 param = this.feedParam;
         if (param != null) {
            enterSearchId = param.getSearchId();
         } else {
            enterSearchId = null;
         }
      }
      
      data.setEnterSearchId(enterSearchId);
      // The box is read at invocation, not at construction, so a value stored into it before
      // invoke runs is the one that is sent.
      Long idValue = this.idRef.element;
      LinkedHashMap<String, String> streamParams = new LinkedHashMap<>();
      // Entries go through TakoEntranceHelper.putNonEmptyEntries into a fresh insertion-ordered
      // map, not into the caller's map.
      TakoEntranceHelper.putNonEmptyEntries(streamParams, this.streamExtraParams);
      data.setStreamRequestExtParams(new TakoStreamRequestExtParams(null, idValue, null, streamParams));
      
      // Caller-supplied chat params are copied first, so the aweme_type and query entries written
      // below replace any keys of the same name.
      HashMap<String, String> chatParams = new LinkedHashMap<>();
      Map<String, String> extraChatParams = this.chatMobParams;
      if (extraChatParams != null) {
         chatParams.putAll(extraChatParams);
      }
      
      // Without an aweme the type is written as the string "null"
      chatParams.put("aweme_type", String.valueOf(currentAweme != null ? Integer.valueOf(currentAweme.getAwemeType()) : null));
      FeedParam2 param = this.feedParam;
      if (param != null) {
         String keyword = param.getSearchKeyword();
         // A null or empty keyword adds no query entry, which leaves any query from chatMobParams
         // in place.
         if (keyword != null && keyword.length() > 0) {
            chatParams.put("query", keyword);
         }
      }
      
      data.setChatMobParams(chatParams);
      data.setSendMessageMobParams(this.sendMessageMobParams);
      return Unit.INSTANCE;
   }
}
