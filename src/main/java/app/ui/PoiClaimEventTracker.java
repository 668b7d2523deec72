/*
 * Event logger for the claim flow whose own event name is poi_detail_claim. Its static helper
 * applies Kotlin-style default masks and then logs a load_lynx_result event, whose fields are
 * filled by a LoadLynxResultLambda.
 */
package app.ui;

/**
 * 认领相关埋点
 */
public final class PoiClaimEventTracker extends EventLogger29 {

    public static final PoiClaimEventTracker INSTANCE = new PoiClaimEventTracker();

    // 事件名: poi_detail_claim
    public static final String EVENT_NAME = "poi_detail_claim";

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    /**
     * 上报 load_lynx_result。
     * mask 的 1、4、8 位分别表示 bizType、singleBackUrl、reason 取默认值 null。
     */
    public static void logLoadLynxResult$default(PoiClaimEventTracker poiClaimEventTracker,
                                                 String bizType,
                                                 boolean isSuccess,
                                                 String singleBackUrl,
                                                 String reason,
                                                 int mask) {
        // Bit 2 is never tested, so isSuccess is always taken as passed. For example, mask 5 nulls
        // bizType and singleBackUrl but keeps reason.
        if ((mask & 1) != 0) {
            bizType = null;
        }
        if ((mask & 4) != 0) {
            singleBackUrl = null;
        }
        if ((mask & 8) != 0) {
            reason = null;
        }

        // The error code is always null from this helper, so these events never carry one.
        LoadLynxResultLambda
                loadLynxResultLambda =
                new LoadLynxResultLambda(bizType, null, singleBackUrl, isSuccess, reason);
        poiClaimEventTracker.logEvent("load_lynx_result", loadLynxResultLambda);
    }
}
