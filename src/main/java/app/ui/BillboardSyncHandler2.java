/*
 * Handles billboard sync payloads for a preview widget. onPayload forwards each payload to the
 * live message dispatcher, decodes its bytes as UTF-8 JSON into BillboardByteSyncData, and then
 * acts on its action type. Action 15 applies billboard info, and action 19 shows or removes a
 * banner effect. Each path drops messages whose born time is not newer than the one last accepted,
 * and these timestamps live on the widget. Parse failures end handling quietly. Steps that are not
 * applied either return early or file a step_bytesync_fail report.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.model.message.BillboardInfo;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.google.gson.Gson;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardByteSyncData;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import kotlin.text.Charsets;

public final class BillboardSyncHandler2 implements ByteSyncListener {

    /**
     * Context and widget are held weakly, so the handler does not keep them reachable, and either
     * may already be cleared when a payload arrives.
     */
    public final WeakReference<Context> contextRef;
    public final ISeaLiveContextAbility ability;
    public final WeakReference<SeaBillboardPreviewWidget> widgetRef;
    public final String authorId;

    public BillboardSyncHandler2(ISeaLiveContextAbility ability, WeakReference<Context> contextRef, String authorId, WeakReference<SeaBillboardPreviewWidget> widgetRef) {
        this.ability = ability;
        this.contextRef = contextRef;
        this.authorId = authorId;
        this.widgetRef = widgetRef;
    }

    /**
     * Wraps reportStep with the fixed arguments of old_msg reports, so callers pass only the event
     * name, message and author id.
     */
    public static final void reportOldMessage(String event, String message, String authorId) {
        BillboardStepReportKt.reportStep(
                event,
                message,
                "old_msg",
                "0",
                null,
                authorId,
                "",
                5,
                0,
                272);
    }

    @Override
    public void onPayload(SyncPayload payload) {
        // The widget stores lastHideTime and lastShowTime, which the ordering checks need, so
        // without it the payload is dropped after a failure report.
        final SeaBillboardPreviewWidget previous = this.widgetRef.get();
        if (previous == null) {
            BillboardStepReportKt.reportStep(
                    "step_bytesync_fail",
                    "img effect. unavailable widget ref",
                    null,
                    null,
                    null,
                    null,
                    "",
                    0,
                    0,
                    956);
            return;
        }

        // Context may stay null; it is passed on as is to handleBillboardInfo.
        Context context = null;
        WeakReference<Context> cr = this.contextRef;
        if (cr != null) {
            context = cr.get();
        }
        ISeaLiveContextAbility iseaLiveContextAbility = this.ability;
        if (iseaLiveContextAbility != null) {
            // The raw payload goes to the dispatcher before any parsing, so it is forwarded even
            // when the bytes are null or the JSON below is malformed.
            EcLiveMessageDispatcher monitor = iseaLiveContextAbility.sf1();
            if (monitor != null) {
                monitor.sendByteSyncEvent(BillboardEventType.EC_LIVE_BILLBOARD_DISPLAY, payload);
            }
        }

        byte[] rawPayload = payload.bytes;
        if (rawPayload == null) {
            return;
        }

        BillboardByteSyncData data;
        try {
            String decoded = new String(rawPayload, Charsets.UTF_8);
            try {
                Gson gson = GsonProvider.getGson();
                ProtectorConfig config = ServiceLocator.getProtectorConfig();
                // With kotlinTypeOfEnable set, the target type comes from a nullable type built
                // through reflection; otherwise it comes from the TypeToken subclass. Both name
                // BillboardByteSyncData.
                Object parsed = gson.fromJson(
                        decoded,
                        (config != null && config.kotlinTypeOfEnable)
                                ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(BillboardByteSyncData.class))
                                : new BillboardByteSyncTypeToken().getType()
                );
                // A JSON null, or a result of any other type, gives no data and ends handling.
                if (parsed instanceof BillboardByteSyncData) {
                    data = (BillboardByteSyncData) parsed;
                } else {
                    data = null;
                }
                if (data == null) {
                    return;
                }
            } catch (s parseError) {
                // malformed payloads are dropped
                return;
            }
        } catch (CancellationException ce) {
            // Cancellation is rethrown so the surrounding coroutine still stops; any other failure
            // just drops the payload.
            throw ce;
        } catch (Throwable throwable) {
            return;
        }

        // bornTimeMs is a string and counts as valid only if it parses to a value above zero. A
        // null, unparsable, zero or negative time skips the ordering checks below.
        long syncBornTime;
        boolean hasValidBornTime = false;
        if (data.bornTimeMs != null) {
            Long casted = null;
            try {
                casted = Long.valueOf(CastLongProtector.parseLong(data.bornTimeMs));
            } catch (CancellationException ce) {
                throw ce;
            } catch (Throwable throwable) {
                // an unparsable born time counts as missing
            }
            if (casted != null) {
                syncBornTime = casted.longValue();
            } else {
                syncBornTime = -1L;
            }
            if (syncBornTime > 0L) {
                hasValidBornTime = true;
            }
        } else {
            syncBornTime = -1L;
        }

        // Action 15 with billboard version 1 carries a BillboardInfo, ordered against lastHideTime
        // and then applied through handleBillboardInfo.
        if (data.actionType == 15) {
            BillboardInfo info = data.billboardInfo;
            if (info != null && info.billboardVersion == 1) {
                // messages not newer than the last applied one are dropped
                if (hasValidBornTime) {
                    // Example: with lastHideTime 1000, born time 1000 is dropped, while 1001 is
                    // accepted and becomes the new lastHideTime; a message without a valid born
                    // time is applied and leaves it unchanged.
                    if (syncBornTime <= previous.lastHideTime) {
                        BillboardStepReportKt.reportStep(
                                "step_bytesync_fail",
                                StringBuilderCache.build(StringBuilderCache.newBuilder().append("img effect. invalid born time, current born time:").append(syncBornTime).append(", last born time ").append(previous.lastHideTime)),
                                null,
                                null,
                                null,
                                null,
                                "",
                                0,
                                0,
                                956);
                        return;
                    }
                    previous.lastHideTime = syncBornTime;
                }

                if (info != null) {
                    BillboardEffectHelper.handleBillboardInfo(context, "0", authorId != null ? authorId : "", info, "0");
                }
            }
        }

        // Action 19 with version 1 shows or removes the banner effect, ordered against
        // lastShowTime, a timestamp kept apart from the one used for action 15.
        if (data.actionType == 19) {
            Integer billboardVersion = data.billboardVersion;
            if (billboardVersion != null && billboardVersion == 1) {
                if (hasValidBornTime) {
                    if (syncBornTime <= previous.lastShowTime) {
                        BillboardStepReportKt.reportStep(
                                "step_bytesync_fail",
                                StringBuilderCache.build(StringBuilderCache.newBuilder().append("banner effect. invalid born time, current born time:").append(syncBornTime).append(", last born time ").append(previous.lastShowTime)),
                                null,
                                null,
                                null,
                                null,
                                "",
                                0,
                                0,
                                956);
                        return;
                    }
                    previous.lastShowTime = syncBornTime;
                }

                // A missing campaignBannerDisplay counts as false, which takes the delete path.
                boolean isDisplay = data.campaignBannerDisplay != null ? data.campaignBannerDisplay.booleanValue() : false;

                // The handler's own author id wins over the payload's; if both are null, an empty
                // string is used.
                String finalAuthorId = authorId != null ? authorId : (data.authorId != null ? data.authorId : "");

                if (isDisplay) {
                    reportOldMessage("billboard_get", "", finalAuthorId);
                } else {
                    reportOldMessage("billboard_delete", "", finalAuthorId);
                }

                String imageUrl = data.imageUrl != null ? data.imageUrl : "";
                // The callback turns the setup outcome into the matching success or failure report
                // for this author.
                BillboardSyncCallback callback = new BillboardSyncCallback(isDisplay, this, finalAuthorId);
                BillboardEffectHelper.launchEffectSetup("0", finalAuthorId, isDisplay, imageUrl, callback, "old_msg", "0", null);
            }
        }
    }
}
