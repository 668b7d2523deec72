/*
 * Flattens a perception message into a BannerInfo7. The title, subtitle and detail link are copied
 * directly, and the four punishment fields come from the nested punish info.
 */
package app.ui;

import com.bytedance.android.live.broadcast.model.CreateInfoPerceptionMessage;
import com.bytedance.android.livesdk.model.message.PunishEventInfo;

public final class BlockMessageFactory {
    public static BannerInfo7 createBlockMessage(CreateInfoPerceptionMessage createInfoPerceptionMessage) {
        String title = createInfoPerceptionMessage.title;
        String subTitle = createInfoPerceptionMessage.subTitle;
        String detailUrl = createInfoPerceptionMessage.detailUrl;
        PunishEventInfo punishEventInfo = createInfoPerceptionMessage.punishInfo;
        String punishId = null;
        String punishType;
        String punishReason;
        Long violationUid;
        // Without punish info, all four punishment fields stay null, and the banner is still built
        // from the text fields alone.
        if (punishEventInfo != null) {
            punishId = punishEventInfo.punishId;
            punishType = punishEventInfo.punishType;
            punishReason = punishEventInfo.punishReason;
            violationUid = punishEventInfo.violationUid;
        } else {
            punishType = null;
            punishReason = null;
            violationUid = null;
        }
        return new BannerInfo7(title, subTitle, detailUrl, punishId, punishType, punishReason, violationUid);
    }
}
