/*
 * Parameter model for a conversation-picking bridge call: a required flag for including group
 * chats and a required maximum selection count, both read-only.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface ConversationSelectParams extends XBaseParamModel {
    @BridgeProperty(
            isGetter = true,
            keyPath = "includeGroupChat",
            required = true
    )
    boolean getIncludeGroupChat();

    @BridgeProperty(
            isGetter = true,
            keyPath = "maxSelectCount",
            required = true
    )
    Number getMaxSelectCount();
}
