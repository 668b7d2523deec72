/*
 * Data source that fetches a batch of PDP product info for an entry parameter, using the parameter
 * itself as key and the result as value. requestActual builds the PDP API from the shared Retrofit
 * instance, sends the entry's request params with query params built from its biz type, and
 * subscribes on the IO scheduler.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

import java.util.List;
import java.util.Map;

public final class ProductInfoBatchFlow extends AbstractDataSource {
    @Override // app.ui.AbstractDataSource
    public final Object convertKeyActual(Object pdpEnterParam) {
        return pdpEnterParam;
    }

    @Override // app.ui.AbstractDataSource
    public final Object convertValActual(Object pdpEnterParam, Object obj) {
        return obj;
    }

    @Override // app.ui.AbstractDataSource
    public final Observable4 requestActual(Object obj) {
        IPdpStarter.PdpEnterParam pdpEnterParam = (IPdpStarter.PdpEnterParam) obj;
        Observable4 productInfoBatch;
        PdpApi.requestUtils.getClass();
        List<Object> exprs = LynxOptManager.getInstance().exprs;
        // With experiment expressions configured the raw response is requested and mapped
        if (exprs != null && exprs.size() > 0) {
            PdpApi pdpApi = PdpRequestUtils.retrofit.create(PdpApi.class);
            Map<String, Object> requestParams = pdpEnterParam.getRequestParams();
            Integer bizType = pdpEnterParam.getBizType();
            // A null biz type is passed as a null string rather than "null"; e.g. biz type 3
            // becomes "3".
            String string = bizType != null ? bizType.toString() : null;
            productInfoBatch = pdpApi.getProductInfoBatchRaw(requestParams, PdpRequestUtils.buildQueryParams(string, null, null)).map(RawResponseMapper.INSTANCE);
        } else {
            PdpApi pdpApi = PdpRequestUtils.retrofit.create(PdpApi.class);
            Map<String, Object> requestParams = pdpEnterParam.getRequestParams();
            Integer bizType = pdpEnterParam.getBizType();
            String string = bizType != null ? bizType.toString() : null;
            // Typed call without mapping, taken when the expression list is null or empty.
            productInfoBatch = pdpApi.getProductInfoBatch(requestParams, PdpRequestUtils.buildQueryParams(string, null, null));
        }
        return productInfoBatch.subscribeOn(IoScheduler2.get());
    }
}
