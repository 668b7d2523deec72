/*
 * Builds the return policy card for the logistic area of the product page, or returns null when
 * its data is missing. getReturnPolicyItem asks the view model's delivery address state for the
 * current SKU. Only when no SKU is found does it fall back to the product pack's own return policy
 * and logistic module. The delivery and user rights section providers add the card only when the
 * result is non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticUIConfig;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPReturnPolicyModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRight;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

/**
 * Factory for the return policy logistic card.
 */
public final class LogisticUiCardFactory {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The fallback is all or nothing. When a current SKU exists, a null returnPolicy or
     * pdpReturnPolicyModule on that SKU yields null, even if the pack holds one. Example: a SKU
     * with a policy but no module gives null. skuId is null only on the pack path.
     */
    public static LogisticUiCard getReturnPolicyItem(PdpViewModel pdpModel, CardRequestContext requestContext, boolean userRightAvailable, PDPLogisticUIConfig config) {
        ProductPackStruct productPack = requestContext.productPack;

        // Prefer the data of the current SKU, else fall back to the product pack
        ProductInfoWrapper currentSku = pdpModel.deliveryAddressState.getCurrentSkuInfo(pdpModel);
        UserRight returnPolicy;
        PDPReturnPolicyModule returnPolicyModule;
        String skuId;
        if (currentSku != null) {
            returnPolicy = currentSku.returnPolicy;
            returnPolicyModule = currentSku.pdpReturnPolicyModule;
            skuId = currentSku.skuId;
        } else {
            returnPolicy = productPack.returnPolicy;
            PDPLogisticModule logistic = productPack.pdpLogisticModule;
            if (logistic == null) return null;
            returnPolicyModule = logistic.pdpReturnPolicyModule;
            skuId = null;
        }

        if (returnPolicyModule == null) return null;
        if (returnPolicy == null) return null;

        return new LogisticUiCard(returnPolicy, returnPolicyModule, Boolean.valueOf(userRightAvailable), skuId, config);
    }
                     }
