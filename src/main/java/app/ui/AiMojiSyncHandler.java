/*
 * Handles a social-avatar sync payload when that service is enabled. It decodes the bytes as UTF-8
 * JSON, logs them, parses them into AiMojiByteSyncData, takes the first non-null of three status
 * fields, logs it, and then asks the service to sync. A parse exception, a null result or a
 * missing status ends the handling with no sync.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.api.socialavatar.AiMojiByteSyncData;
import com.ss.android.ugc.aweme.im.sticker.api.socialavatar.AiMojiSyncLegoTask;

import kotlin.text.Charsets;

public final class AiMojiSyncHandler implements EventListener6 {

    public final AiMojiSyncLegoTask task;

    @Override
    public final void onEvent(SyncPayload syncPayload) {
        task.getClass();
        IMStickerApiProvider stickerApi = IMStickerApi.instance;
        // When the service is disabled, the payload is dropped before it is decoded or logged.
        if (stickerApi.getImApi().getImSocialAvatarService().isEnabled()) {
            byte[] bytes = syncPayload.data;
            String jsonString = new String(bytes, Charsets.UTF_8);
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("payload = ");
            sb.append(jsonString);

            StringBuilderUtils.log(sb);

            try {
                AiMojiByteSyncData parsedData = (AiMojiByteSyncData) GsonUtils6.parseJson(AiMojiByteSyncData.class, jsonString);
                if (parsedData == null) {
                    return;
                }

                // The status is looked up in three fields in order. For example, if only
                // getStatus_3 is set, that value is used.
                Integer num = parsedData.getStatus();
                if (num == null) {
                    num = parsedData.getStatus_2();
                    if (num == null) {
                        num = parsedData.getStatus_3();
                        if (num == null) {
                            return;
                        }
                    }
                }

                int intValue = num.intValue();
                StringBuilder sb2 = StringBuilderUtils.newBuilder();
                sb2.append("new status = ");
                sb2.append(intValue);

                StringBuilderUtils.log(sb2);

                // The status is only logged; the sync call is given null and does not receive it.
                stickerApi.getImApi().getImSocialAvatarService().sync(null);
            } catch (Exception e) {
            }
        }
    }

    public AiMojiSyncHandler(AiMojiSyncLegoTask aiMojiSyncLegoTask) {
        task = aiMojiSyncLegoTask;
    }
}
