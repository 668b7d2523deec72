/*
 * Applies an incoming message body's ext map to a locally stored message. The target is found by
 * the server id in ext, else by the client uuid in ext, else by the body's own server_message_id.
 * The stored message's ext is replaced and saved, and a follow-up task gets the old ext on the
 * domain executor. A missing target still counts as success, while a failed save or any exception
 * becomes an error result.
 */
package app.ui;

import Y.ARunnableS68S0300000_28;

import android.text.TextUtils;

import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.HashMap;
import java.util.Map;

public final class ExtMarkResponseHandler implements CommandProcessor {
    public final DelegatingImContext imSdk;

    public ExtMarkResponseHandler(DelegatingImContext delegatingImContext) {
        this.imSdk = delegatingImContext;
    }

    @Override
    public final RefundErrorInfo process(MessageBody content) {
        try {
            ImStoreProvider storeProvider = this.imSdk.getSyncState().getStorage().getStoreProvider();
            Map ext = content.ext;
            ChatMessage4 message = null;
            if (ext.containsKey("s:server_message_id") && !TextUtils.isEmpty((CharSequence) ext.get("s:server_message_id"))) {
                String str = (String) ext.get("s:server_message_id");
                // The id string is parsed as a long, e.g. "12345" looks up the message whose
                // server id is 12345.
                message = storeProvider.getConversationStore().getMessageByServerId(str != null ? CastLongProtector.parseLong(str) : 0L);
            } else {
                String str2 = "";
                if (!ext.containsKey("s:client_message_id") || TextUtils.isEmpty((CharSequence) ext.get("s:client_message_id"))) {
                    str2 = "";
                } else {
                    str2 = (String) ext.get("s:client_message_id");
                }
                // Without a client id in ext, the lookup falls back to the server_message_id field
                // of the body itself.
                if (TextUtils.isEmpty(str2)) {
                    message = storeProvider.getConversationStore().getMessageByServerId(content.server_message_id);
                } else {
                    message = storeProvider.getConversationStore().getMessageByUuid(str2);
                }
            }
            if (message != null) {
                // Holds the previous ext keyed by the message id as a string, e.g. message id 42
                // maps "42" to the old ext; it stays empty when there was none.
                HashMap map = new HashMap();
                if (message.getExt() != null) {
                    map.put(String.valueOf(message.getMsgId()), message.getExt());
                }
                // The new HashMap is a separate map, so later puts on the body's ext do not change
                // the message's ext.
                message.setExt(new HashMap(ext));
                if (!storeProvider.getConversationStore().updateMessage(message, true, true)) {
                    return new ErrorState20(ErrorCode20.DB_ERROR, "update message failed", null, 12);
                }
                // Queued only after the save succeeds; the task receives the old-ext map, this
                // handler and the updated message.
                this.imSdk.getSyncState().getDomain().getExecutor().execute(new ARunnableS68S0300000_28(map, this, message, 16));
            }
            // Also reached when no message matched, so an unknown target is not reported as an
            // error.
            return new Success12(null);
        } catch (Exception e) {
            this.imSdk.getLogger().error("handle mark", e);
            return new ErrorState20(ErrorCode20.CLIENT_ERROR, e.getMessage(), null, 12);
        }
    }
}
