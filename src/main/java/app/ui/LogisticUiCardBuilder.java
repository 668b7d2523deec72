/*
 * Adds a return-policy item for a visible product pack by asking PdpReturnPolicyHelper, passing
 * the view model, the pack and the UI config taken from the node's logistic module card data. A
 * hidden pack or a null helper result gives an empty list.
 */
package app.ui;

import com.bytedance.goda.model.dto.GodaCardData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticUIConfig;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;

public final class LogisticUiCardBuilder extends BaseModule {
    @Override
    public final List build(Object viewModel, Object params) {
        PdpViewModel pdpViewModel = (PdpViewModel) viewModel;
        ProductPackParams productPackParams = (ProductPackParams) params;
        ArrayList arrayList = new ArrayList();
        if (!productPackParams.hidden) {
            GodaNode node = godaNode;
            PDPLogisticUIConfig uiConfig = null;
            GodaCardData cardData;
            Object data;
            if (node != null && (cardData = node.cardData) != null) {
                data = cardData.data;
            } else {
                data = null;
            }
            PDPLogisticModule logisticModule;
            if (data instanceof PDPLogisticModule) {
                logisticModule = (PDPLogisticModule) data;
            } else {
                logisticModule = null;
            }
            // uiConfig stays null when the node lacks card data or its payload is not a
            // PDPLogisticModule; the helper is still called with null.
            if (logisticModule != null) {
                uiConfig = logisticModule.uiConfig;
            }
            GlobalReturnPolicyVO item = PdpReturnPolicyHelper.getReturnPolicyItem(pdpViewModel, productPackParams, false, uiConfig);
            // At most one item is ever returned.
            if (item != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
