/*
 * Builds the return policy section: a default divider, a title card, the delivery card and, when
 * the pack has a return policy, a PdpSectionMarkerF card. The section appears when the context
 * isn't hidden and either the footer is visible or a return policy exists. The title text is
 * resolved here from the application context of a service looked up through ServiceRegistry. The
 * delivery card gets a null pre-order info, unlike in the other providers.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPReturnPolicyModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Padding;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRight;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * PDP Return Policy section provider.
 * Shows the section only if footerVisible OR returnPolicy != null:
 * divider + title card + delivery card + PdpSectionMarkerF (when returnPolicy != null).
 */
public final class PdpReturnPolicySectionProvider extends CardBuilderBase {

    @Override
    public final List build(Object viewModel, Object context) {
        PdpViewModel pdpModel = (PdpViewModel) viewModel;
        CardRequestContext requestContext = (CardRequestContext) context;
        ArrayList result = new ArrayList();
        ProductPackStruct productPack = requestContext.productPack;

        if (requestContext.isHidden) return result;

        // Example: footer visible but no return policy gives the divider, the title and the
        // delivery card only.
        if (pdpModel.footerVisible || productPack.returnPolicy != null) {
                // Divider before return policy
                result.add(CardDividerStyles.DIVIDER_STYLE_DEFAULT);

                // Resolve the application dependency service to read the title string
                IECommerceHostService service;
                // When MonsterPluginGate is enabled, the service is created directly. The creation
                // is then reported with its start time, the interface name, the created class name
                // (null when none) and whether a service was created. Otherwise the service is
                // fetched from the registry's provider. Both paths call ensureInitialized first.
                if (MonsterPluginGate.isEnabled()) {
                    ServiceRegistry.INSTANCE.ensureInitialized();
                    // elapsedRealtime is a monotonic clock, so the reported start time does not
                    // shift with wall-clock changes.
                    long startTime = SystemClock.elapsedRealtime();
                    service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                    boolean created = service != null;
                    ServiceCreateMonitor.report(startTime, 1, IApplicationDependencyService.class.getName(),
                            service != null ? service.getClass().getName() : null, created);
                } else {
                    ServiceRegistry.INSTANCE.ensureInitialized();
                    service = ServiceRegistry.provider.getService(IApplicationDependencyService.class);
                }
                // The service is cast to IApplicationDependencyService, and its application
                // context resolves R.string.ua6 into the text handed to the title card.
                String title = ((IApplicationDependencyService) service).getApplicationContext()
                        .getString(R.string.ua6);
                // This title card gets a resolved string and a null resource id, the reverse of
                // the delivery provider's title card.
                DeliveryTitleCard titleCard = new DeliveryTitleCard(6, null, title);
                titleCard.padding = new Padding((float) DensityUtils5.dpToPx(24), (float) DensityUtils5.dpToPx(8), (float) DensityUtils5.dpToPx(16f), (float) DensityUtils5.dpToPx(16f));
                result.add(titleCard);

                // Delivery card
                ProductPackStruct p1 = requestContext.productPack;
                DeliveryPanelStarter.PackedDeliverySelectResult dsr = pdpModel.deliverySelectResult;
                SkuPanelState skuState = pdpModel.skuPanelState;
                String skuId = skuState != null ? skuState.skuId : null;
                DeliveryAddressState das = pdpModel.deliveryAddressState;
                String defaultAddressId = productPack.defaultAddressId;
                PDPLogisticModule logisticModule = productPack.pdpLogisticModule;
                // Quantity falls back to 1 when the SKU panel state or its quantity is null.
                int productQuantity = (skuState != null && skuState.productQuantity != null) ? skuState.productQuantity.intValue() : 1;

                SkuIdResolver resolver = SkuPanelHolder.defaultInstance;
                SkuPanelState sp = pdpModel.skuPanelState;
                // getClass() dereferences the shared resolver, so a null default instance throws
                // NullPointerException before the delivery card is built.
                resolver.getClass();
                result.add(DeliveryCardFactory.createDeliveryCard(
                        p1, dsr, skuId, das, defaultAddressId, null,
                        logisticModule, productQuantity, SkuIdResolver.resolvePurchaseMethod(productPack, sp)));

                // Return policy item
                {
                    UserRight ur = productPack.returnPolicy;
                    if (ur != null) {
                        PDPLogisticModule logistic = productPack.pdpLogisticModule;
                        PDPReturnPolicyModule returnPolicyModule = logistic != null ? logistic.pdpReturnPolicyModule : null;
                        // The card reads the pack's return policy and logistic module directly,
                        // not the current SKU's. Both boolean arguments are false here, while the
                        // COD-and-Return provider passes whether a COD policy or a user right is
                        // present.
                        result.add(new PdpSectionMarkerF(ur, returnPolicyModule, false, false, 8));
                    }
                }
            }

        return result;
    }
                     }
