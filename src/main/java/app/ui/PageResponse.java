/*
 * Success result holding a MixPageData key, the raw response whose data is of gson type n, and the
 * parsed page DTO. Unlike PageSuccess, it carries no chunk type.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO;

// 页面拉取成功
public final class PageResponse extends PageResult4 {

    public final MixPageData key;
    public final Response<n> response;
    public final ECMixMallPageDTO pageDto;

    public PageResponse(MixPageData key, Response<n> responseData, ECMixMallPageDTO pageDto) {
        this.key = key;
        this.response = responseData;
        this.pageDto = pageDto;
    }
}
