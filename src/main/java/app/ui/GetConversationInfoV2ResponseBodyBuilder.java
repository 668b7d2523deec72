/*
 * Builder the response adapter decodes into; build performs no null check, so a body without
 * conversation info is allowed and encodes to just its unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.ConversationInfoV2;
import com.bytedance.im.core.proto.GetConversationInfoV2ResponseBody;
import com.squareup.wire.Message;

public final class GetConversationInfoV2ResponseBodyBuilder extends Message.Builder<GetConversationInfoV2ResponseBody, GetConversationInfoV2ResponseBodyBuilder> {
  public ConversationInfoV2 conversation_info;

  @Override
  public GetConversationInfoV2ResponseBody build() {
    return new GetConversationInfoV2ResponseBody(conversation_info, super.buildUnknownFields());
  }
}
