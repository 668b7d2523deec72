/*
 * Declares the network request that joins a group by its short conversation id. It takes
 * apply-needed, scene, invite id, join source and event-info parameters and produces a
 * GroupJoinResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.fangroup.model.GroupJoinResponse;

import java.util.Map;

public interface GroupJoinApi {
   /**
    * The trailing Continuation makes this a Kotlin suspend function: the response arrives through
    * the coroutine, and the Object return may be the suspension marker.
    */
   @RequestPath("/tiktok/v1/im/group/join")
   Object join(
      @RequestParam("conversation_short_id") long conversationShortId,
      @RequestParam("need_send_apply") boolean needSendApply,
      @RequestParam("scene") int scene,
      @RequestParam("invite_id") String inviteId,
      @RequestParam("join_group_source") String joinGroupSource,
      @RequestParam("join_event_info") Map<String, String> joinEventInfo,
      Continuation<? super GroupJoinResponse> continuation
   );
}
