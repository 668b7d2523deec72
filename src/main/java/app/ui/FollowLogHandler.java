/*
 * Logs follow and unfollow actions in two steps that share the eventBuilder field. onSendEvent
 * reads "wanna_follow" and optional log objects from the params, builds a "follow" or "unfollow"
 * event, commits its logger and keeps the builder. onEventComplete then adds the resulting follow
 * status, sends that builder and, when asked, posts a follow-recommend event to IHostShare with a
 * sharer or receiver label. Both steps do nothing unless params holds a Boolean under
 * "wanna_follow", and the send only happens after onSendEvent has set the builder.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo;
import com.bytedance.android.livesdkapi.host.IHostShare;

import java.util.Map;

public final class FollowLogHandler implements EventHandler {
   /**
    * Set by onSendEvent and read by onEventComplete; it is not cleared after sending, so a second
    * completion sends the same builder again.
    */
   public EventLogBuilder eventBuilder;

   @Override
   public final void onEventComplete(Object result, Map params) {
      // The result is cast to FollowPair before any check, so a value of another type throws
      // ClassCastException.
      FollowPair pair = (FollowPair) result;
      if (params != null) {
         // Without a Boolean under "wanna_follow" the whole method does nothing, not even the
         // send.
         Object value = params.get("wanna_follow");
         if (value instanceof Boolean) {
            Boolean wannaFollowValue = (Boolean) value;
            if (wannaFollowValue != null) {
               boolean wannaFollow = wannaFollowValue;
               value = params.get("user_id");
               long userId;
               // A missing or non-Long "user_id" falls back to 0; e.g. an Integer 5 is not a Long
               // and gives 0.
               if (value instanceof Long && (Long) value != null) {
                  userId = (Long) value;
               } else {
                  userId = 0L;
               }

               value = params.get("need_to_post_event_to_host");
               boolean postToHost;
               // Posting to the host stays off unless the key holds a Boolean true.
               if (value instanceof Boolean && (Boolean) value != null) {
                  postToHost = (Boolean) value;
               } else {
                  postToHost = false;
               }

               EventLogBuilder builder = this.eventBuilder;
               if (builder != null) {
                  // followStatus is widened to long and stored under "follow_status", and then the
                  // event is sent.
                  builder.putValue((long) pair.followStatus, "follow_status");
                  builder.send();
               }

               // The action is "follow", or "follow_cancel" when wannaFollow is false, and
               // isSharer chooses between the "live_profile_card_sharer" and
               // "live_profile_card_receiver" labels, both under "share_link"; e.g. a sharer
               // unfollowing posts "follow_cancel" with the sharer label.
               if (postToHost) {
                  IHostShare share = ServiceLocator26.getService(IHostShare.class);
                  if (!share.isSharer(userId)) {
                     StringBuilder action = new StringBuilder("follow");
                     if (!wannaFollow) {
                        action.append("_cancel");
                     }

                     share.postFollowRecommendEvent("share_link", "live_profile_card_receiver", action.toString());
                  } else {
                     StringBuilder action = new StringBuilder("follow");
                     if (!wannaFollow) {
                        action.append("_cancel");
                     }

                     share.postFollowRecommendEvent("share_link", "live_profile_card_sharer", action.toString());
                  }
               }
            }
         }
      }

   }

   @Override
   public final void onSendEvent(Map params) {
      if (params != null) {
         // Only a Boolean "wanna_follow" lets the event be built; any other value leaves
         // eventBuilder as it was.
         Object value = params.get("wanna_follow");
         String eventName = null;
         if (value instanceof Boolean) {
            Boolean wannaFollowValue = (Boolean) value;
            if (wannaFollowValue != null) {
               boolean wannaFollow = wannaFollowValue;
               value = params.get("live_context_log");
               RoomSessionInfo liveContextLog;
               // Each optional log object is kept only when its value has the expected type;
               // otherwise null is passed on to the matching setter.
               if (value instanceof RoomSessionInfo) {
                  liveContextLog = (RoomSessionInfo) value;
               } else {
                  liveContextLog = null;
               }

               value = params.get("share_from_info_log");
               ShareFromInfo shareFromInfo;
               if (value instanceof ShareFromInfo) {
                  shareFromInfo = (ShareFromInfo) value;
               } else {
                  shareFromInfo = null;
               }

               value = params.get("follow_log");
               FollowLogInfo followLogInfo;
               if (value instanceof FollowLogInfo) {
                  followLogInfo = (FollowLogInfo) value;
               } else {
                  followLogInfo = null;
               }

               value = params.get("ad_info_log");
               AdLogInfo adLogInfo;
               if (value instanceof AdLogInfo) {
                  adLogInfo = (AdLogInfo) value;
               } else {
                  adLogInfo = null;
               }

               value = params.get("follow_log_params");
               Map followLogParams;
               if (value instanceof Map) {
                  followLogParams = (Map) value;
               } else {
                  followLogParams = null;
               }

               // true gives the event name "follow" and false gives "unfollow".
               if (wannaFollow) {
                  eventName = "follow";
               } else {
                  eventName = "unfollow";
               }

               EventLogBuilder builder = LiveEventFactory.createEvent(eventName);
               builder.setLiveContextLog(liveContextLog);
               builder.setShareFromInfo(shareFromInfo);
               builder.setFollowLog(followLogInfo);
               builder.setAdInfo(adLogInfo);
               builder.putAllParams(followLogParams);
               // The logger is committed before the builder is stored; the send itself happens
               // later, in onEventComplete.
               EventLogger8 logger = builder.eventLogger;
               if (logger != null) {
                  logger.commit();
               }

               this.eventBuilder = builder;
            }
         }
      }

   }
}
