/*
 * Extension functions on AddressListRepository drive an address list screen. initFromEnterParams
 * copies entry parameters into repository state and may start a load from cache.
 * requestShippingAddress builds a GetShippingAddressRequest from that state and fetches it on an
 * IO scheduler, delivering results on the main thread. applyAddressListData turns fetched
 * AddressListData into a page status, the mutable address list and an available-address count,
 * which it pushes through updateState. The navigation helpers write track params before opening
 * AddressPageStarter, and selections and change-order results are broadcast as JSON events through
 * event-center services.
 */
package app.ui

import Y.CallbackConsumer3
import Y.SwitchConsumer2
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.google.gson.Gson
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressListData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressSku
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ChangeOnOrderStruct
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ChangeOrderShippingAddressResponseData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ClaimIncentiveWithAddressRequest
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.GetShippingAddressRequest
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import java.lang.reflect.Type
import java.net.URLDecoder
import kotlin.jvm.internal.AwS114S1100000_5
import kotlin.jvm.internal.AwS34S0301000_5
import kotlin.jvm.internal.AwS364S0200000_5
import kotlin.jvm.internal.AwS50S1000000_5
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Returns early when no current address id is set. Otherwise it sends the claim on the IO
 * scheduler and handles success and error on the main thread through shared singleton handlers,
 * keeping no reference to the subscription.
 */
public fun AddressListRepository.claimIncentive(incentiveRecordId: String?) {
    val addressId = this.getCurrentAddressId() ?: return
    val request = ClaimIncentiveWithAddressRequest(
        addressId,
        incentiveRecordId,
        SearchLanguage.current
    )
    AddressRepository.retrofit.create(AddressApi::class.java).claimIncentiveWithAddress(request)
        .subscribeOn(IoScheduler2.io())
        .observeOn(MainScheduler.mainThread())
        .subscribe(
            ClaimIncentiveSuccessHandler.INSTANCE,
            ClaimIncentiveErrorHandler.INSTANCE
        )
}

public fun AddressListRepository.openAddressPage(
    context: Activity,
    viewLifeCycleOwner: ArgumentFragment?,
    bizFrom: String?,
    showBottomSheet: String?
) {
    // The event is bound only when a fragment is given; the address-limit check below runs either
    // way.
    viewLifeCycleOwner?.let {
        ViewEventBinder3.bind(
            it,
            ActionMarker3(),
            AwS114S1100000_5(this, bizFrom, 15)
        )
    }
    // At or above the limit, a toast is shown and no page opens: with a limit of 20 and 20
    // addresses, the method returns here.
    if (this.getAddressList().size >= this.getAddressLimit()) {
        val toast = ToastBuilder6(context)
        toast.setMessage(context.getString(R.string.hm_))
        toast.show()
        return
    }
    // Writes previous_page, and for biz type 8 also product_id (an empty string when absent), into
    // the track params before they are serialized to JSON for the page.
    this.getTrackParams()?.put("previous_page", "shipping_info")
    if (this.getBizType() == 8) {
        this.getTrackParams()?.put("product_id", this.getProductId() ?: "")
    }
    // The first list entry's address, if any, is passed as a prefill, and whether the list is
    // non-empty is passed as a flag. createBtm is called only when bizFrom is non-null.
    AddressPageStarter.startAddressPage(
        AddressPageStarter.INSTANCE,
        context,
        viewLifeCycleOwner,
        null,
        null,
        true,
        this.getTrackParams()?.let { JsonMapUtils6.toJson(it) },
        null,
        null,
        null,
        false,
        0,
        null,
        null,
        null,
        this.getSourceType(),
        if (this.getAddressList().size > 0) ListProtector.get(this.getAddressList(), 0).address else null,
        null,
        null,
        this.getBizType(),
        false,
        if (bizFrom != null) this.getAddressRouter().createBtm(bizFrom, null) else null,
        null,
        null,
        this.getAddressList().size > 0,
        showBottomSheet,
        null,
        null,
        this.isNeedTaxId(),
        null,
        376127436
    )
}

