/*
 * Handles live-shopping messages for the pop card in cardSlot. handleShopping takes the action
 * group stored under key 1 and checks that the message's pop product id matches the card's current
 * product. It then runs one atom action. A partial refresh patches the product in place from the
 * message. A full or forced refresh first records dispersion delay settings, then calls
 * repository.refreshPopCard with updateFlashSaleState as its onResult callback. The flash-sale
 * switch and the fallback callback come from the caller.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.DelayParam
import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import webcast.data.oec_msg.OecLiveShoppingMessageV2
import webcast.data.oec_msg.ReqItem

/**
 * forceRefresh is passed through unchanged to reporting and to every repository refresh, and scene
 * chooses the dispersion path in applyDispersion.
 */
internal class PopCardMessageHandler(
    @JvmField val cardSlot: BasePopCardSlot<PopupCardVO>,
    @JvmField val repository: LiveCommerceRepository,
    @JvmField val sourcePage: String,
    @JvmField val scene: Int,
    @JvmField val enterFrom: String?,
    @JvmField val forceRefresh: Boolean,
    @JvmField val onFallback: () -> Unit,
    @JvmField val flashSaleEnabled: () -> Boolean,
) : EcomLiveMessageHandler() {
    override fun messageTypes(): List<Int> {
        return listOf(MSG_TYPE_REFRESH_ALL, MSG_TYPE_REFRESH_PART, MSG_TYPE_FORCE_REFRESH_ALL)
    }

    override fun channelId(): Long = 1L

    /**
     * Returns false when key 1 has no actions, when the product ids differ or when no action type
     * matches. The separate passes rank partial refresh above refresh-all above forced refresh,
     * whatever the list order: for types [1005, 1004], only the partial refresh runs.
     */
    override fun handleShopping(v: OecLiveShoppingMessageV2): Boolean {
        val actionInfo = v.actions.get(1L) ?: return false
        // When both ids are null the check passes and handling goes on.
        if (v.commerceInfo?.popCardInfo?.popProductId != cardSlot.popupCard?.productId) {
            PaymentLogger.log("onHandle: product id not same")
            return false
        }
        for (action in actionInfo.atomActions) {
            if (action.type == MSG_TYPE_REFRESH_PART) {
                PaymentLogger.log("refreshPart: $v")
                // When productInfo has no entry for the current id, nothing is updated or tracked,
                // yet true is still returned.
                v.commerceInfo?.productInfo?.get(cardSlot.popupCard?.productId)?.let {
                    cardSlot.updateProduct(it)
                    CardReporter.trackRefresh(
                        cardSlot.popupCard?.productId.toString(),
                        enterFrom,
                        "refresh_by_msg",
                        null,
                        forceRefresh,
                        false,
                    )
                }
                return true
            }
        }
        for (action in actionInfo.atomActions) {
            if (action.type == MSG_TYPE_REFRESH_ALL) {
                PaymentLogger.log("refreshAll: $action")
                val userId = pluggableSpi(IUserService::class.java)?.currentUserID
                // This runs before refreshPopCard, so the dispersion info for enterFrom is stored
                // before the request is made.
                action.requestItem?.applyDispersion()
                // read but not used
                cardSlot.popupCard?.productId
                repository.refreshPopCard(
                    cardSlot,
                    enterFrom.orEmpty(),
                    userId,
                    action.requestItem,
                    sourcePage,
                    scene,
                    forceRefresh,
                    trackLabels = "refresh_by_req",
                    onResult = this::updateFlashSaleState,
                )
                return true
            }
        }
        for (action in actionInfo.atomActions) {
            if (action.type == MSG_TYPE_FORCE_REFRESH_ALL) {
                PaymentLogger.log("forceRefreshAll: $action")
                val userId = pluggableSpi(IUserService::class.java)?.currentUserID
                action.requestItem?.applyDispersion()
                // read but not used
                cardSlot.popupCard?.productId
                repository.refreshPopCard(
                    cardSlot,
                    enterFrom.orEmpty(),
                    userId,
                    action.requestItem,
                    sourcePage,
                    scene,
                    forceRefresh,
                    trackLabels = "force_pop_refresh_by_req",
                    onResult = this::updateFlashSaleState,
                )
                return true
            }
        }
        return false
    }

    /**
     * Does nothing when dispersionParam is null. Otherwise it maps scene to a path (1002 gives 3,
     * an unlisted scene gives 0) and copies the min and max delays. It then passes a one-element
     * list to DispersionInfoFactory, keyed by enterFrom, where null becomes an empty string.
     */
    fun ReqItem.applyDispersion() {
        dispersionParam?.let { param ->
            val enterFromStr = enterFrom.orEmpty()
            DispersionInfo().apply {
                dispersionPath = when (scene) {
                    1001 -> 1
                    1002 -> 3
                    1003 -> 6
                    else -> 0
                }
                delayParam = DelayParam().apply {
                    minDelayMs = param.minDelayMs
                    maxDelayMs = param.maxDelayMs
                }
            }.run {
                DispersionInfoFactory.updateDispersionInfos(enterFromStr, listOf(this))
            }
        }
    }

    /**
     * When flash sale is disabled, the only effect is calling onFallback, and only if
     * fallbackOnDisabled is set. When it is enabled and the atmosphere is missing, the atmosphere
     * is cleared and the repository is told to resume refreshing.
     */
    fun updateFlashSaleState(vo: PopupCardVO, fallbackOnDisabled: Boolean) {
        if (flashSaleEnabled()) {
            if (vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere != null) {
                vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.let {
                    cardSlot.setFlashSaleAtmosphere(it)
                }
                // Stock is set only when present, so a missing stock value leaves the slot's
                // earlier stock in place.
                vo.flashSaleAtmosphereInfo?.flashSaleAtmosphereStock?.let {
                    cardSlot.setFlashSaleStock(it)
                }
            } else {
                cardSlot.setFlashSaleAtmosphere(null)
                repository.resumeRefresh()
            }
            cardSlot.setBuyButtonType(vo.buyButtonType)
            val status = vo.flashSaleAtmosphereInfo?.flashSaleAtmosphere?.status
            // A null status, 4 or 5 marks the sale ended. Status 3, for example, leaves it
            // running.
            cardSlot.setFlashSaleEnded(status == null || 4 == status || 5 == status)
        } else if (fallbackOnDisabled) {
            onFallback()
        }
    }

    override fun message() {}

    private companion object {
        private const val MSG_TYPE_REFRESH_PART = 1004
        private const val MSG_TYPE_REFRESH_ALL = 1003
        private const val MSG_TYPE_FORCE_REFRESH_ALL = 1005
    }
}
