/*
 * Builds the user rights section: a default divider, the delivery title, the delivery card, the
 * return policy card, the COD item and, when it sits at position 3, the protection card, in that
 * order. It adds nothing when the context is hidden or the visibility condition fails. The
 * condition depends on a boolean setting read on each call, which decides whether a logistic
 * module alone is enough to show the section. The return policy card comes from
 * LogisticUiCardFactory and the COD item from PdpCodPolicyItemFactory. Either may be null, and a
 * null one is skipped.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Padding;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProtectionModuleContent;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightsModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightsProtectionModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * PDP User Rights section provider.
 * Combines delivery + return-policy + COD items and the protection card
 * inside the same conditional block.
 */
public final class PdpUserRightsSectionProvider extends CardBuilderBase {

    /**
     * Builds the user rights section within a single footerVisible/policy/userRight condition.
     *
     * @param viewModel The PdpViewModel
     */
    @Override
    public final List build(Object viewModel, Object context) {
        PdpViewModel pdpModel = (PdpViewModel) viewModel;
        CardRequestContext requestContext = (CardRequestContext) context;
        ArrayList result = new ArrayList();
        ProductPackStruct productPack = requestContext.productPack;

        if (requestContext.isHidden) return result;

        SettingsManager.getInstance().getClass();
        // true is passed as the default value of this setting, which selects the wider condition
        // below.
        boolean shouldShowUserRight = SettingsManager.getBooleanValue("ec_fix_pdp_module_missing", true);
        boolean shouldShowUserRight2 = shouldShowUserRight;
        // With the setting on, the logistic module alone also shows the section
        boolean shouldShowConditionMet = shouldShowUserRight2
                ? (pdpModel.footerVisible || productPack.returnPolicy != null
                   || productPack.userRight != null || productPack.pdpLogisticModule != null)
                : (pdpModel.footerVisible || productPack.returnPolicy != null
                   || productPack.userRight != null);

        // Example: footer hidden, no return policy or user right, but a logistic module present.
        // With the setting on, the section is built; with it off, the list stays empty.
        if (shouldShowConditionMet) {
                // Divider before user rights section
                result.add(CardDividerStyles.DIVIDER_STYLE_DEFAULT);

                // Delivery section title
                DeliveryTitleCard deliveryTitleCard = new DeliveryTitleCard(5,
                        Integer.valueOf(R.string.ua6), null);
                // The first padding value is 16 dp here, against 24 in PdpDeliverySectionProvider.
                // All four values are converted to pixels.
                deliveryTitleCard.padding = new Padding((float) DensityUtils5.dpToPx(16f), (float) DensityUtils5.dpToPx(0), (float) DensityUtils5.dpToPx(16f), (float) DensityUtils5.dpToPx(16f));
                result.add(deliveryTitleCard);

                // Delivery card
                {
                    ProductPackStruct p1 = productPack;
                    DeliveryPanelStarter.PackedDeliverySelectResult dsr = pdpModel.deliverySelectResult;
                    SkuPanelState skuState = pdpModel.skuPanelState;
                    String skuId = skuState != null ? skuState.skuId : null;
                    DeliveryAddressState das = pdpModel.deliveryAddressState;
                    String defaultAddressId = productPack.defaultAddressId;
                    PreOrderInfo preOrderInfo = pdpModel.preOrderInfo;
                    PDPLogisticModule logisticModule = productPack.pdpLogisticModule;
                    // A null SKU panel state or a null quantity makes the delivery card use 1.
                    int productQuantity = (skuState != null && skuState.productQuantity != null) ? skuState.productQuantity.intValue() : 1;

                    SkuIdResolver resolver = SkuPanelHolder.defaultInstance;
                    SkuPanelState sp = pdpModel.skuPanelState;
                    // getClass() dereferences the shared resolver, so a null default instance
                    // throws NullPointerException at this point.
                    resolver.getClass();
                    result.add(DeliveryCardFactory.createDeliveryCard(
                            p1, dsr, skuId, das, defaultAddressId, preOrderInfo,
                            logisticModule, productQuantity, SkuIdResolver.resolvePurchaseMethod(productPack, sp)));

                    // The userRightAvailable flag passed here is whether the pack has a COD
                    // policy. The delivery provider passes whether it has a user right instead.
                    LogisticUiCard returnPolicyCard = LogisticUiCardFactory.getReturnPolicyItem(
                            pdpModel, requestContext, requestContext.productPack.codPolicy != null, null);
                    if (returnPolicyCard != null) {
                        result.add(returnPolicyCard);
                    }

                    // COD policy item
                    PdpSectionMarkerG pdpCodPolicy = PdpCodPolicyItemFactory.create(requestContext.productPack, false);

                    // The COD factory gets false for its user right flag here, whereas the
                    // COD-and-Return provider passes whether the pack has a user right.
                    if (pdpCodPolicy != null) {
                        result.add(pdpCodPolicy);
                    }

                }

                // Protection card (position 3)
                {
                    UserRightsModule urm = requestContext.productPack.userRightsModule;
                    if (urm != null) {
                        UserRightsProtectionModule protection = urm.protectionModule;
                        if (protection != null) {
                            Integer pos = protection.position;
                            // Only position 3 is handled here, and only inside the shown section.
                            // Position 1 is built by PdpProtectionSectionProvider, and a null
                            // position or any other value adds nothing.
                            if (pos != null && pos.intValue() == 3) {
                                Integer position = protection.position;
                                ECRichText title = protection.title;
                                ECRichText subtitle = protection.subtitle;
                                List<ProtectionModuleContent> contents = protection.content;
                                String link = protection.detailPageLink;
                                String daInfo = protection.daInfo;
                                result.add(new ProtectionModuleData(title, subtitle, position, contents, link, daInfo));
                            }
                        }
                    }
                }
            }

        return result;
    }
                     }
