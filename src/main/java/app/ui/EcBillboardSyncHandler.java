/*
 * Turns template billboard sync pushes into on-screen billboards on the preview widget. Each
 * payload is logged, decoded as UTF-8 JSON into BillboardByteSyncModel and checked against the
 * widget's lastBornTime watermark. Its current billboards are then converted to ECBillboard, an
 * optional pop-up is shown and the list is displayed. Each billboard is reported as billboard_get
 * before display, and BillboardShowCallback reports it again through reportBillboards as on screen
 * or failed. A null model is reported as empty data, and other decoding exceptions are reported as
 * resolve failures.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.Billboard;
import com.bytedance.android.livesdk.model.message.PopUp;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.BillboardByteSyncModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.text.Charsets;

public final class EcBillboardSyncHandler implements EventListener6 {
    public final String roomId;
    public final WeakReference<ECBillboardPreviewWidget> widgetRef;
    public EcBillboardSyncHandler(String roomId, WeakReference<ECBillboardPreviewWidget> widgetRef) {
        this.roomId = roomId;
        this.widgetRef = widgetRef;
    }

    @Override
    public void onEvent(SyncPayload event) {
        BaseBillboardPreviewWidget widget = widgetRef.get();
        // A cleared widget reference means the push is reported as failed and dropped before
        // logging or parsing.
        if (widget == null) {
            BillboardStepReportExtKt.reportStep(
                    "step_bytesync_fail",
                    "template. unavailable widget ref",
                    null, null, null, null, "", 0, 0, 0, 956
            );
            return;
        }
        SyncPayloadLogger.logPayload(event);
        byte[] bytes = event.bytes;
        if (bytes != null) {
            BillboardByteSyncModel model = null;
            try {
                String str = new String(bytes, Charsets.UTF_8);
                try {
                    GsonTypeConfig config = ServiceLocator9.getConfig();
                    Object obj = JsonMapUtils6.getGson().fromJson(
                        str,
                        config != null && config.kotlinTypeOfEnable
                            ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(BillboardByteSyncModel.class))
                            : new BillboardByteSyncModelType().getType()
                    );
                    model = (BillboardByteSyncModel) (obj instanceof BillboardByteSyncModel ? obj : null);
                } catch (s e) {
                    // 解析失败时按空数据上报
                }
            } catch (Exception ex) {
                // Any other exception from decoding is reported with its message and ends the
                // call; an s only leaves model null, which falls through to the empty-data report.
                BillboardStepReportExtKt.reportStep(
                        "step_bytesync_resolve_fail",
                        ex.getMessage(),
                        null, "guide", "0", this.roomId, "", 0, 0, 0, 900
                );
                return;
            }
            if (model != null) {
                // born time 检查
                if (model.bornTimeMs != null) {
                    Long bornTimeVal = null;
                    try {
                        bornTimeVal = CastLongProtector.parseLong(model.bornTimeMs);
                    } catch (CancellationException ce) {
                        throw ce;
                    } catch (Throwable t) {
                        // ignore
                    }
                    // Only a positive parsed born time is checked; unparsable or non-positive
                    // values skip the check and leave lastBornTime unchanged.
                    if (bornTimeVal != null && bornTimeVal > 0) {
                        // Equal times are stale: with lastBornTime 1000, a born time of 1000 is
                        // rejected and 1001 is stored as the new watermark.
                        if (bornTimeVal <= widget.lastBornTime) {
                            BillboardStepReportExtKt.reportStep(
                                    "step_bytesync_fail",
                                    "template. invalid born time, current born time:" + bornTimeVal + ", last born time " + widget.lastBornTime,
                                    null, null, null, null, "", 0, 0, 0, 956
                            );
                            return;
                        }
                        widget.lastBornTime = bornTimeVal;
                    }
                }
                List<Billboard> billboardList = model.currentDisplayBillboards;
                // Converted one to one, so outList keeps the order and count of
                // currentDisplayBillboards.
                List<ECBillboard> outList = new ArrayList<>(CollectionUtils2.capacityFor(billboardList, 10));
                for (Billboard item : billboardList) {
                    outList.add(EcBillboardConverter.toEcBillboard(item));
                }
                PopUp popup = model.popUp;
                if (popup != null) {
                    // The pop-up is shown before the billboards and whether or not there are any.
                    widget.showPopUp(popup);
                }
                // A triggerSource of 2 tags the reports pc_msg; any other value gives app_msg.
                boolean isPcMsg = (model.triggerSource == 2);
                reportBillboards("billboard_get", "", outList, isPcMsg);
                // The callback shares outList and isPcMsg, so its result reports cover the same
                // billboards with the same tag.
                widget.displayBillboard(outList, 0, new BillboardShowCallback(this, outList, isPcMsg), model.daInfo);
                return;
            }
            // Reached only when parsing produced no model, for example after an s or JSON that is
            // not a BillboardByteSyncModel.
            BillboardStepReportExtKt.reportStep(
                    "step_bytesync_billboard_data_empty",
                    "billboardByteSyncData is null",
                    null, "guide", "0", this.roomId, "", 0, 0, 0, 900
            );
        }
    }

    // 封装上报逻辑
    public void reportBillboards(String stepType, String result, List<ECBillboard> billboards, boolean isPcMsg) {
        // One report per billboard, so an empty list produces none; a null billboardType is sent
        // as -1.
        for (ECBillboard b : billboards) {
            Integer type = b.billboardType;
            int typeVal = type != null ? type.intValue() : -1;
            BillboardStepReportExtKt.reportStep(
                    stepType,
                    result,
                    isPcMsg ? "pc_msg" : "app_msg",
                    "guide", "0", this.roomId,
                    String.valueOf(b.billboardId),
                    typeVal, 0, 0, 768
            );
        }
    }
}
