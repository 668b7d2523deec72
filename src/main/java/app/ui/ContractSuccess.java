/*
 * Successful contract result holding the returned product detail and an empty, insertion-ordered
 * log map. Because it is a LogMapProvider, PaymentStageLogger.handleSuccess reports this map.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContractSuccess implements LogMapProvider {
    public final Map<String, String> logMap;
    public final ProductDetailInfo contract;

    public ContractSuccess(ProductDetailInfo contract) {
        this.contract = contract;
        this.logMap = new LinkedHashMap();
    }

    @Override // app.ui.LogMapProvider
    public Map<String, String> getLogMap() {
        return this.logMap;
    }
}
