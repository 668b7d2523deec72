/*
 * Assembles the COD-and-Return list from the product pack. Delivery items come first, then the
 * return policy, COD and user right entries, all appended in a fixed order to one ArrayList. The
 * pack is read from the request context at each step. Each later entry depends on which of
 * returnPolicy, codPolicy and userRight are non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPReturnPolicyModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRight;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * PDP COD-and-Return section provider.
 *
 * Order:
 * 1. Delivery items
 * 2. If returnPolicy: divider (unless the last item is a section marker) + return policy card
 * 3. COD policy item
 * 4. If returnPolicy and userRight: user right card
 */
public final class PdpCodAndReturnSectionProvider extends CardBuilderBase {

    /**
     * Builds the COD-and-Return section.
     *
     * @param viewModel The PdpViewModel
     */
    @Override
    public final List build(Object viewModel, Object context) {
        PdpViewModel pdpModel = (PdpViewModel) viewModel;
        CardRequestContext requestContext = (CardRequestContext) context;
        ArrayList result = new ArrayList();
        ProductPackStruct productPack = requestContext.productPack;

        // Delivery
        List deliveryItems = DeliveryItemsBuilder.buildItems(productPack, pdpModel.deliverySelectResult, pdpModel.preOrderInfo, productPack.pdpLogisticModule, Boolean.TRUE, null, null, 48);

        // The delivery items are copied in first so that the divider check below sees the last
        // delivery item.
        for (Object o : deliveryItems) {
            result.add(o);
        }

        ProductPackStruct pack = requestContext.productPack;
        boolean hasCod = pack.codPolicy != null;
        boolean hasBestUserRight = pack.userRight != null;
        boolean hasReturnPolicy = pack.returnPolicy != null;
        if (hasReturnPolicy) {
            // Add a divider unless the last item is a section marker
            Object last = ListUtils10.getLast(result);
            // The divider is skipped when the last item is already a PdpSectionMarkerM, so two
            // separators don't stack. Any other last item gets the alternate divider style.
            if (!(last instanceof PdpSectionMarkerM)) {
                result.add(CardDividerStyles.DIVIDER_STYLE_ALT);
            }
            // Return policy card
            ProductPackStruct p1 = requestContext.productPack;
            PDPLogisticModule logistic = p1.pdpLogisticModule;
            PDPReturnPolicyModule returnPolicyModule = logistic != null ? logistic.pdpReturnPolicyModule : null;
            UserRight ur = p1.returnPolicy;
            // The third flag is true when a COD policy or a user right is present. Example:
            // codPolicy null and userRight set gives true. The card reads the pack's logistic
            // module, and a null module passes a null return policy module.
            result.add(new PdpSectionMarkerF(ur, returnPolicyModule, hasCod || hasBestUserRight, false, 8));
        }

        // The COD item factory receives whether the pack has a user right. It may return null, and
        // then nothing is added.
        PdpSectionMarkerG pdpCodPolicy = PdpCodPolicyItemFactory.create(requestContext.productPack, hasBestUserRight);
        if (pdpCodPolicy != null) {
            result.add(pdpCodPolicy);
        }

        ProductPackStruct pack2 = requestContext.productPack;
        // The user right card needs both returnPolicy and userRight, so whenever it is added the
        // return policy card has already been appended before it.
        if (pack2.returnPolicy != null) {
            UserRight userRight = pack2.userRight;
            if (userRight != null) {
                result.add(new PdpSectionMarkerE(userRight, false));
            }
        }

        return result;
    }
                     }
