/*
 * Handles clicks on a live popup card by action name. "button" and "pin_button" act only when the
 * source has a popup card: they fire an unpin request for the room on a new IO coroutine.
 * "pin_button" uses the variant that can then show a toast on the main thread. "pic", "title" and
 * "other" post an event to open the bag list. Each branch that acts then passes the action name to
 * the source's callback with two null arguments.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 直播弹出卡片 handler
 */
class LivePopupCardHandler(
    source: BasePopCardSlot<PopCardBaseView>
) : BaseCardHandler(source) {

    /**
     * 解除置顶卡片，成功后在主线程提示
     */
    suspend fun unpinCardWithToast() {
        // The room id may be null here and is passed to the request unchanged.
        val roomId: String? = createdSource.paramStore?.getString("room_id")
        // Any exception from the request, the text lookup or the toast is caught and dropped, so
        // the caller never sees a failure.
        try {
            // The request matches unpinCard's except for the third argument: false here, true
            // there.
            val params = ProductListApi.UnPinCardListRequest(
                roomId,
                System.currentTimeMillis(),
                false,
                ""
            )
            val response = LazyServiceHolder.getService().create(ProductListApi::class.java)
                .unpinCardList(params)
            if (response.isSuccess()) {
                // If no text resolves from the card's pin config and type, the elvis return leaves
                // the whole function without a toast.
                val toastText = PinCardConfigResolver.resolveText(
                    createdSource.popupCard?.anchorPinCardConfig,
                    createdSource.popupCard?.cardType
                ) ?: return
                // The toast is posted to Main because handleAction launches this function on
                // Dispatchers.IO.
                withContext(Dispatchers.Main) {
                    ToastUtils.showToastWithIcon(
                        context = createdSource.context,
                        iconId = R.drawable.commerce_lc_success_toast_lite,
                        message = toastText
                    )
                }
            }
        } catch (e: Exception) {
            // 失败时忽略
        }
    }

    /**
     * 解除置顶卡片
     */
    suspend fun unpinCard() {
        val roomId: String? = createdSource.paramStore?.getString("room_id")
        try {
            val params = ProductListApi.UnPinCardListRequest(
                roomId,
                System.currentTimeMillis(),
                true,
                ""
            )
            // The response is discarded, so nothing is checked or shown afterwards.
            LazyServiceHolder.getService().create(ProductListApi::class.java)
                .unpinCardList(params)
        } catch (e: Exception) {
            // 失败时忽略
        }
    }

    /**
     * Action names that match no branch do nothing and are not passed to the callback.
     */
    override fun handleAction(action: String, product: Product?, index: Int?) {
        when (action) {
            "button" -> {
                createdSource.popupCard?.let {
                    // The launch is fire-and-forget on a fresh scope, so the callback below runs
                    // without waiting for the unpin.
                    CoroutineScope(Dispatchers.IO).launch { unpinCard() }
                    createdSource.callback?.invoke(
                        action,
                        null,
                        null
                    )
                }
            }

            "pic", "other", "title" -> {
                // Unlike the unpin requests, a missing room id becomes an empty string here.
                val roomId = createdSource.paramStore?.getString("room_id") ?: ""
                product?.bcmStandardTrack?.chainParam
                EventDispatcher.post(OpenBagParams(roomId, "live_popup_list", "", null))
                createdSource.callback?.invoke(
                    action,
                    null,
                    null
                )
            }

            "pin_button" -> {
                createdSource.popupCard?.let {
                    CoroutineScope(Dispatchers.IO).launch { unpinCardWithToast() }
                    createdSource.callback?.invoke(
                        action,
                        null,
                        null
                    )
                }
            }
        }
    }

    override fun id(): Int {
        return 1
    }
}
