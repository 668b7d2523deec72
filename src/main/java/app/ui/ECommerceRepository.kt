package app.ui

import com.ss.android.ugc.aweme.ecommerce.anchor.model.AnchorECSaleModeRequest
import com.ss.android.ugc.aweme.ecommerce.anchor.model.ClaimExpansionVoucherRequest
import com.ss.android.ugc.aweme.ecommerce.anchor.model.ClaimExpansionVoucherResponse
import com.ss.android.ugc.aweme.ecommerce.anchor.model.ClaimVoucherRequest
import com.ss.android.ugc.aweme.ecommerce.anchor.model.ClaimVoucherResponse
import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoRequest
import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoResponse
import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * 电商仓库。
 *
 * 封装 [ClaimApi] 的所有电商 API 调用，管理 Retrofit 实例。
 *
 * 每个方法都有完整的异常捕获，网络错误时返回 null，
 * 不向调用方抛出异常，由调用方根据返回值是否为 null 判断请求成败。
 */
object ECommerceRepository {

    /**
     * 电商 API 服务。
     *
     * 通过 [IECRetrofitFactory] 构建 Retrofit 服务，
     * 基地址指向电商业务域名。
     */
    val service: ServiceFactory2 = ServiceManager.get().getService(IECRetrofitFactory::class.java)
        .createBuilder("https://oec-api.example/").build()

    /**
     * 领取电商赠金。
     *
     * 向电商后台提交赠金领取的业务参数。
     *
     * @param request 赠金领取请求参数
     * @return 赠金领取响应，失败时返回 null
     */
    suspend fun claimExpansionVoucher(
        request: ClaimExpansionVoucherRequest
    ): ClaimExpansionVoucherResponse? {
        // Every Exception, not only network errors, becomes null, so callers can tell success only
        // from a non-null result.
        return try {
            // A service proxy is created from the shared builder on each call.
            service.create(ClaimApi::class.java).claimExpansionVoucher(request)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 领取电商优惠券。
     *
     * 向电商后台提交优惠券领取的业务参数。
     *
     * @param request 优惠券领取请求参数
     * @return 优惠券领取响应，失败时返回 null
     */
    suspend fun claimVoucher(request: ClaimVoucherRequest): ClaimVoucherResponse? {
        return try {
            service.create(ClaimApi::class.java).claimVoucher(request)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取商品详情信息。
     *
     * @param request 商品详情请求参数
     * @return 商品详情响应，失败时返回 null
     */
    suspend fun getItemProductInfo(
        request: GetItemProductInfoRequest
    ): GetItemProductInfoResponse? {
        return try {
            service.create(ClaimApi::class.java).getItemProductInfo(request)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 设置商品销售模式。
     *
     * 向电商后台提交商品销售模式的设置请求。
     *
     * @param saleMode 销售模式值
     * @param promotionId 推广活动 ID
     * @param productList 商品列表
     * @return 通用响应结构，失败时返回 null
     */
    suspend fun saleMode(
        saleMode: Int,
        promotionId: Long,
        productList: List<ClaimExpansionVoucherBenefit?>?
    ): BaseResponse? {
        // The request is built inside the try, so a failure while constructing it also yields
        // null.
        return try {
            // The constructor takes promotionId before saleMode, the reverse of this method's
            // parameter order.
            val request = AnchorECSaleModeRequest(promotionId, saleMode, productList)
            service.create(ClaimApi::class.java).saleMode(request)
        } catch (e: Exception) {
            null
        }
    }
}
