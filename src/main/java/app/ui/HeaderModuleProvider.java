/*
 * Builds the PDP header as a single PdpImageModel. Header options come from the GodaNode card
 * fields parsed as USHeaderVO: mirror background, review container data, placement index, schema,
 * page-control colour, creator-video entrance and promo sticker. SKU readiness, checked SKU ids,
 * SKU list readiness and biz type come from the PdpViewModel. The creator-video model is taken
 * from the manager's cache or parsed once from its raw JSON. Everything is handed to
 * PdpImageAssembler.assemble, whose result becomes the list's only element.
 */
package app.ui;

import com.bytedance.goda.model.dto.GodaCardData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.ReviewPageControlColor;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.USHeaderVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CreatorVideoModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// ---------------------------------------------------------------------------
// HeaderModuleProvider – Extracts USHeaderVO from GodaNode cardData fields,
// reads SKU / creator-video state from the PdpViewModel, and delegates
// building to PdpImageAssembler.
// ---------------------------------------------------------------------------

public final class HeaderModuleProvider
        extends app.ui.BaseModule {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        PdpViewModel vm = (PdpViewModel) viewModel;
        ProductPackParams packParams = (ProductPackParams) params;

        // 1. Extract USHeaderVO from GodaNode context
        USHeaderVO headerVO = null;
        GodaNode node = this.context;
        // If the node, cardData or fields are missing, headerVO stays null and every header option
        // below is passed to the assembler as null.
        if (node != null) {
            GodaCardData cardData = node.cardData;
            if (cardData != null) {
                Map<String, Object> fields = cardData.fields;
                if (fields != null) {
                    headerVO = (USHeaderVO) GsonHolder.fromFields(USHeaderVO.class, fields);
                }
            }
        }

        // 2. Build module list
        ArrayList<Object> list = new ArrayList<Object>();

        ProductPackStruct productPack = packParams.productPack;
        Boolean skuReady = vm.skuReadyFlag;
        SkuPanelState skuPanelState = vm.skuPanelState;
        List<String> checkedSkuIds = null;
        // A null panel state or a null id array passes null to the assembler, not an empty list.
        if (skuPanelState != null) {
            String[] checked = skuPanelState.checkedSkuIds;
            if (checked != null) {
                checkedSkuIds = ArrayUtils.toList(checked);
            }
        }
        boolean hasSku = vm.skuListReady;
        Integer bizType = vm.getBizType();

        // 3. Gather extra section parameters from headerVO
        Boolean enableHeaderMirrorBg = null;
        String reviewContainerData = null;
        Integer reviewPlacementIndex = null;
        String reviewSchema = null;
        ReviewPageControlColor reviewPageControlColor = null;
        ECRichText creatorVideoEntrance = null;

        if (headerVO != null) {
            enableHeaderMirrorBg = headerVO.enableHeaderMirrorBg;
            reviewContainerData = headerVO.reviewContainerData;
            reviewPlacementIndex = headerVO.reviewPlacementIndex;
            reviewSchema = headerVO.reviewSchema;
            reviewPageControlColor = headerVO.reviewPageControlColor;
            creatorVideoEntrance = headerVO.creatorVideoEntrance;
        }

        // 4. Resolve the cached creatorVideoModel, parsing the raw JSON once
        CreatorVideoModel creatorVideoModel = null;
        CreatorVideoManager cvManager = vm.creatorVideoManager;
        // A parsed model is cached on the manager, so the raw JSON is parsed only until one parse
        // succeeds. A failed parse caches nothing, so the next build tries again.
        if (cvManager.creatorVideoModel != null) {
            creatorVideoModel = cvManager.creatorVideoModel;
        } else {
            String rawJson = cvManager.rawJson;
            // With neither a cached model nor raw JSON, the assembler receives a null model.
            if (rawJson != null) {
                try {
                    creatorVideoModel = (CreatorVideoModel) GsonHolder.fromJson(CreatorVideoModel.class, rawJson);
                    cvManager.creatorVideoModel = creatorVideoModel;
                } catch (Exception ex) {
                    // A parse failure is only logged with its message; the header is still
                    // assembled, with a null creator-video model.
                    DebugLogger.logMessage(
                        StringBuilderUtils.buildString(
                            StringBuilderUtils.newBuilder()
                                .append("PdpCreatorVideoManager, deserialize error: ")
                                .append(ex.getMessage())
                        )
                    );
                    creatorVideoModel = null;
                }
            }
        }

        // 5. Delegate assembly to PdpImageAssembler
        PdpImageModel image = PdpImageAssembler.assemble(
                productPack,
                vm,
                skuReady,
                true,
                checkedSkuIds,
                hasSku,
                bizType,
                enableHeaderMirrorBg,
                null,
                reviewContainerData,
                reviewPlacementIndex,
                reviewSchema,
                reviewPageControlColor,
                creatorVideoEntrance,
                creatorVideoModel,
                vm.creatorVideoManager.isReady,
                headerVO != null ? headerVO.promoSticker : null,
                packParams.isLazyLoaded,
                128  // mask of defaulted arguments
        );

        // The assembler's result is added without a null check, so the list always holds exactly
        // one element.
        list.add(image);
        return list;
    }
}
