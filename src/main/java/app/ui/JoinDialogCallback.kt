/*
 * Applies a super-fan product fetch result to the join dialog view model, with all work run inside
 * a dispatch scope. On success it may report the result, stores the fetched data and pay model as
 * product data, rebuilds the panel when the super-fan level is current, and records whether a
 * price is loaded. On failure it only reports. Reports are sent only in ONLY_SUPER_FAN or BOTH
 * modes.
 */
package app.ui

import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialogv2.JoinDialogProxyViewModel
import alrelin.api.fans.GetNonFansUserDataResponse

class JoinDialogCallback(
    private val viewModel: JoinDialogProxyViewModel,
    private val joinMode: JoinMode,
    private val entryInfo: SuperFanEntryInfo
) : SuperFanDataCallback {
    override fun onSuccess(
        fetched: FansProductFetched<GetNonFansUserDataResponse.Data>,
        payModel: FansProductPayModel
    ) {
        getOrCreateStaticDispatchScope {
            // Success is tracked only while no product data is stored yet, so later successes are
            // not reported again.
            if (viewModel.productData == null) {
                val modeEnum = joinMode
                if (modeEnum == JoinMode.ONLY_SUPER_FAN || modeEnum == JoinMode.BOTH) {
                    SuperFanTracker.reportFetchPackageResult(
                        viewModel.dataChannel,
                        entryInfo.pageName,
                        true
                    )
                }
            }
            val productData =
                ProductData2(
                    fetchV2NonFansUserData = fetched,
                    superFanFetched = payModel
                )
            viewModel.productData = productData
            if (viewModel.currentLevel == FanLevel.SUPER_FAN) {
                viewModel.panelState.value = viewModel.buildPanelState(FanLevel.SUPER_FAN)
            }
            // This is true when the first price differs from the currency code. With a null
            // skuDetail both sides are null, so it is false.
            viewModel.isSuperFanLoaded = payModel.skuDetail?.getFirstPrice() != payModel.skuDetail?.getCurrencyCode()
        }
    }

    override fun onFailure() {
        getOrCreateStaticDispatchScope {
            if (joinMode == JoinMode.ONLY_SUPER_FAN || joinMode == JoinMode.BOTH) {
                SuperFanTracker.reportFetchPackageResult(
                    viewModel.dataChannel,
                    entryInfo.pageName,
                    false
                )
            }
        }
    }

}
