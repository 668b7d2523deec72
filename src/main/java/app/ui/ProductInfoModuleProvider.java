/*
 * Builds one PdpImageModel from the view model's SKU readiness, SKU list readiness and biz type
 * alone. It passes false where the header and detail providers pass true, and it passes no checked
 * SKU ids. All header-card options are null. The list always holds exactly one element.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;

// ---------------------------------------------------------------------------
// ProductInfoModuleProvider – Builds the module through PdpImageAssembler
// without checked SKU ids or header card data.
// ---------------------------------------------------------------------------

public final class ProductInfoModuleProvider
        extends app.ui.BaseModule {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        PdpViewModel vm = (PdpViewModel) viewModel;
        ProductPackParams packParams = (ProductPackParams) params;

        ArrayList<Object> list = new ArrayList<Object>();

        // Only productPack is read from params; isLazyLoaded is fixed to false, whatever
        // packParams holds.
        PdpImageModel image = PdpImageAssembler.assemble(
                packParams.productPack,
                vm,
                vm.skuReadyFlag,
                false,
                null,
                vm.skuListReady,
                vm.getBizType(),
                null,   // enableHeaderMirrorBg
                null,
                null,   // reviewContainerData
                null,   // reviewPlacementIndex
                null,   // reviewSchema
                null,   // reviewPageControlColor
                null,   // creatorVideoEntrance
                null,   // creatorVideoModel
                false,  // creatorVideoReady
                null,   // promoSticker
                false,  // isLazyLoaded
                131008  // mask of defaulted arguments
        );

        list.add(image);
        return list;
    }
}
