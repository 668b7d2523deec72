/*
 * Handles version-0 billboard sync pushes, the counterpart of BillboardEffectSyncHandler's
 * version-1 handling. The payload bytes are decoded as UTF-8 JSON into BillboardByteSyncData.
 * Action 15 with a version-0 BillboardInfo is shown through BillboardEffectHelper3.showBillboard.
 * Action 19 with a missing or zero version launches a CampaignBannerJob on the helper's coroutine
 * scope. No widget or born-time ordering is involved, so repeated pushes are all applied.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.message.BillboardInfo;
import com.google.gson.s;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardByteSyncData;

import java.util.concurrent.CancellationException;

import kotlin.text.Charsets;

public final class BillboardSyncHandler implements EventListener6 {
    public final Context context;
    public final String roomId;
    public BillboardSyncHandler(Context context, String roomId) {
        this.context = context;
        this.roomId = roomId;
    }
    @Override
    public void onEvent(SyncPayload event) {
        byte[] bytes = event.bytes;
        if (bytes != null) {
            BillboardByteSyncData model;
            try {
                GsonTypeConfig config = ServiceLocator9.getConfig();
                Object obj = JsonMapUtils6.getGson().fromJson(
                        new String(bytes, Charsets.UTF_8),
                        config != null && config.kotlinTypeOfEnable ?
                                TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(BillboardByteSyncData.class)) :
                                new BillboardByteSyncDataType().getType()
                );
                model = (BillboardByteSyncData) (obj instanceof BillboardByteSyncData ? obj : null);
                // A null or non-matching result, and any failure other than cancellation, drops
                // the push without a report.
                if (model == null) return;
            } catch (s e) {
                return;
            } catch (CancellationException c) {
                throw c;
            } catch (Throwable t) {
                return;
            }
            BillboardInfo billboardInfo = model.billboardInfo;
            if (model.actionType == 15 && billboardInfo != null && billboardInfo.billboardVersion == 0) {
                BillboardEffectHelper3.showBillboard(context, "0", roomId != null ? roomId : "", billboardInfo);
            }
            // A null billboardVersion counts as version 0 here, whereas the version-1 handler
            // requires an explicit 1.
            if (model.actionType == 19 &&
                    (model.billboardVersion == null || model.billboardVersion == 0)) {
                String appearRoomId = roomId != null ? roomId : (model.authorId != null ? model.authorId : "");
                boolean isShow = model.campaignBannerDisplay != null ? model.campaignBannerDisplay : false;
                String imgUrl = model.imageUrl != null ? model.imageUrl : "";
                CoroutineScope scope = BillboardEffectHelper3.getScope();
                // Without a scope the banner change is skipped silently.
                if (scope != null) {
                    CoroutineLauncher6.launch(scope, null, null, new CampaignBannerJob(appearRoomId, "0", imgUrl, isShow, null), 3);
                }
            }
        }
    }
}
