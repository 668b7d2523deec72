/*
 * Mutable builder that collects NewDirectPushNotify fields during decode and passes them, with the
 * unknown fields, to its constructor in one call; build checks nothing, so unset fields go through
 * as null.
 */
package app.ui;

import com.bytedance.im.core.proto.NewDirectPushNotify;
import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NewDirectPushNotifyBuilder extends Message.Builder<NewDirectPushNotify, NewDirectPushNotifyBuilder> {
  public MessageSendType sendType;

  public Long sender;

  public String secSender;

  public String conversationId;

  public Long conversationShortId;

  public Integer conversationType;

  public Integer messageType;

  public String content;

  /**
   * Starts as an empty LinkedHashMap, so putAll needs no null check and entries keep their decode
   * order.
   */
  public Map<String, String> ext = new LinkedHashMap<>();

  public Long createTime;

  @Override
  public NewDirectPushNotify build() {
    return new NewDirectPushNotify(sendType, sender, secSender, conversationId, conversationShortId, conversationType, messageType, content, ext, createTime, buildUnknownFields());
  }
}
