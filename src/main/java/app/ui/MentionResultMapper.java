/*
 * Converts mention check results from one model package to another, starts background precheck and
 * fetch coroutines, and applies server block results to user lists. convertCheckResults walks each
 * result and copies its uid and its per-type block entries into new objects, keeping their order.
 * applyMentionBlocks first reduces the response to a uid-to-blockType map for one scene type. It
 * then sets every user with a uid in both lists as mentionable or not from that map.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.mention.model.MentionCheckResult;
import com.ss.android.ugc.aweme.mention.model.MentionCheckSingleTypeResult;
import com.ss.android.ugc.aweme.mention.model.MentionGeneralCheckResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MentionResultMapper {
   /**
    * Output order matches input order. A null results list, or a null userBlockedResults on any
    * item, throws NullPointerException when iterator() is called.
    */
   public static final List<com.ss.android.ugc.aweme.model.MentionCheckResult> convertCheckResults(List<MentionCheckResult> results) {
      // The capacity argument only presizes the list and does not affect its contents.
      List<com.ss.android.ugc.aweme.model.MentionCheckResult> converted = new ArrayList<>(CollectionUtils2.sizeOrDefault(results, 10));
      Iterator<MentionCheckResult> resultIterator = results.iterator();

      while(resultIterator.hasNext()) {
         MentionCheckResult checkResult = resultIterator.next();
         String uid = checkResult.uid;
         List<MentionCheckSingleTypeResult> blockedResults = checkResult.userBlockedResults;
         List<com.ss.android.ugc.aweme.model.MentionCheckSingleTypeResult> list = new ArrayList<>(CollectionUtils2.sizeOrDefault(blockedResults, 10));
         Iterator<MentionCheckSingleTypeResult> typeResult = blockedResults.iterator();

         while(typeResult.hasNext()) {
            MentionCheckSingleTypeResult singleResult = typeResult.next();
            // Only mentionType and blockType are carried over into each new single-type result.
            list.add(new com.ss.android.ugc.aweme.model.MentionCheckSingleTypeResult(singleResult.mentionType, singleResult.blockType));
         }

         converted.add(new com.ss.android.ugc.aweme.model.MentionCheckResult(uid, list));
      }

      return converted;
   }

   public static final void runPrecheck(long targetUid, long currentUid, boolean isPrivateProfile) {
      // Fire-and-forget: each call creates a new scope on the background dispatcher and discards
      // the returned job, so a caller cannot await or cancel the precheck.
      Coroutines.launch$default(CoroutineScopeFactory2.createScope(CoroutineDispatchers.backgroundDispatcher), null, null, new MentionPrecheckCoroutine(targetUid, currentUid, isPrivateProfile, null), 3);
   }

   public static final void runFetch(int startIndex, int count, int mentionType, long currentUid) {
      // Same launch pattern as runPrecheck, but it runs MentionFetchCoroutine with the paging
      // arguments and the mention type.
      Coroutines.launch$default(CoroutineScopeFactory2.createScope(CoroutineDispatchers.backgroundDispatcher), null, null, new MentionFetchCoroutine(startIndex, count, mentionType, currentUid, null), 3);
   }

   // A user stays mentionable unless a non-zero block type is recorded for the given mention type.
   public static final void applyMentionBlocks(List<? extends IMUser> mentionUsers, List<? extends IMUser> followeeList, MentionGeneralCheckResponse authContent, long sceneType) {
      // A null response or null blockResults returns early and leaves every user's mention flag as
      // it was.
      if (authContent != null) {
         List<MentionCheckResult> blockResults = authContent.blockResults;
         if (blockResults != null) {
            // Keyed by uid. If several entries match the same uid and scene type, the last one
            // visited overwrites the earlier ones. Example: with sceneType 2, uid "u1" with
            // entries of types 1 and 2 stores only the type-2 blockType.
            Map precheckMap = new LinkedHashMap();
            Iterator<MentionCheckResult> mentionUser = blockResults.iterator();

            while(mentionUser.hasNext()) {
               MentionCheckResult checkResult = mentionUser.next();
               Iterator<MentionCheckSingleTypeResult> singleIterator = checkResult.userBlockedResults.iterator();

               while(singleIterator.hasNext()) {
                  MentionCheckSingleTypeResult singleResult = singleIterator.next();
                  if (singleResult.mentionType == sceneType) {
                     precheckMap.put(checkResult.uid, singleResult.blockType);
                  }
               }
            }

            // Once blockResults is present, mentionUsers and followeeList must both be non-null,
            // or iterator() throws.
            Iterator<? extends IMUser> userIterator = mentionUsers.iterator();

            String uid;
            while(userIterator.hasNext()) {
               IMUser user = userIterator.next();
               uid = user.getUid();
               // Users whose uid is null are skipped and keep their previous flag.
               if (uid != null) {
                  Long blockType = (Long)precheckMap.get(uid);
                  // Example: no map entry or blockType 0 gives true, and blockType 3 gives false.
                  // Users absent from the response therefore become mentionable.
                  user.setMentionEnabled(blockType == null || blockType.longValue() == 0L);
               }
            }

            // Followees follow the same rule through the same map, so a user in both lists gets
            // the same flag in each.
            userIterator = followeeList.iterator();

            while(userIterator.hasNext()) {
               IMUser followee = userIterator.next();
               uid = followee.getUid();
               if (uid != null) {
                  Long blockType = (Long)precheckMap.get(uid);
                  followee.setMentionEnabled(blockType == null || blockType.longValue() == 0L);
               }
            }
         }
      }

   }
}
