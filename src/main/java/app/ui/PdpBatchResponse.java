/*
 * A batched product-detail response whose no-argument constructor sets the code to -1 and all
 * other fields to null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPBatchResponseData;

public final class PdpBatchResponse extends Response<PDPBatchResponseData> {

    public PdpBatchResponse() {
        super(-1, null, null, null, null);
    }
}
