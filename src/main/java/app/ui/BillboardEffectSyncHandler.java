/*
 * Handles version-1 billboard sync pushes by decoding each payload's bytes as UTF-8 JSON into
 * BillboardByteSyncData and routing it by action type. Action 15 passes the embedded BillboardInfo
 * to BillboardEffectManager.handleBillboardInfo. Action 19 shows or removes the campaign banner
 * through BillboardEffectManager.applyEffectToLive and reports the change. Both paths drop stale
 * pushes by comparing the parsed born time with a watermark kept on the widget, so nothing happens
 * once the widget is gone. Decoding failures end the call silently, and only a cancellation is
 * rethrown.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.message.BillboardInfo;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.google.gson.s;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardByteSyncData;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import kotlin.text.Charsets;

public final class BillboardEffectSyncHandler implements EventListener6 {
    /**
     * Weak, so the handler does not keep the context alive; a null or cleared reference gives a
     * null context to handleBillboardInfo.
     */
    public final WeakReference<Context> contextRef;
    public final String roomId;
    /**
     * Source of the widget whose lastAnchorTime and lastAudienceTime watermarks are read and
     * updated on each accepted push.
     */
    public final WeakReference<ECBillboardPreviewWidget> widgetRef;
    public BillboardEffectSyncHandler(WeakReference<Context> contextRef, String roomId, WeakReference<ECBillboardPreviewWidget> widgetRef) {
        this.contextRef = contextRef;
        this.roomId = roomId;
        this.widgetRef = widgetRef;
    }

    @Override
    public void onEvent(SyncPayload event) {
        EffectBillboardWidget widget = widgetRef.get();
        // Without the widget there is nowhere to keep the born-time watermarks, so the push is
        // reported as failed and dropped before parsing.
        if (widget == null) {
            BillboardStepReportExtKt.reportStep(
                    "step_bytesync_fail",
                    "img effect. unavailable widget ref",
                    null, null, null, null, "", 0, 0, 0, 956
            );
            return;
        }
        Context context = null;
        if (contextRef != null) {
            context = contextRef.get();
        }
        SyncPayloadLogger.logPayload(event);
        byte[] bytes = event.bytes;
        if (bytes != null) {
            BillboardByteSyncData data = null;
            try {
                String json = new String(bytes, Charsets.UTF_8);
                try {
                    GsonTypeConfig config = ServiceLocator9.getConfig();
                    // The target type follows the config flag. When kotlinTypeOfEnable is set, a
                    // nullable Kotlin type is converted to a Java Type; otherwise a TypeToken is
                    // used, and a null config also takes the TypeToken path.
                    Object obj = JsonMapUtils6.getGson().fromJson(
                        json,
                        config != null && config.kotlinTypeOfEnable
                            ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(BillboardByteSyncData.class))
                            : new BillboardEffectDataType().getType()
                    );
                    // Any result that is not a BillboardByteSyncData, including null, ends the
                    // call with no report.
                    data = (BillboardByteSyncData) (obj instanceof BillboardByteSyncData ? obj : null);
                    if (data == null) {
                        return;
                    }
                } catch (s e) {
                    return;
                }
            } catch (CancellationException ce) {
                // Cancellation is rethrown so an enclosing coroutine can stop; any other failure
                // while decoding drops the push silently.
                throw ce;
            } catch (Throwable t) {
                return;
            }

            Long bornTimeVal = null;
            long bornTimeLong = -1L;
            // A born time counts only if it parses and is positive. Values such as "0", "-5" or
            // "abc" leave validBornTime false, which skips the staleness check and the watermark
            // update, and the push is still processed.
            boolean validBornTime = false;
            if (data.bornTimeMs != null) {
                try {
                    bornTimeVal = CastLongProtector.parseLong(data.bornTimeMs);
                } catch (CancellationException ce) {
                    throw ce;
                } catch (Throwable t) {
                    // ignore
                }
                if (bornTimeVal != null) {
                    bornTimeLong = bornTimeVal.longValue();
                    if (bornTimeLong > 0) {
                        validBornTime = true;
                    }
                }
            }
            BillboardInfo billboardInfo = data.billboardInfo;
            // Action 15 is handled here only for a version-1 BillboardInfo; BillboardSyncHandler
            // takes version 0. Actions 15 and 19 exclude each other, so at most one branch runs.
            if (data.actionType == 15 && billboardInfo != null && billboardInfo.billboardVersion == 1) {
                // 校验bornTime
                if (validBornTime) {
                    // Equal times count as stale: with lastAnchorTime 1000, a born time of 1000 is
                    // rejected and 1001 is accepted and becomes the new watermark.
                    if (bornTimeLong <= widget.lastAnchorTime) {
                        BillboardStepReportExtKt.reportStep(
                                "step_bytesync_fail",
                                StringBuilderHelper.build(StringBuilderHelper.create()
                                        .append("img effect. invalid born time, current born time:").append(bornTimeLong)
                                        .append(", last born time ").append(widget.lastAnchorTime)),
                                null, null, null, null, "", 0, 0, 0, 956
                        );
                        return;
                    }
                    // The watermark is set before the effect is applied, so a later push with the
                    // same born time is rejected even if the handling below throws.
                    widget.lastAnchorTime = bornTimeLong;
                }
                if (billboardInfo != null) {
                    String appearRoomId = roomId != null ? roomId : "";
                    BillboardEffectManager.handleBillboardInfo(
                            context,
                            "0",
                            appearRoomId,
                            billboardInfo,
                            "guide"
                    );
                }
            }
            // Action 19 reads the version from the payload itself rather than from BillboardInfo;
            // the null test avoids unboxing a missing version.
            if (data.actionType == 19 && data.billboardVersion != null && data.billboardVersion == 1) {
                // 校验bornTime
                if (validBornTime) {
                    // Banner pushes keep their own watermark, lastAudienceTime, so an image push
                    // and a banner push with the same born time do not reject each other.
                    if (bornTimeLong <= widget.lastAudienceTime) {
                        BillboardStepReportExtKt.reportStep(
                                "step_bytesync_fail",
                                StringBuilderHelper.build(StringBuilderHelper.create()
                                        .append("banner effect. invalid born time, current born time:").append(bornTimeLong)
                                        .append(", last born time ").append(widget.lastAudienceTime)),
                                null, null, null, null, "", 0, 0, 0, 956
                        );
                        return;
                    }
                    widget.lastAudienceTime = bornTimeLong;
                }
                // A missing display flag means hide: the banner is removed and billboard_delete is
                // reported.
                boolean isShow = (data.campaignBannerDisplay != null) ? data.campaignBannerDisplay : false;
                // The room id falls back to the payload's authorId, then to an empty string.
                String appearRoomId = (roomId != null) ? roomId : (data.authorId != null ? data.authorId : "");
                if (isShow) {
                    reportOldMessage("billboard_get", "", appearRoomId);
                } else {
                    reportOldMessage("billboard_delete", "", appearRoomId);
                }
                String imageUrl = (data.imageUrl != null) ? data.imageUrl : "";
                BillboardJobCallback callback = new BillboardJobCallback(isShow, this, appearRoomId);
                BillboardEffectManager.applyEffectToLive(
                        "0",
                        appearRoomId,
                        isShow,
                        imageUrl,
                        callback,
                        "old_msg",
                        "guide",
                        null
                );
            }
        }
    }

    // 工具：上报
    public static void reportOldMessage(String stepType, String result, String roomId) {
        // Adds the fixed tags old_msg and guide to the step, with roomId as the room.
        BillboardStepReportExtKt.reportStep(
                stepType,
                result,
                "old_msg",
                "guide", null, roomId, "", 5, 0, 0, 272
        );
    }
}
