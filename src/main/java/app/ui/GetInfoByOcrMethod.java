/*
 * Abstract bridge method for the OCR info call. It fixes the method's name and PRIVATE access, and
 * leaves the handling to subclasses.
 */
package app.ui;

import X._0Nkk;

import java.util.Map;

import kotlin.Pair;

public abstract class GetInfoByOcrMethod extends BaseBridgeMethod2<GetInfoByOcrParams, OcrResultModel> {
    public static final Map<String, Object> ticketParams = _0Nkk.LIZJ(new Pair("TicketID", "34484"));
    
    /**
     * The four parameter keys here match the getters in GetInfoByOcrParams, and the result is
     * delivered under the key "data".
     */
    @BridgeMethodInfo(name = "pipo.getInfoByOcr", params = {"merchant_user_id", "merchant_id", "nonce", "ocr_mode"}, results = {"data"})
    public final String name = "pipo.getInfoByOcr";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
