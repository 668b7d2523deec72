/*
 * Extracts and tags the content of explore insert cards. chatGroupsOf and customTopicsOf accept a
 * struct only when its status is success, its type matches and its card is present, and they keep
 * just the entries whose required fields are non-null. The two list methods flatten those results
 * over many structs. attachRequestInfo copies a request id and log bean onto each struct, its
 * cards and every entry inside them.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreCardInsertResultStruct;
import com.ss.android.ugc.aweme.explore.data.ExploreChatGroupInsertCard;
import com.ss.android.ugc.aweme.explore.data.ExploreChatGroupStruct;
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicStruct;
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicsInsertCard;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.ArrayList;
import java.util.List;

public final class ExploreInsertCardUtils {

   /**
    * Returns the shared ImmutableEmptyList for any struct that fails a check, so callers must not
    * add to the result. A matching struct gets a new mutable list of the groups with a non-null
    * group id: groups with ids 5, null and 7 yield two entries.
    */
   public static List chatGroupsOf(ExploreCardInsertResultStruct struct) {
      if (struct.getCardStatus() == ExploreInsertCardStatus.EXPLORE_INSERT_CARD_STATUS_TYPE_SUCCESS
            && struct.getCardType() == ExploreInsertCardType.EXPLORE_INSERT_CARD_TYPE_CHAT_GROUP
            && struct.getChatGroupCard() != null) {
         List<ExploreChatGroupStruct> chatGroups = struct.getChatGroupCard().getExploreChatGroups();
         ArrayList result = new ArrayList<>();

         for (ExploreChatGroupStruct chatGroup : chatGroups) {
            if (chatGroup.getGroupId() != null) {
               result.add(chatGroup);
            }
         }

         return result;
      } else {
         return ImmutableEmptyList.INSTANCE;
      }
   }

   /**
    * Same pattern for custom topics, except both topic id and topic name must be non-null, so a
    * topic with an id but no name is dropped.
    */
   public static List customTopicsOf(ExploreCardInsertResultStruct struct) {
      if (struct.getCardStatus() == ExploreInsertCardStatus.EXPLORE_INSERT_CARD_STATUS_TYPE_SUCCESS
            && struct.getCardType() == ExploreInsertCardType.EXPLORE_INSERT_CARD_TYPE_CUSTOMTOPICS
            && struct.getUserCustomTopicsCard() != null) {
         List<ExploreCustomTopicStruct> customTopics = struct.getUserCustomTopicsCard().getExploreCustomTopics();
         ArrayList result = new ArrayList<>();

         for (ExploreCustomTopicStruct topic : customTopics) {
            if (topic.getTopicId() != null && topic.getTopicName() != null) {
               result.add(topic);
            }
         }

         return result;
      } else {
         return ImmutableEmptyList.INSTANCE;
      }
   }

   /**
    * Concatenates the valid custom topics of every struct in input order, while structs of other
    * types or statuses contribute nothing.
    */
   public static List collectCustomTopics(List structs) {
      ArrayList result = new ArrayList<>();

      // The list is cast unchecked, so an element that is not an ExploreCardInsertResultStruct
      // fails with a ClassCastException during iteration.
      for (ExploreCardInsertResultStruct struct : (List<ExploreCardInsertResultStruct>) structs) {
         CollectionUtils.addAll(customTopicsOf(struct), result);
      }

      return result;
   }

   /**
    * Gathers the valid chat groups of every struct in input order by running chatGroupsOf on each
    * one.
    */
   public static List getCustomTopicCardsFromList(List structs) {
      ArrayList result = new ArrayList<>();

      for (ExploreCardInsertResultStruct struct : (List<ExploreCardInsertResultStruct>) structs) {
         CollectionUtils.addAll(chatGroupsOf(struct), result);
      }

      return result;
   }

   /**
    * Mutates the given structs in place and returns nothing. A missing card on one struct does not
    * stop the tagging of its other card, and a null topic or group list is simply skipped.
    */
   public static void attachRequestInfo(List structs, String requestId, LogPbBean logPbBean) {
      for (ExploreCardInsertResultStruct struct : (List<ExploreCardInsertResultStruct>) structs) {
         struct.setRequestId(requestId);
         ExploreCustomTopicsInsertCard topicsCard = struct.getUserCustomTopicsCard();
         if (topicsCard != null) {
            topicsCard.setRequestId(requestId);
         }

         struct.setLogPbBean(logPbBean);
         ExploreCustomTopicsInsertCard topicsCardForLog = struct.getUserCustomTopicsCard();
         if (topicsCardForLog != null) {
            topicsCardForLog.setLogPbBean(logPbBean);
         }

         ExploreCustomTopicsInsertCard topicsCardForItems = struct.getUserCustomTopicsCard();
         if (topicsCardForItems != null) {
            List<ExploreCustomTopicStruct> customTopics = topicsCardForItems.getExploreCustomTopics();
            if (customTopics != null) {
               for (ExploreCustomTopicStruct topic : customTopics) {
                  topic.setRequestId(requestId);
                  topic.setLogPbBean(logPbBean);
               }
            }
         }

         ExploreChatGroupInsertCard chatGroupCard = struct.getChatGroupCard();
         if (chatGroupCard != null) {
            chatGroupCard.setRequestId(requestId);
         }

         ExploreChatGroupInsertCard chatGroupCardForLog = struct.getChatGroupCard();
         if (chatGroupCardForLog != null) {
            chatGroupCardForLog.setLogPbBean(logPbBean);
         }

         ExploreChatGroupInsertCard chatGroupCardForItems = struct.getChatGroupCard();
         if (chatGroupCardForItems != null) {
            List<ExploreChatGroupStruct> chatGroups = chatGroupCardForItems.getExploreChatGroups();
            if (chatGroups != null) {
               for (ExploreChatGroupStruct chatGroup : chatGroups) {
                  chatGroup.setRequestId(requestId);
                  chatGroup.setLogPbBean(logPbBean);
               }
            }
         }
      }
   }
}
