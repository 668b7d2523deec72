/*
 * Collects the four fields of GetStrangerConversationListRequestBody and any unknown fields during
 * decoding; build passes them, in the constructor's argument order, into a new message.
 */
package app.ui;

import com.bytedance.im.core.proto.GetStrangerConversationListRequestBody;
import com.squareup.wire.Message;

public final class GetStrangerConversationListRequestBodyBuilder extends Message.Builder<GetStrangerConversationListRequestBody, GetStrangerConversationListRequestBodyBuilder> {
   public Long cursor;
   public Long count;
   public Boolean showTotalUnread;
   public String bizInfo;

   public final GetStrangerConversationListRequestBody build() {
      return new GetStrangerConversationListRequestBody(this.cursor, this.count, this.showTotalUnread, this.bizInfo, this.buildUnknownFields());
   }
}