/**
 * The id is remembered only when auto-select is on and the id is non-empty. The selection is
 * recorded by preset type on every call, though.
 */
public fun AddressListRepository.selectAddress(address: Address) {
    if (this.isAutoSelectEnabled() && TextEmptyUtils.isNotEmpty(address.id)) {
        AddressSelectionStore.INSTANCE.rememberAddressId(address.id)
    }
    AddressSelectionStore.recordSelection(this.getPresetAddressType(), address.id)
    val eventCenter = ServiceManager.get().getService(IEventCenter::class.java)
    // Broadcasts ec_address_select with the address wrapped as a reachable entry, using "0" as the
    // id when the address has none.
    eventCenter.sendEvent("ec_address_select", JsonMapUtils6.toJson(AddressPageStarter.AddressEvent(
        address.id ?: "0",
        3,
        ReachableAddress(true, address, null, null, null, null, null, null, null, null, false, null, null, null),
        null,
        null,
        null
    )))
    // Listeners get the event before the repository is told of the change.
    this.onAddressChanged(address)
}

public fun AddressListRepository.openAddressEditor(
    context: Context,
    viewLifeCycleOwner: ArgumentFragment?,
    initialAddress: Address?,
    addressId: String?,
    scene: Int?,
    addressSource: Int?,
    bizFrom: String?,
    showBottomSheet: String?
) {
    // Unlike openAddressPage, this path does no limit check and binds no event; it forwards the
    // given address, id and scene to the page.
    val finalScene = scene
    this.getTrackParams()?.put("previous_page", "shipping_info")
    if (this.getBizType() == 8) {
        this.getTrackParams()?.put("product_id", this.getProductId() ?: "")
    }
    AddressPageStarter.startAddressPage(
        AddressPageStarter.INSTANCE,
        context,
        viewLifeCycleOwner,
        initialAddress,
        null,
        true,
        this.getTrackParams()?.let { JsonMapUtils6.toJson(it) },
        null,
        null,
        null,
        false,
        0,
        null,
        null,
        null,
        this.getSourceType(),
        null,
        addressId,
        finalScene,
        this.getBizType(),
        false,
        this.getAddressRouter().createBtm(
            if (showBottomSheet == null) {
                // With no showBottomSheet value, the tracking key is a fixed prefix followed by
                // addressSource.
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("c2393.d5331_i").append(addressSource))
            } else {
                showBottomSheet
            },
            null
        ),
        null,
        null,
        true,
        null,
        null,
        null,
        this.isNeedTaxId(),
        bizFrom,
        124305352
    )
}

