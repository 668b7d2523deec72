/*
 * Builds the business-extension message for a conversation from its type and its stored extension
 * bytes.
 */
package app.ui;

import java.io.IOException;

import okio.ByteString;

public final class FeatureStatusBuilder {
    public static final BizExtMessage buildFeatureStatus(Conversation3 conversation) throws IOException {
        // Temporary group chats always get a HIDE status, and any stored extension bytes are
        // ignored.
        if (conversation.isGroupChat() && conversation.isTemp()) {
            BizExtMessage.Builder hidden = new BizExtMessage.Builder();
            hidden.feature_status = FeatureStatus.FEATURE_STATUS_HIDE;
            return hidden.build();
        }
        ByteString bizExt = conversation.getBizExt();
        if (bizExt != null) {
            // Stored bytes are decoded with the Wire adapter, and malformed bytes surface as an
            // IOException.
            BizExtMessage decoded = BizExtMessage.ADAPTER.decode(bizExt);
            if (decoded != null) {
                return decoded;
            }
        }
        // Missing bytes, or a null decode, fall back to an UNKNOWN status.
        BizExtMessage.Builder build = new BizExtMessage.Builder();
        build.feature_status = FeatureStatus.FEATURE_STATUS_UNKNOWN;
        return build.build();
    }
}
