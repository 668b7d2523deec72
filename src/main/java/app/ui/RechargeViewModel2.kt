/*
 * Holds the latest recharge context and exposes state derived from it to the UI and to tracking.
 * reportRechargeError stores the package list, sources and recharge type, and canRecharge,
 * getDiamondInfo, buildTrackingData and requestRecharge read them, so it must run first for them
 * to see data. requestRecharge posts a RechargeTabState to stateLiveData, and getEntrySource later
 * reads that state's payChannel back.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.tracking.TrackingEventV3Data
import webcast.api.profit.ListV3Result
import java.util.LinkedList

class RechargeViewModel2 : RechargeStateProvider {
        /**
         * Null until reportRechargeError runs, and every V3 query reads it with a safe cast to
         * DiamondQueryDataV3.
         */
        private var packageList: DiamondPackageList? = null

        private var entrySource: String? = null
        private var triggerSource: String? = null
        private var rechargeType: Int = 0

        private val stateLiveData = MutableLiveData<RechargeTabState>()

        override fun getUiStateLiveData(): LiveData<RechargeTabState> = stateLiveData

        override fun canRecharge(): Boolean {
            val diamondListV3 = packageList as? DiamondQueryDataV3
            return diamondListV3?.extraV3?.hasPipoRechargeBefore.isTrue()
        }

        /**
         * Falls back to google_play when no state has been posted yet or the state has no
         * payChannel.
         */
        override fun getEntrySource(): String = getUiStateLiveData().value?.payChannel ?: "google_play"

        override fun getExtraInfo(): ListV3Result.Extra? = when (packageList) {
            is DiamondQueryDataV3 -> (packageList as DiamondQueryDataV3).extraV3
            else -> null
        }

        override fun getDiamondInfo(): Diamond? {
            val diamondListV3 = packageList as? DiamondQueryDataV3 ?: return null
            return diamondListV3.defaultDiamond
        }

        override fun getCurrencyCode(): String? {
            val diamondListV3 = packageList as? DiamondQueryDataV3
            return diamondListV3?.extraV3?.cusRechargeUrl
        }

        override fun buildTrackingData(checkBalance: Boolean): TrackingEventV3Data? {
            // No tracking data is built unless reportRechargeError has stored both sources.
            if (entrySource.isNullOrEmpty() || triggerSource.isNullOrEmpty()) return null

            // chargeFrom stays null when the wallet service is not found, and its fields then
            // become empty strings.
            val chargeFrom = ServiceLocator.getService(IWalletService::class.java)?.let { walletService ->
                ChargeFromResolver.resolveChargeFrom(walletService.canRedirectRechargeV3(), walletService.isV3Phase2(rechargeType), rechargeType)
            }

            val diamondListV3 = packageList as? DiamondQueryDataV3
            val hasPipoRechargeBefore = diamondListV3?.extraV3?.hasPipoRechargeBefore.isTrue().isTrue()

            // A switchable list is labelled default when its defaultPriceCurrency equals the
            // current pay channel, such as google_play against google_play.
            val switchableOption = if (packageList?.isSwitchable().isTrue()) {
                if (packageList?.defaultPriceCurrency == getEntrySource()) "default" else "non_default"
            } else {
                "no_switch_option"
            }

            val hasChargeOption = getUiStateLiveData().value?.hasChargeOption.isTrue()

            val chargeType = getEntrySource()
            val rechargeInfo = if (checkBalance) "customized" else "normal"

            val freeSkuOption = entrySource
            val triggerType = triggerSource

            // When the wallet center is not available, the first-recharge flag comes from
            // FirstRechargeState after the local wallet center is accessed.
            val isNewUser = ServiceLocator.getService(IWalletService::class.java).let {
                if (it.walletCenter().isAvailable()) it.walletCenter().isFirstRecharge() else {
                    MonitorHolder3.instance.localWalletCenter()
                    FirstRechargeState.isFirstRecharge()
                }
            }

            val testLabel = ServiceLocator.getService(IWalletService::class.java).let {
                if (it.walletCenter().isAvailable()) it.walletCenter().hasTestLabel() else MonitorHolder3.instance.localWalletCenter().hasTestLabel()
            }

            // The arguments are positional, booleans are sent as 1 or 0, and the last field is
            // always null.
            return TrackingEventV3Data(
                if (hasPipoRechargeBefore) 1 else 0,
                switchableOption,
                if (hasChargeOption) 1 else 0,
                chargeType,
                rechargeInfo,
                freeSkuOption,
                chargeFrom?.triggerPoint.orEmpty(),
                chargeFrom?.hash.orEmpty(),
                triggerType,
                if (isNewUser.isTrue()) 1 else 0,
                if (testLabel.isTrue()) 1 else 0,
                null
            )
        }

        /**
         * Despite its name, this only stores the four values for later reads, and nothing is
         * reported here.
         */
        override fun reportRechargeError(entrySource: String, triggerSource: String, rechargeType: Int, diamondPackageList: DiamondPackageList?) {
            this.packageList = diamondPackageList
            this.entrySource = entrySource
            this.triggerSource = triggerSource
            this.rechargeType = rechargeType
        }

        override fun requestRecharge(
            currencyCode: String,
            hasError: Boolean,
            defaultDiamond: Diamond?,
            hasHKDItem: Boolean,
            getFilteredItems: (DiamondPackageList?) -> LinkedList<RechargeListDataItem>
        ) {
            // The checks run in order: a non-switchable list wins over the currency code, and only
            // "tiktok" counts as the default.
            val switchState = when {
                packageList?.isSwitchable().isFalse() -> RechargeInfo2.NO_SWITCH_OPTION
                currencyCode == "tiktok" -> RechargeInfo2.DEFAULT
                else -> RechargeInfo2.NON_DEFAULT
            }

            val items = getFilteredItems(packageList)
            // postValue delivers on the main thread, so a state posted from a background thread
            // can be replaced by a later post before observers see it.
            stateLiveData.postValue(
                RechargeTabState(
                    items,
                    hasError,
                    switchState,
                    if (packageList?.isLocalPaymentOnly().isTrue()) currencyCode else "google_play",
                    defaultDiamond,
                    hasHKDItem
                )
            )
        }
    }
