/*
 * Wraps the shop address endpoints in one singleton so callers can change an order's shipping
 * address, check, list, save and select addresses, and fetch address input items. Every call
 * builds an AddressApi proxy from the shared ecApiService, and most requests add
 * ClientConstants2.DEFAULT as a fixed field. fetchInputItems and selectShippingAddress catch
 * exceptions and return a failure response instead. The other calls let exceptions reach their
 * callers, who must handle them, as the coroutine files below do.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressAssociation
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressSku
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputRequest
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ChangeOrderShippingAddressRequest
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ChangeOrderShippingAddressResponseData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CheckShippingAddressRequest
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.GetShippingAddressRequest
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemOption
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemRequest
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddressParam
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.SaveAddressOption
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.SaveRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.api.interceptor.GecNetInterceptor
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShippingAddressSelectRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShippingAddressSelectResponse
import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * A Kotlin object, so ecApiService is built once, the first time any member of AddressRepository
 * is used, and is then shared by every method.
 */
object AddressRepository {

    // region Api & Creation
    val ecApiService = run {
        val host = "https://shop-api.example/"
        // The builder comes from the IECRetrofitFactory service that ServiceManager returns, so
        // that service must be registered before the repository is first touched.
        val builder = ServiceManager.get().getService(IECRetrofitFactory::class.java).createBuilder(host)
        // The interceptor is added before build, so each request made through any AddressApi proxy
        // created from this service passes through it.
        builder.addInterceptor(GecNetInterceptor())
        builder.build()
    }

    // endregion

    // region Public Interfaces

    /**
     * 编辑订单的配送地址
     */
    suspend fun `changeOrderShippingAddress`(
        resultCode: Int?,
        orderId: String?,
        key: String,
        isCreate: Boolean? = null,
        value: String? = null,
        address: Address?,
        association: AddressAssociation? = null,
        deliveryMethod: Int? = null,
        deliveryMethodSelected: Boolean? = null,
    ): Response<ChangeOrderShippingAddressResponseData> {
        // The arguments are passed by position, so their order must match the
        // ChangeOrderShippingAddressRequest constructor; ClientConstants2.DEFAULT sits between
        // address and association. Callers that leave isCreate, value, association or the delivery
        // fields out send null for them.
        return ecApiService.create(AddressApi::class.java).changeOrderShippingAddress(
            ChangeOrderShippingAddressRequest(
                resultCode,
                orderId,
                key,
                isCreate,
                value,
                address,
                ClientConstants2.DEFAULT,
                association,
                deliveryMethod,
                deliveryMethodSelected,
            )
        )
    }

    /**
     * 检查收货地址是否可用
     */
    suspend fun `checkShippingAddress`(
        address: Address?,
        addressId: Int?,
        addressType: Int?
    ): Response<CheckShippingAddressResponseData> {
        // Builds the request from the three arguments plus ClientConstants2.DEFAULT; network or
        // parsing exceptions are not caught here.
        return ecApiService.create(AddressApi::class.java).checkShippingAddress(
            CheckShippingAddressRequest(
                address,
                addressId,
                addressType,
                ClientConstants2.DEFAULT
            )
        )
    }

    /**
     * 获取收货地址列表
     */
    fun `getShippingAddress`(request: GetShippingAddressRequest?): Call<GetShippingAddressResponse> {
        // A null request selects the parameterless getAddressList endpoint, and a non-null one is
        // sent to getShippingAddress. This is not a suspend function: it hands back the Call
        // object for the caller to run.
        return if (request == null) {
            ecApiService.create(AddressApi::class.java).getAddressList()
        } else {
            ecApiService.create(AddressApi::class.java).getShippingAddress(request)
        }
    }

    /**
     * Forwards the request unchanged, with no DEFAULT field added and no error handling.
     */
    suspend fun `getCandidateInput`(request: CandInputRequest): Response<CandInputResponseData> {
        return ecApiService.create(AddressApi::class.java).getCandidateInput(request)
    }

    /**
     * 保存地址
     * @param address 地址
     * @param groupId 地址group id
     */
    suspend fun `saveAddress`(
        address: Address?,
        groupId: Int,
        isDefault: Boolean,
        deliveryMethod: Int?,
        skuInfo: AddressSku?,
        addressSource: AddressSourceType?,
    ): Response<SaveResponseData> {
        // The address source is sent as its enum ordinal, so reordering the AddressSourceType
        // constants changes the number the server receives; a null source sends null.
        val option = SaveAddressOption(isDefault, addressSource?.ordinal)
        // The last SaveRequest field is always null from this path.
        return ecApiService.create(AddressApi::class.java).saveShippingAddress(
            SaveRequest(
                address,
                groupId,
                deliveryMethod,
                option,
                ClientConstants2.DEFAULT,
                skuInfo,
                null
            )
        )
    }

    /**
     * Does not throw on request failure: any Exception becomes a reported error plus a synthetic
     * failure response.
     */
    suspend fun `fetchInputItems`(
        region: Region?,
        id: Int?,
        title: Int?,
        deliveryMethod: Int?,
        scene: String?,
        address: Address?,
        association: InputItemOption?,
        pudoAddParam: PudoAddressParam?
    ): Response<InputItemData> {
        // The query map holds only "scene", and only when scene is non-null; otherwise an empty
        // map is sent. The same map goes into the error report.
        val param = HashMap<String, String>()
        scene?.let { param["scene"] = it }
        return try {
            // The third InputItemRequest field is always null here; the other fields come from the
            // arguments, with DEFAULT added.
            ecApiService.create(AddressApi::class.java).getInputItems(
                InputItemRequest(
                    region,
                    id,
                    null,
                    title,
                    deliveryMethod,
                    ClientConstants2.DEFAULT,
                    address,
                    association,
                    pudoAddParam,
                ),
                param
            )
        } catch (e: Exception) {
            ErrorReporter.report(
                ErrorCode.ERR20002,
                e,
                param
            )
            // The fallback response has a fixed code and null for every other field. Callers that
            // require non-null data, as getDeliveryItems does, treat it as a failure.
            val failData = Response<InputItemData>(
                -99999999,
                null,
                null,
                null,
                null
            )
            failData
        }
    }

    suspend fun `selectShippingAddress`(request: ShippingAddressSelectRequest): ShippingAddressSelectResponse {
        return try {
            // Unlike fetchInputItems, failures here are not reported. The caller gets code -1 and
            // the exception's toString text as the response.
            ecApiService.create(AddressApi::class.java).selectShippingAddress(request)
        } catch (e: Exception) {
            ShippingAddressSelectResponse(-1, e.toString())
        }
    }

}
