/*
 * Base for match analytics monitors built on EventBuilder11. Subclasses supply event names and
 * call addCommonParams to attach the linked users, the current anchor id and the gift service's
 * overload score. Static helpers add a match_type log name and measure competition message delay.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.livesdk.model.message.CompetitionMessage;
import com.bytedance.android.livesdkapi.message.BaseMessage;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMatchMonitor extends EventBuilder11 {
   public static void addMatchType(BaseMatchMonitor monitor, BizType3 matchType) {
      monitor.addParam(MatchTypeUtils.getMatchLogName(matchType), "match_type", true);
   }

   /**
    * Delay is receive time minus the message's create time, e.g. 1500 and 1200 give 300. Payloads
    * that are not CompetitionMessage give 0.
    */
   public static long getCompetitionDelay(CompetitionSession session) {
      Object payload = session.payload;
      if (payload instanceof CompetitionMessage) {
         BaseMessage message = (BaseMessage) payload;
         if (message != null) {
            return message.receiveTime - message.baseMessage.createTime;
         }
      }

      return 0L;
   }

   @Override
   public void addCommonParams() {
      List<MatchUser> linkedUsers = LiveInteractServices.getMultiHostService().getLinkedUserList(true);
      ArrayList<Long> uids = new ArrayList<>(CollectionUtils2.takeFirst(linkedUsers, 10));
      for (MatchUser user : linkedUsers) {
         uids.add(Long.valueOf(user.uid));
      }

      // linked_count is the size of the same uids list that is serialized into uid_list.
      this.addParam(AbsInfoSerializer.toJsonString(uids), "uid_list", true);
      this.addParam(uids.size(), "linked_count", true);
      this.addParam(CohostUtils.getOwnerUserId(), "current_anchor_id", true);
      this.addParam(ServiceLocator26.getService(IGiftService.class).getOverloadScoreRetriever().getScore(), "overload_score", true);
   }

   /**
    * Only CompetitionMessage payloads reach logChatMessage; any other payload is ignored.
    */
   public final void handleCompetitionMessage(CompetitionSession session) {
      Object payload = session.payload;
      if (payload instanceof CompetitionMessage) {
         BaseMessage2 message = (BaseMessage2) payload;
         if (message != null) {
            this.logChatMessage(message);
         }
      }

   }
}
