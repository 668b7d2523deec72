/*
 * Builds the delivery section of the product page: a default divider, a title card, the delivery
 * card, the return policy card and a user right item, in that order. Nothing is added when the
 * context is hidden. Nothing is added either when the footer is hidden and the pack has neither a
 * return policy nor a user right. Quantity and SKU id come from the view model's SKU panel state.
 * The return policy card comes from LogisticUiCardFactory, which prefers the current SKU's data.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Padding;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * PDP delivery section provider.
 * Adds the delivery section: divider + title card + delivery card + return policy.
 * Conditions: (footerVisible OR hasReturnPolicy OR hasUserRight).
 */
public final class PdpDeliverySectionProvider extends CardBuilderBase {

    @Override
    public final List build(Object viewModel, Object context) {
        PdpViewModel pdpModel = (PdpViewModel) viewModel;
        CardRequestContext requestContext = (CardRequestContext) context;
        ArrayList result = new ArrayList();
        ProductPackStruct productPack = requestContext.productPack;

        if (requestContext.isHidden) return result;

        boolean hasUserRight = productPack.userRight != null;
        // Example: footer hidden, no return policy and a user right present still shows the
        // section. Step 4 then adds nothing, because it needs the return policy as well.
        if (pdpModel.footerVisible || productPack.returnPolicy != null || hasUserRight) {
                // Divider before delivery section
                result.add(CardDividerStyles.DIVIDER_STYLE_DEFAULT);

                // 1. Delivery section title
                DeliveryTitleCard titleCard = new DeliveryTitleCard(5,
                        R.string.ua6,
                        null);
                // The four dp values are converted to pixels. The first one is 24 here, against 16
                // in the user rights provider.
                titleCard.padding = new Padding((float) DensityUtils5.dpToPx(24), (float) DensityUtils5.dpToPx(0), (float) DensityUtils5.dpToPx(16f), (float) DensityUtils5.dpToPx(16f));
                result.add(titleCard);

                // 2. Reuse the existing delivery card builder.
                DeliveryPanelStarter.PackedDeliverySelectResult deliveryResult = pdpModel.deliverySelectResult;
                SkuPanelState skuState = pdpModel.skuPanelState;
                String skuId = skuState != null ? skuState.skuId : null;
                String defaultAddressId = productPack.defaultAddressId;
                PreOrderInfo preOrderInfo = pdpModel.preOrderInfo;
                PDPLogisticModule pdpLogisticModule = productPack.pdpLogisticModule;
                Integer productQuantity;
                // A missing SKU panel state, or a state with a null quantity, defaults the
                // quantity to 1.
                if (skuState == null || (productQuantity = skuState.productQuantity) == null) {
                    productQuantity = 1;
                }
                Integer quantity = productQuantity;
                SkuIdResolver resolver = SkuPanelHolder.defaultInstance;
                SkuPanelState sp = pdpModel.skuPanelState;
                // getClass() only dereferences the shared resolver, so a null default instance
                // throws NullPointerException here. resolvePurchaseMethod is called statically
                // with the pack and the panel state.
                resolver.getClass();
                result.add(DeliveryCardFactory.createDeliveryCard(
                        productPack,
                        deliveryResult,
                        skuId,
                        pdpModel.deliveryAddressState,
                        defaultAddressId,
                        preOrderInfo,
                        pdpLogisticModule,
                        quantity,
                        SkuIdResolver.resolvePurchaseMethod(productPack, sp)));

                // 3. Return policy card
                LogisticUiCard returnPolicyCard = LogisticUiCardFactory.getReturnPolicyItem(
                        pdpModel, requestContext,
                        productPack.userRight != null, null);
                // The factory returns null when return policy data is missing, for example when
                // the pack has no logistic module and no current SKU. This card can therefore be
                // absent even when step 4 adds the user right item.
                if (returnPolicyCard != null) {
                    result.add(returnPolicyCard);
                }

                // 4. User right section (return policy + userRight exist)
                if (productPack.returnPolicy != null && productPack.userRight != null) {
                    result.add(new PdpUserRightItem(productPack.userRight));
                }
            }

        return result;
    }
                     }
