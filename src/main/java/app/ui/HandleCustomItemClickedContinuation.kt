/*
 * Handles a tap on the custom-amount recharge item by logging the click and asking the repository
 * for a custom package. The request is built from the entered amount, the mapped source code, the
 * anchor and room-owner ids, the current tab and tracking data. The returned schema is then sent
 * as an event that opens either the V3 or the V1 custom recharge page. TraceLogger begin and end
 * use the same label, so every exit, including the early return, has to call end.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel
import com.bytedance.android.livesdk.dataChannel.RoomChannel

suspend fun RechargePanelBodyViewModel.handleCustomItemClicked(customAmount: Int): Unit {
        TraceLogger.begin("RechargePanelBodyViewModel@d42d.handleCustomItemClicked$1")
        // With no wallet parameter there is nothing to log or request, so the trace is closed
        // before returning.
        val walletParam: WalletParam = run {
            val current = getWalletParam()
            if (current == null) {
                TraceLogger.end("RechargePanelBodyViewModel@d42d.handleCustomItemClicked$1")
                return
            }
            current
        }
        val currentParams = state.params
        tracker.logCustomItemClick(walletParam, true, state.params.selectedItem, state.params.customItem, currentParams.isCustomSelected(), buildTrackingData(true)?.toParams(), true)
        // If the data channel or either of its entries is missing, the anchor and partner ids fall
        // back to 0.
        val result = repository.loadCustomPackage(
            CustomPackageInput(
                customAmount,
                PackageInput(
                    code = ChargeMappings.mapCode(walletParam.request.sourceType),
                    cachePolicy = PurchaseScene.USE,
                    anchorId = walletParam.dataChannel?.get(AnchorIdChannel::class.java) ?: 0L,
                    partnerId = walletParam.dataChannel?.get(RoomChannel::class.java)?.ownerUserId ?: 0L
                ),
                currentParams.currentTab,
                buildTrackingData(true)
            )
        )
        // A null result sends no event, and the trace is still ended below.
        if (result != null) {
            // Only the V3 event carries extraInfo next to the schema; V1 gets the schema alone.
            if (result.isV3) {
                sendEvent(
                    OpenCustomRechargeV3(
                        result.schema,
                        result.extraInfo
                    ),
                    false
                )
            } else {
                sendEvent(
                    OpenCustomRechargeV1(result.schema),
                    false
                )
            }
        }
        TraceLogger.end("RechargePanelBodyViewModel@d42d.handleCustomItemClicked$1")
    }
