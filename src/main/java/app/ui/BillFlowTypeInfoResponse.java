/*
 * Serializable response holding an int, a String and GetBillFlowTypeInfoResponseData; its
 * constructor always passes null for the two remaining superclass arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.GetBillFlowTypeInfoResponseData;

import java.io.Serializable;

public final class BillFlowTypeInfoResponse extends Response<GetBillFlowTypeInfoResponseData> implements Serializable {
    public BillFlowTypeInfoResponse(int i, String str, GetBillFlowTypeInfoResponseData getBillFlowTypeInfoResponseData) {
        super(i, str, getBillFlowTypeInfoResponseData, null, null);
    }
}