public fun AddressListRepository.requestShippingAddress(onPageLoadedSuccess: Function0<Unit>) {
    val finalOnPageLoaded = onPageLoadedSuccess
    val service: IECommerceHostService?
    if (EcomSaasSwitchGate.isEnabled()) {
        ServiceLocator9.INSTANCE.ensureInit()
        val startTime = SystemClock.elapsedRealtime()
        service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
        ServiceLoadMonitor.report(
            startTime,
            1,
            IApplicationDependencyService::class.java.name,
            service?.javaClass?.name,
            service != null
        )
    } else {
        ServiceLocator9.INSTANCE.ensureInit()
        service = ServiceLocator9.serviceRegistry.getService(IApplicationDependencyService::class.java)
    }
    (service as IApplicationDependencyService).getApplicationContext()
    // A failing availability check counts as offline. Offline sets page status 2 and sends no
    // request.
    val isConnected = try {
        NetworkMonitor.INSTANCE.isNetworkAvailable()
    } catch (e: Exception) {
        false
    }
    if (!isConnected) {
        this.setPageStatus(2)
        return
    }
    // Status 0 is set only before the first initialization, so a reload over data already shown
    // leaves the status untouched.
    if (!this.isInitialized()) {
        this.setPageStatus(0)
    }
    var changeType: Int? = null
    var orderId: String? = null
    var fromClaimIncentive: Boolean? = null
    var incentiveRecordId: String? = null
    // All four extra-info reads share one try. If change_addr_order_type fails to parse, it and
    // every later field stay null and the error is reported.
    try {
        changeType = this.getExtraInfo()?.get("change_addr_order_type")?.let { CastIntegerProtector.parseInt(it) }
        orderId = this.getExtraInfo()?.get("change_addr_order_id")
        fromClaimIncentive = this.getExtraInfo()?.get("from_incentive")?.toBoolean()
        incentiveRecordId = this.getExtraInfo()?.get("incentive_record_id")
    } catch (e: Exception) {
        ErrorReporter12.report(ErrorCode12.ERR63, e, null)
    }
    val bizType = PageTemplateResolver.resolveTemplate(PageTemplateResolver.INSTANCE, BizTypeMapper2.map(null), "shipping_info", null, null, 12)
    // With neither a current address id nor a product id, a request is built only when a scene or
    // source scene exists; otherwise null is passed to getShippingAddress. In the other case the
    // request carries select mode, the current id and a one-item SKU list.
    val request = when {
        this.getCurrentAddressId() == null && this.getProductId() == null -> {
            if (this.getScene() != null || this.getSourceScene() != null) {
                GetShippingAddressRequest(changeType, orderId, fromClaimIncentive, incentiveRecordId, null, this.getScene(), this.getSourceScene(), this.getBizType(), bizType, SearchLanguage.current)
            } else {
                null
            }
        }
        else -> {
            GetShippingAddressRequest(
                changeType,
                orderId,
                this.getSelectMode(),
                this.getCurrentAddressId(),
                this.getProductId()?.let { pid ->
                    ArrayList<AddressSku>().apply {
                        // For biz type 8, the SKU also takes sku_id and room_id from the track
                        // params, each only when it is a String.
                        if (this@requestShippingAddress.getBizType() == 8) {
                            val skuId = this@requestShippingAddress.getTrackParams()?.get("sku_id")
                            val roomId = this@requestShippingAddress.getTrackParams()?.get("room_id")
                            add(AddressSku(pid, if (skuId is String) skuId else null, if (roomId is String) roomId else null))
                        } else {
                            add(AddressSku(pid, null, null))
                        }
                    }
                },
                null,
                null,
                this.getBizType(),
                bizType,
                SearchLanguage.current
            )
        }
    }
    val disposable = AddressRepository.getShippingAddress(request)
        .subscribeOn(IoScheduler2.io())
        .observeOn(MainScheduler.mainThread())
        .subscribe(CallbackConsumer3(this, finalOnPageLoaded, 7), SwitchConsumer2(this, 7))
    // The subscription is kept on the repository, so a later request replaces the stored one.
    this.setRequestDisposable(disposable)
}

/**
 * An OK response with resultCode 0 posts its own code and toast only when errors is null or empty;
 * with errors present nothing is posted. A non-zero or missing resultCode, a failed response or
 * missing data posts the response's code and message instead.
 */
public fun handleChangeOrderResponse(response: Response<ChangeOrderShippingAddressResponseData?>) {
    val responseData = response.data
    if (response.isCodeOK && responseData != null) {
        if (responseData.resultCode != null && responseData.resultCode == 0) {
            if (responseData.resultCode == null || responseData.resultCode != 0) {
                return
            }
            val errors = responseData.errors
            if (errors == null || errors.isEmpty()) {
                postChangeAddressEvent(responseData.resultCode, responseData.toastMessage)
            }
        } else {
            postChangeAddressEvent(response.code, response.message)
        }
    } else {
        postChangeAddressEvent(response.code, response.message)
    }
}

