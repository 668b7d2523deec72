/*
 * Builds the bundle-deal block placed under the coupon: a default divider, a title item and a
 * BundleDealVO from the view model's bundle response. It reports usage through SamplingUtil first.
 * It returns an empty list when params are skipped, bundles are disabled, the product pack or its
 * bundleBrief is missing, or the brief's position is absent or not UNDER_COUPON.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfoResponse;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfoResponseData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 搭配购信息
 */
public final class GlobalBundleDealBrick extends BaseModule {

    @Override
    public final List generateListItems(Object viewModelObj, Object paramsObj) {
        PdpViewModel viewModel = (PdpViewModel) viewModelObj;
        ProductPackParams params = (ProductPackParams) paramsObj;
        SamplingUtil.reportCodeUsage(SamplingUtil.INSTANCE, "GlobalBundleDealModule", "generateListItems");
        final ArrayList items = new ArrayList();
        if (params.skipped) {
            return items;
        }
        if (!viewModel.pdpFeatures.isBundleEnabled()) {
            return items;
        }
        // Reads the view model's product pack, not params.productPack, to find the bundle brief.
        ProductPackStruct m = viewModel.productPack;
        if (m != null && m.bundleBrief != null) {
            Integer itemPosition = m.bundleBrief.position;
            if (itemPosition == null) return items;
            if (itemPosition != BundlePosition.UNDER_COUPON.getValue()) return items;
            // The title falls back to "Bundle" unless the first entry of the response's bundle
            // list has a non-null title.
            String bundleTitle = "Bundle";
            BundleInfoResponse bundleInfo = viewModel.bundleInfo;
            if (bundleInfo != null) {
                BundleInfoResponseData data = bundleInfo.data;
                if (data != null) {
                    List<BundleInfo> list = data.bundleInfoList;
                    BundleInfo bundleInfoItem = null;
                    // A null or empty list leaves bundleInfoItem null, which keeps the default
                    // title.
                    if (list != null) bundleInfoItem = ListUtils.firstOrNull(list);
                    if (bundleInfoItem != null && bundleInfoItem.title != null) bundleTitle = bundleInfoItem.title;
                }
            }
            // While a load is pending, the three items appear only for a valid response. When no
            // load is pending, they appear even with a null bundleInfo, and the VO then gets null
            // data.
            if (viewModel.bundleLoadPending) {
                BundleInfoResponse bundleInfoNew = viewModel.bundleInfo;
                if (bundleInfoNew != null && bundleInfoNew.isValid()) {
                    if (viewModel.productPack != null) {
                        BundleInfoResponse data = viewModel.bundleInfo;
                        BundleDealVO vo = BundleDealVoMapper.toBundleDealVO(data != null ? data.data : null);
                        // Items go in a fixed order: divider, then title, then the deal VO.
                        items.add(CardDividerStyles.DIVIDER_STYLE_DEFAULT);
                        items.add(new GlobalTitleVO(6, null, bundleTitle));
                        items.add(vo);
                    }
                }
            } else {
                if (viewModel.productPack != null) {
                    BundleInfoResponse data = viewModel.bundleInfo;
                    BundleDealVO vo = BundleDealVoMapper.toBundleDealVO(data != null ? data.data : null);
                    items.add(CardDividerStyles.DIVIDER_STYLE_DEFAULT);
                    items.add(new GlobalTitleVO(6, null, bundleTitle));
                    items.add(vo);
                }
            }
        }
        return items;
    }

}
