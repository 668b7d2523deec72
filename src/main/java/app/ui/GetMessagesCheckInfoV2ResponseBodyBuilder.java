/*
 * Holds decoded response fields until build(). The scalars start null and stay null when their tag
 * is absent, while msg_list starts as a mutable list because decode appends to it. build() checks
 * nothing and passes the values straight to the message constructor.
 */
package app.ui;

import com.bytedance.im.core.proto.GetMessagesCheckInfoV2ResponseBody;
import com.bytedance.im.core.proto.MessageCheckInfoV2;
import com.squareup.wire.Message;

import java.util.List;

public final class GetMessagesCheckInfoV2ResponseBodyBuilder extends Message.Builder<GetMessagesCheckInfoV2ResponseBody, GetMessagesCheckInfoV2ResponseBodyBuilder> {
   public Boolean has_more;
   public Long next_cursor;
   public Boolean is_demoted;
   public List<MessageCheckInfoV2> msg_list = EmptyListHolder.newMutableList();

   public final GetMessagesCheckInfoV2ResponseBody build() {
      return new GetMessagesCheckInfoV2ResponseBody(this.msg_list, this.has_more, this.next_cursor, this.is_demoted, this.buildUnknownFields());
   }
}
