/*
 * Collects one bulletin post attempt, with its item, channel, send status, resend flag and two
 * timers, and turns it into a post_bulletin_perf event. report derives each parameter from the
 * stored data, using defaults where data is missing. reset clears the timers, item, status,
 * channel and resend flag so the same object can serve the next post.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;

public final class PostBulletinPerfEvent extends BaseEvent<PostBulletinPerfEvent> {
   public BulletinBaseItem bulletinItem;
   public BulletinBaseItem sentItem;
   public Integer isResend;
   public Integer sendStatus;
   public String channelId;
   public final EventTimer postTimer = new EventTimer();
   public final EventTimer mockPostTimer = new EventTimer();

   public PostBulletinPerfEvent() {
      super("post_bulletin_perf");
   }

   @Override
   public final void report() {
      String name = this.eventName;
      EventParamsBuilder builder = new EventParamsBuilder();
      BulletinBaseItem item = this.bulletinItem;
      BulletinContentType contentType;
      // A missing item or content type is reported as NONE.
      if (item == null || (contentType = item.getContentType()) == null) {
         contentType = BulletinContentType.NONE;
      }

      builder.appendString("content_type", contentType.getNameString());
      BulletinBaseItem linkItem = this.bulletinItem;
      BulletinContentType linkType = linkItem != null ? linkItem.getContentType() : null;
      // is_link is 1 for LINK and 0 for TEXT; other types leave it out.
      if (linkType == BulletinContentType.LINK) {
         builder.appendString("is_link", "1");
      } else if (linkType == BulletinContentType.TEXT) {
         builder.appendString("is_link", "0");
      }

      BulletinBaseItem forwardItem = this.bulletinItem;
      BulletinContentType forwardType = forwardItem != null ? forwardItem.getContentType() : null;
      String messageId = "";
      if (forwardType == BulletinContentType.FORWARD) {
         ForwardBulletinItem forward;
         Aweme aweme;
         String aid;
         // group_id is empty unless the item is a ForwardBulletinItem whose aweme has an aid.
         if (!(forwardItem instanceof ForwardBulletinItem) || (forward = (ForwardBulletinItem)forwardItem) == null
                 || (aweme = forward.aweme) == null || (aid = aweme.getAid()) == null) {
            aid = "";
         }

         builder.appendString("group_id", aid);
      }

      BulletinBaseItem editedItem = this.bulletinItem;
      if (editedItem != null) {
         // has_edited is copied only when the item's extra params hold a non-null value for it.
         String hasEdited = (String)editedItem.getExtraParams().get("has_edited");
         if (hasEdited != null) {
            builder.appendString("has_edited", hasEdited);
         }
      }

      builder.appendInt(this.sendStatus, "send_status");
      builder.appendString("channel_id", this.channelId);
      BulletinBaseItem sent = this.sentItem;
      Integer status = this.sendStatus;
      // message_id is added only for send status 1, as the sent item's id in text, or empty when
      // there is no sent item or id. Example: status 1 and sent id 42 give message_id "42"; status
      // 0 leaves it out.
      if (status != null && status.intValue() == 1) {
         if (sent != null) {
            Long id = sent.getId();
            if (id != null) {
               String idText = id.toString();
               if (idText != null) {
                  messageId = idText;
               }
            }
         }

         builder.appendString("message_id", messageId);
      }

      builder.appendInt(this.isResend, "is_resend");
      // Both timers start together in startPerf; the mock timer may already have been ended before
      // the post timer stops.
      builder.appendLong(this.mockPostTimer.getDuration(), "post_mock_bulletin_total_time");
      builder.appendLong(this.postTimer.getDuration(), "post_total_time");
      EventLogger.logEvent(name, builder.build());
   }

   @Override
   public final void reset() {
      super.reset();
      this.postTimer.reset();
      this.mockPostTimer.reset();
      this.bulletinItem = null;
      this.sendStatus = null;
      this.channelId = null;
      this.isResend = null;
   }
}
