/*
 * Builds the product-detail module as one PdpImageModel through the same assembler as the header.
 * It passes only the product pack, the SKU state, the biz type and the lazy-loaded flag from
 * params. All header-card options are null, the creator-video model is null, and its ready flag is
 * false. The ninth argument is Boolean.TRUE, where the header provider passes null. The list
 * always holds exactly one element, the assembler's result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;

import java.util.ArrayList;
import java.util.List;

// ---------------------------------------------------------------------------
// ProductDetailModuleProvider – Builds the product detail module using the
// same PdpImageAssembler as HeaderModuleProvider, but without the header
// card's review, creator video and sticker data.
// ---------------------------------------------------------------------------

public final class ProductDetailModuleProvider
        extends app.ui.BaseModule {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        PdpViewModel vm = (PdpViewModel) viewModel;
        ProductPackParams packParams = (ProductPackParams) params;

        ArrayList<Object> list = new ArrayList<Object>();

        // 1. Resolve product pack and SKU state
        ProductPackStruct productPack = packParams.productPack;
        Boolean skuReady = vm.skuReadyFlag;
        SkuPanelState skuPanelState = vm.skuPanelState;
        List<String> checkedSkuIds = null;
        // A missing panel state or id array gives null checked ids rather than an empty list,
        // matching the header provider.
        if (skuPanelState != null) {
            String[] checked = skuPanelState.checkedSkuIds;
            if (checked != null) {
                checkedSkuIds = ArrayUtils.toList(checked);
            }
        }
        // skuReadyFlag is a nullable Boolean passed as is, while skuListReady is a primitive
        // boolean.
        boolean hasSku = vm.skuListReady;
        Integer bizType = vm.getBizType();

        // 2. Delegate to PdpImageAssembler
        PdpImageModel image = PdpImageAssembler.assemble(
                productPack,
                vm,
                skuReady,
                true,
                checkedSkuIds,
                hasSku,
                bizType,
                null,       // enableHeaderMirrorBg
                Boolean.TRUE,
                null,       // reviewContainerData
                null,       // reviewPlacementIndex
                null,       // reviewSchema
                null,       // reviewPageControlColor
                null,       // creatorVideoEntrance
                null,       // creatorVideoModel
                false,      // creatorVideoReady
                null,       // promoSticker
                packParams.isLazyLoaded,
                65344       // mask of defaulted arguments
        );

        // The result is added without a null check.
        list.add(image);
        return list;
    }
}
