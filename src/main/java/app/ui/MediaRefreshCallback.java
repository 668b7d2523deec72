/*
 * Result callback for one proactive media refresh. On either outcome it clears the refresher's job
 * for msgId. It then reports the end of the sync to the inbox manager, tagged "proactive" with the
 * message type and an empty map.
 */
package app.ui;

import java.util.List;

public final class MediaRefreshCallback implements ContentUpdateCallback<List<? extends ChatMessage4>> {
   public final long msgId;
   public final ChatMessage4 msg;
   public final MediaMsgRefresher refresher;

   public MediaRefreshCallback(MediaMsgRefresher refresher, long msgId, ChatMessage4 msg) {
      this.refresher = refresher;
      this.msgId = msgId;
      this.msg = msg;
   }

   @Override
   public void onError(ApiError2 error) {
      ImLogger3.log(this.refresher.logger, "MediaMsgRefresher", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("refresh media msg failed, error = ").append(error)), 4);
      this.refresher.clearJobAfterRefresh(this.msgId);
      this.refresher.client.getSyncState().getDomain().inboxManager.notifySyncEnd(this.msgId, "proactive", this.msg.getMsgType(), false, true, MapUtilsKt.emptyMap());
   }

   @Override
   public void onSuccess(List<? extends ChatMessage4> data) {
      ImLogger3.log(this.refresher.logger, "MediaMsgRefresher", "  proactive refresh msg success", 4);
      this.refresher.clearJobAfterRefresh(this.msgId);
      long targetId = this.msgId;
      // the first returned message with the refreshed id decides the reported state
      boolean refreshed = false;
      if (data != null) {
         for (ChatMessage4 item : data) {
            if (item.getMsgId() == targetId) {
               // The reported flag is whether the matching returned message still needs a refresh;
               // with null data or no match it stays false.
               refreshed = AttachmentUtils.needsRefresh(item);
               break;
            }
         }
      }
      this.refresher.client.getSyncState().getDomain().inboxManager.notifySyncEnd(this.msgId, "proactive", this.msg.getMsgType(), true, refreshed, MapUtilsKt.emptyMap());
   }
}