@OptIn(ExperimentalStdlibApi::class)
public fun AddressListRepository.initFromEnterParams(
    params: AddressPageStarter.AddressListEnterParams?,
    schema: String?,
    selectedAddressId: String?
) {
    // With null params every flag falls back to its default: updateCache false, select mode false,
    // claim incentive false.
    this.setUpdateCache(params?.updateCache ?: false)
    this.setSelectMode((params?.isSelectMode ?: 0) == 1)
    this.setFromClaimIncentive(params?.fromClaimIncentive ?: false)
    val selectMode = this.getSelectMode()
    if (selectMode != null && !this.isSelectModeFixed()) {
        this.setSelectMode(selectMode)
    }
    this.setIncentiveRecordId(params?.incentiveRecordId)
    this.setProductId(params?.productId)
    this.setFreeShipping(params?.freeShipping)
    try {
        this.setTrackParams(JsonMapUtils6.fromJson(params?.trackParams))
        // The track params may arrive URL-encoded; retry after decoding.
        if (this.getTrackParams() == null && params != null) {
            val encodedTrackParams = params.trackParams
            if (encodedTrackParams != null) {
                val decodedTrackParams = URLDecoder.decode(encodedTrackParams, "UTF-8")
                this.setTrackParams(if (decodedTrackParams != null) JsonMapUtils6.fromJson(decodedTrackParams) else null)
            }
        }
    } catch (e: Exception) {
        // Any parse or decode failure is reported together with the raw trackParams text, and the
        // track params keep whatever value was last set.
        ErrorReporter12.report(
            ErrorCode12.ERR63,
            RuntimeException(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("exception: ").append(e.message)
                        .append(",  trackParams: ").append(params?.trackParams)
                )
            ),
            null
        )
    }
    val previousPage = this.getTrackParams()?.get("previous_page")
    // previous_page is kept only when it is a String; any other type becomes null.
    this.setPreviousPage(previousPage as? String)
    // Prefer the explicit id, then the schema, then the last remembered selection.
    val addressId = selectedAddressId ?: schema?.let { SchemaParams.getQueryParam(it, "current_select_address_id") as String? }
    // An empty id is handled like a missing one and falls through to the remembered selection. The
    // second argument to the state reducer differs between the two sources.
    if (addressId != null && addressId.length != 0) {
        this.updateState(AwS50S1000000_5(addressId, 2))
    } else {
        val lastSelectedId = AddressSelectionStore.selectedAddressId
        if (lastSelectedId != null) {
            this.updateState(AwS50S1000000_5(lastSelectedId, 3))
        }
    }
    this.setScene(params?.scene)
    this.setSceneParams(params?.sceneParamsStr)
    this.setMarkUnavailable(params?.markUnavailableAddress == 1)
    this.setSelectScene(params?.selectScene)
    // extraInfo is parsed as a JSON map of strings. Its Type comes from typeOf or a type token,
    // depending on the init config. A Gson parse exception or a non-map result yields null.
    val extraInfoMap: Map<String, String>? = params?.extraInfo?.let { extraInfo ->
        try {
            val gson: Gson = JsonMapUtils6.getGson()
            val config = ServiceLocator9.getInitConfig()
            val type: Type = if (config != null && config.useTypeOf) {
                typeOf<Map<String, String>>().javaType
            } else {
                AddressMapTypeToken().type
            }
            val parsed: Any? = GsonProtectorUtils.fromJson(gson, extraInfo, type)
            parsed as? Map<String, String>
        } catch (e: s) {
            null
        }
    }
    this.setExtraInfoMap(extraInfoMap)
    this.setNeedTaxIdItem(params?.needTaxIdItem)
    this.setAddressEntranceScene(params?.addressEntranceScene ?: 0)
    this.setAddressSelectScene(params?.addressSelectScene)
    // The cache preload runs only when it is enabled in settings, the network is up and no current
    // address id is set. Each skip is reported with its reason and the previous page, which
    // defaults to a single space.
    if (AddressListCacheSettings.config.value.listPreloadEnable == 1) {
        val sourcePage = (this.getTrackParams()?.get("previous_page") ?: " ") as String
        AppContextHolder.getContext()
        val isConnected = try {
            NetworkMonitor.INSTANCE.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (!isConnected) {
            AddressPreloadTracker.report(AddressPreloadTracker.INSTANCE, 0, "network", sourcePage, null, 8)
            return
        }
        if (TextEmptyUtils.isNotEmpty(this.getCurrentAddressId())) {
            AddressPreloadTracker.report(AddressPreloadTracker.INSTANCE, 0, "claim", sourcePage, null, 8)
            return
        }
        // Status 0 is set before the IO coroutine starts, so the page shows as loading while the
        // cache is read.
        this.setPageStatus(0)
        this.launchCoroutine(CoroutineDispatchers.io, LoadAddressListFromCache(this, sourcePage, null))
    }
}

