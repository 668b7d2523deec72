/*
 * Reports usage through SamplingUtil, then wraps the bundle response data, which may be null, in a
 * BundleDealVO.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfoResponseData;

public final class BundleDealVoMapper {

    public static final BundleDealVO toBundleDealVO(BundleInfoResponseData data) {
        SamplingUtil.reportCodeUsage(SamplingUtil.INSTANCE, "BundleDealVO", "trans2BundleDealVO");
        return new BundleDealVO(data);
    }
}
