/*
 * Parameter model for subscribing to a bulletin. bbid, uid and noNeedFollow are required, while
 * conversationId, messageId, channelUser and eventMap are optional and may be null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface SubscribeBulletinParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "bbid", required = true)
    String getBbid();

    @BridgeProperty(isGetter = true, keyPath = "uid", required = true)
    String getUid();

    /**
     * A primitive boolean, so it cannot carry null; the key is marked required to match.
     */
    @BridgeProperty(isGetter = true, keyPath = "noNeedFollow", required = true)
    boolean getNoNeedFollow();

    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = false)
    String getConversationId();

    @BridgeProperty(isGetter = true, keyPath = "messageId", required = false)
    String getMessageId();

    @BridgeProperty(isGetter = true, keyPath = "channelUser", required = false)
    String getChannelUser();

    @BridgeProperty(isGetter = true, keyPath = "eventMap", required = false)
    Map<String, Object> getEventMap();
}