public fun AddressListRepository.isSelectModeEnabled(): Boolean {
    return this.getSelectMode() == true
}

public fun AddressListRepository.matchesExtraInfo(map: Map<String, String>?): Boolean {
    val result = BooleanRef()
    // The result starts false and is returned after filterAddresses runs the callback. It reflects
    // the match only if filterAddresses invokes the callback before returning.
    this.filterAddresses(AwS364S0200000_5(map, result, 78))
    return result.element
}

public suspend fun awaitCoroutine(block: SuspendContinuation): Any? {
    return block.invoke()
}

public fun postChangeAddressEvent(code: Int?, message: String?) {
    // The code and message are serialized as a ChangeOnOrderStruct, and the same event name is
    // used for success and failure.
    EcEventCenter.get().sendEvent("ec_change_address_on_order", JsonMapUtils6.toJson(ChangeOnOrderStruct(code, message)))
}

public fun AddressListRepository.refreshAddresses(context: HostActivity, viewLifeCycleOwner: ArgumentFragment?, onCompleted: Function0<Unit>) {
    val finalOnCompleted = onCompleted
    // The selection is cleared before the refresh is launched. The completion callback is wrapped
    // together with the repository and handed to the refresh block on the IO dispatcher.
    this.clearSelection()
    val handleResult = AwS364S0200000_5(this, finalOnCompleted, 79)
    viewLifeCycleOwner?.let {
        ViewEventBinder3.bind(
            it,
            ActionMarker3(),
            AwS567S0100000_5(this, 169)
        )
    }
    this.launchCoroutine(
        DispatcherHolder3.ioDispatcher,
        RefreshAddressesBlock(this, context, viewLifeCycleOwner, handleResult, null)
    )
}

public fun AddressListRepository.applyAddressListData(data: AddressListData) {
    val addressList = data.addressList
    // Status -1 when the list has entries, and 4 when it is null or empty.
    if (addressList != null && !addressList.isEmpty()) {
        this.setPageStatus(-1)
    } else {
        this.setPageStatus(4)
    }
    val threshold = data.addressThreshold
    // A missing threshold defaults to 20.
    this.setAddressThreshold(threshold ?: 20)
    // The list is cleared and refilled in place, so holders of getAddressList see the new
    // contents.
    this.getAddressList().clear()
    val addressList2 = data.addressList
    if (addressList2 != null) {
        this.getAddressList().addAll(addressList2)
    }
    // The available count starts as the total minus entries marked reachable false: 5 entries with
    // 2 unreachable give 3.
    val totalAddressCount = this.getAddressList().size
    val ref = IntRef()
    val disabledCount = this.getAddressList().count { it.reachable == false }
    ref.element = totalAddressCount - disabledCount
    // When availability checking is on and nothing counted as available, the count becomes the
    // number of entries whose id is not excluded. For example, 5 entries with 1 excluded give 4.
    if (this.isCheckAvailability() && ref.element == 0) {
        ref.element += this.getAddressList().size - this.getAddressList().count { address ->
            address.address?.id in AddressSelectionStore.excludedAddressIds
        }
    }
    // For change type 4, entries with availableForChange false are subtracted as well.
    if (this.getChangeType() == 4) {
        ref.element = ref.element - this.getAddressList().count { it.availableForChange == false }
    }
    this.setAddressListData(data)
    // The total and the final count reach the state together through one reducer.
    updateState(AwS34S0301000_5(this, data, totalAddressCount, ref, 0))
}
