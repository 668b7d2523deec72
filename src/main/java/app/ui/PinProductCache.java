/*
 * Holds one shared cache, keyed by Long, of pending product responses, capped at twenty entries.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;

// 类的用途: 商品卡仓库
public final class PinProductCache {
    public static final SecondaryLruCache<Long, Deferred<BaseResponse<PopProductResp>>> cache = new SecondaryLruCache<>(20);
}
