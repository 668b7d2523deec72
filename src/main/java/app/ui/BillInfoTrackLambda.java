/*
 * Fills the tracking map passed in with parameters for a bill-info preload event, built from the
 * captured cache state and options. The preload type picks the request path and data source, and
 * the enter type picks the preload state. Optional fields are written only when they are non-null.
 * The function returns Unit, so its only effect is on the map.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BillInfoTrackLambda extends LambdaBase implements Function1 {

    public final BillInfoCache state;

    public final PreloadEnterType enterType;

    public final boolean useCache;

    public final Integer skuNum;

    public final Boolean isSuccess;

    public final PreloadCartExtraInfo cartInfo;

    public final PreloadPdpExtraInfo pdpInfo;

    public BillInfoTrackLambda(BillInfoCache billInfoCache, PreloadEnterType preloadEnterType, boolean z, Integer num, Boolean bool, PreloadCartExtraInfo preloadCartExtraInfo, PreloadPdpExtraInfo preloadPdpExtraInfo) {
        super(1);
        this.state = billInfoCache;
        this.enterType = preloadEnterType;
        this.useCache = z;
        this.skuNum = num;
        this.isSuccess = bool;
        this.cartInfo = preloadCartExtraInfo;
        this.pdpInfo = preloadPdpExtraInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        String str2;
        HashMap hashMap = (HashMap) obj;
        String str3 = "1";
        PreloadType4 preloadType = this.state.preloadType;
        int typeIndex;
        // A null preload type becomes -1, so both the path and the data source end up as empty
        // strings.
        if (preloadType == null) {
            typeIndex = -1;
        } else {
            typeIndex = PreloadSwitchMaps.$SwitchMap$app$ui$PreloadType4[preloadType.ordinal()];
        }
        // Through the switch table, PRELOAD_API gives the preload path with source "1", and
        // PRELOAD_FULL_DATA_API gives the get path with source "3". Any other type leaves both
        // empty.
        if (typeIndex != 1) {
            if (typeIndex != 2) {
                str = "";
                str2 = "";
            } else {
                str = "/api/v1/shop/bill_info/get";
                str2 = "3";
            }
        } else {
            str = "/api/v1/shop/bill_info/preload";
            str2 = "1";
        }
        hashMap.put("path", str);
        hashMap.put("is_valid", Integer.valueOf(this.state.hasUsableData() ? 1 : 0));
        // DONE keeps the preset "1" and PRELOADING sets "2"; any other enter type throws.
        switch (this.enterType) {
            case DONE:
                break;
            case PRELOADING:
                str3 = "2";
                break;
            default:
                throw new NoWhenBranchException();
        }
        hashMap.put("preload_state", str3);
        hashMap.put("use_cache", Integer.valueOf(this.useCache ? 1 : 0));
        hashMap.put("data_source", str2);
        Integer num = this.skuNum;
        if (num != null) {
            hashMap.put("sku_num", Integer.valueOf(num.intValue()));
        }
        Boolean bool = this.isSuccess;
        if (bool != null) {
            hashMap.put("is_success", Integer.valueOf(bool.booleanValue() ? 1 : 0));
        }
        hashMap.put("EVENT_ORIGIN_FEATURE", "TEMAI");
        PreloadCartExtraInfo preloadCartExtraInfo = this.cartInfo;
        // page_name is written only when the cache was not used.
        if (preloadCartExtraInfo != null) {
            if (!this.useCache) {
                hashMap.put("page_name", preloadCartExtraInfo.pageName);
            }
            String str4 = preloadCartExtraInfo.source;
            if (str4 != null) {
                hashMap.put("source", str4);
            }
        }
        PreloadPdpExtraInfo preloadPdpExtraInfo = this.pdpInfo;
        // The pdp source is written after the cart source, so when both are non-null the pdp value
        // wins under the "source" key.
        if (preloadPdpExtraInfo != null) {
            String str5 = preloadPdpExtraInfo.source;
            if (str5 != null) {
                hashMap.put("source", str5);
            }
        }
        return Unit.INSTANCE;
    }
}
