/*
 * AddressListRepository declares the state and actions the address-list extension functions rely
 * on. These are getters and setters for entry parameters such as scene, product id, select mode
 * and track params, plus the mutable ReachableAddress list, page status, and navigation and
 * coroutine hooks. Implementations hold this shared data; the extensions write it when reading
 * entry params or responses and read it when building requests. Changes to AddressListState go
 * through a reducer passed to updateState.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressListData
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListState
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS95S0400000_5

public interface AddressListRepository {
    public open fun getExtraInfo(): Map<String, String>?
    public open fun isNeedTaxId(): Boolean?
    public open fun launchCoroutine(context: CoroutineContext, block: Function2<CoroutineScope2, Continuation<Unit>, Any?>)
    public open fun getSelectedAddress(): Address?
    public open fun getSourceType(): Int?
    public open fun setFromClaimIncentive(value: Boolean?)
    public open fun setScene(value: Int?)
    public open fun isAutoSelectEnabled(): Boolean
    public open fun getAddressRouter(): BtmPageTracker
    public open fun setMarkUnavailable(value: Boolean)
    public open fun mapToSections(data: AddressListData): List<DiffItem>
    public open fun setTrackParams(value: HashMap<String, Any>?)
    /**
     * Takes a function from the old AddressListState to a new one; applyAddressListData and
     * initFromEnterParams route their state changes through it.
     */
    public open fun updateState(reducer: Function1<AddressListState, AddressListState>)
    public open fun setSelectedAddress(address: Address)
    public open fun getBizType(): Int?
    public open fun getTrackParams(): HashMap<String, Any>?
    public open fun setAddressThreshold(value: Int)
    public open fun isLoadingMore(): Boolean
    public open fun setIncentiveRecordId(value: String?)
    public open fun isSelectionEnabled(): Boolean
    /**
     * The extensions set 0 before a load, 2 when the network is unavailable, 4 for an empty or
     * missing list and -1 for a non-empty one.
     */
    public open fun setPageStatus(value: Int)
    public open fun setNeedTaxIdItem(value: Boolean?)
    public open fun openAddressEditor(context: Context, viewLifeCycleOwner: ArgumentFragment?, initialAddress: Address?, addressId: String?, scene: Int?, addressSource: Int?, bizFrom: String?, showBottomSheet: String?)
    public open fun isInitialized(): Boolean
    /**
     * Receives the subscription of the latest shipping-address request.
     */
    public open fun setRequestDisposable(disposable: Disposable4?)
    public open fun setRefreshing(value: Boolean)
    public open fun setFreeShipping(value: Int?)
    public open fun getPresetAddressType(): Int?
    public open fun setSceneParams(value: String?)
    public open fun clearSelection()
    public open fun setProductId(value: String?)
    public open fun getSourceScene(): String?
    public open fun hasSelectedAddress(): Boolean
    public open fun setSelectMode(value: Boolean)
    public open fun setUpdateCache(value: Boolean)
    public open fun getChangeType(): Int?
    public open fun setAddressListData(value: AddressListData?)
    public open suspend fun awaitCoroutine(block: SuspendContinuation): Any?
    public open fun setAddressEntranceScene(value: Int?)
    public open fun setPreviousPage(value: String?)
    public open fun filterAddresses(predicate: Function1<AddressListState, Unit>)
    /**
     * Nullable; isSelectModeEnabled treats null as false.
     */
    public open fun getSelectMode(): Boolean?
    public open fun openAddressPage(activity: Activity, viewLifeCycleOwner: ArgumentFragment?, bizFrom: String?, showBottomSheet: String?)
    public open fun setAddressSelectScene(value: Int?)
    public open fun setSelectScene(value: Int?)
    public open fun onAddressChanged(address: Address)
    public open fun isCheckAvailability(): Boolean
    public open fun getProductId(): String?
    public open fun setExtraInfoMap(value: Map<String, String>?)
    /**
     * Upper bound checked by openAddressPage: at this list size or above, no new address page
     * opens.
     */
    public open fun getAddressLimit(): Int
    public open fun isSelectModeFixed(): Boolean
    public open fun getCurrentAddressId(): String?
    public open fun getScene(): Int?
    public open fun getAddressListData(): AddressListData?
    public open fun updateAddress(address: Address)
    public open fun onRefresh(onPageLoadedSuccess: Function0<Unit>)
    /**
     * Mutable list that applyAddressListData clears and refills; openAddressPage reads its size
     * and first entry.
     */
    public open fun getAddressList(): MutableList<ReachableAddress>
    public open fun showAddressSheet(item: Address, dialogState: AwS95S0400000_5)
}
