/*
 * Reports whether chat features should show for a conversation. It reads the conversation's bizExt
 * bytes from the TIKTOK_SOCIAL_IM store, decodes them as a BizExtMessage and compares status
 * fields with FEATURE_STATUS_SHOW. A missing conversation, missing bytes or an IOException while
 * decoding each give false.
 */
package app.ui;

import java.io.IOException;

import okio.ByteString;

public final class PhotoSwapStatusUtils {

    public static final int DEFAULT_STATUS = 0;

    /**
     * True only when photo swap is enabled, the id is non-null, and both the camera and photo swap
     * statuses are SHOW; a null status field compares unequal and gives false.
     */
    public static boolean isCameraAndPhotoSwapShow(String conversationId) {
        if (!PhotoSwapFeature.isPhotoSwapEnabled()) {
            return false;
        }
        if (conversationId == null) return false;
        final Conversation3 conversation = ConversationManager.Companion
                .getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversation(conversationId);
        if (conversation == null) return false;
        final ByteString bizExt = conversation.getBizExt();
        if (bizExt == null) return false;
        BizExtMessage decode;
        try {
            decode = BizExtMessage.ADAPTER.decode(bizExt);
        } catch (IOException e) {
            return false;
        }
        return decode.camera_status == FeatureStatus.FEATURE_STATUS_SHOW &&
                decode.photoswap_status == FeatureStatus.FEATURE_STATUS_SHOW;
    }

    /**
     * Unlike the method above, this one skips the photo swap feature check and the null id check,
     * and passes the id straight to the store.
     */
    public static boolean isAiGroupshotShow(String conversationId) {
        final Conversation3 conversation = ConversationManager.Companion
                .getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversation(conversationId);
        if (conversation == null) return false;
        final ByteString bizExt = conversation.getBizExt();
        if (bizExt == null) return false;

        BizExtMessage decode;
        try {
            decode = BizExtMessage.ADAPTER.decode(bizExt);
        } catch (IOException e) {
            return false;
        }

        return decode.ai_groupshot_status == FeatureStatus.FEATURE_STATUS_SHOW;
    }
}
