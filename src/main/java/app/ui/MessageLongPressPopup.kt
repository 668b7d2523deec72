/*
 * Drives a long-press popup for one message. show opens a popup window over the container, then
 * gives the data and providers to a MovingLongPressPopup found through a ViewRef. hide asks that
 * view to hide the popup and dismisses the window only if that succeeds. The data and providers
 * stored by show are what doHide needs, and hiding fails while any of them is still null. A touch
 * on the mask hides with the default item made from the dismiss type. The window, the view
 * reference, the interaction handler and the event protocol are each created on first use.
 */
package app.ui

import android.view.Gravity
import android.view.ViewGroup
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.longpress.LongPressBubbleAnimUtil
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.tiktok.lite.R

internal class MessageLongPressPopup<
    ACTION : LongPressItems,
    REACTION : LongPressItems,
    E : Enum<E>,
    T : ActionItem<E>
    >(
    private val longPressContext: LongPressContext,
    private val actionsProviderLazy: Lazy<LongPressItemsProvider<ACTION, REACTION>>,
    private val messagePopupDataCallbackLazy: Lazy<LongMessagePopupStateChangeListener<E>>,
    defaultDismissType: LongPressDismissType
) : MessagePopupInterface {

    /**
     * E is erased, so this cast does no runtime check here.
     */
    @Suppress("UNCHECKED_CAST")
    private val defaultActionItem: E = defaultDismissType as E

    private var messagePopupData: BasicLongPressConfig? = null
    private var actionsProvider: ACTION? = null
    private var reactionsProvider: REACTION? = null

    @Volatile
    private var isDestroyed = false
    /**
     * Cleared on each show; if it is true after a successful hide, the list is refreshed.
     */
    private var isPendingDismiss = false
    private var isShowing = false

    private val popupWindowLazy: Lazy<PopupWindowWrapper> = lazy {
        PopupWindowWrapper(
            longPressContext.longPressUiConfig
        )
    }

    private val popupStubLazy: Lazy<ViewRef> = lazy {
        ViewRef(longPressContext.container) {
            findViewById<ViewGroup>(R.id.aiUI)
        }
    }

    private val callbackLazy: Lazy<PopupInteractionHandler> = lazy {
        PopupInteractionHandler(this)
    }

    override val eventProtocol: IMessageEventProtocol by lazy {
        MessageLongPressEventProtocol(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun show(longPressData: BasicLongPressConfig, actionsProvider: Any, reactionsProvider: Any) {
        // The providers arrive as Any and are cast to the erased type parameters, so these casts
        // do no check either.
        val castedActionsProvider = actionsProvider as ACTION
        val castedReactionsProvider = reactionsProvider as REACTION

        popupWindowLazy.value.apply {
            isTouchable = true
            // Placed at the container's top-left corner with no gravity.
            showAtLocation(longPressContext.container, Gravity.NO_GRAVITY, 0, 0)
            PopupMonitorServiceImpl.monitorPopupWindow(this)
            PopupShowTracker.onShow()
            // A touch on the mask calls hide with the default item, so the window closes only if
            // doHide succeeds.
            onMaskTouchListener = {
                hide(defaultActionItem)
            }
        }
        // Everything in this block runs only when the ViewRef yields a MovingLongPressPopup;
        // otherwise the window is shown but no data is stored.
        popupStubLazy.value.findViewById<MovingLongPressPopup<ACTION, REACTION, E, T>>()?.apply {
            spacing = longPressContext.longPressUiConfig
            isPendingDismiss = false
            isShowing = true
            pluggableSpiForReal(LongPressBubbleAnimUtil::class.java)?.onLongPress(longPressData.anchor)

            // Stored for doHide, which returns false while any of these three is null.
            this@MessageLongPressPopup.messagePopupData = longPressData
            this@MessageLongPressPopup.actionsProvider = castedActionsProvider
            this@MessageLongPressPopup.reactionsProvider = castedReactionsProvider

            showPopup(
                longPressContext,
                longPressData,
                castedActionsProvider,
                castedReactionsProvider,
                actionsProviderLazy.value,
                callbackLazy.value
            )
            // The view's dismiss callback also closes the popup window.
            setDismissCallback {
                popupWindowLazy.value.dismiss()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun hide(actionItem: Enum<*>): Boolean {
        val success = doHide(actionItem as E)
        // A failed hide leaves the window open.
        if (success) popupWindowLazy.value.dismiss()
        return success
    }

    fun doHide(actionItem: E): Boolean {
        if (isDestroyed) return false
        // isShowing is cleared even if the hide below fails.
        isShowing = false
        // Returns false, without touching the view, when the ViewRef holds no view.
        if (!popupStubLazy.value.hasView()) return false
        var hideSuccess = false
        popupStubLazy.value.findViewById<MovingLongPressPopup<ACTION, REACTION, E, T>>()?.apply {
            // Each elvis return leaves doHide early with false when show never stored that value.
            hideSuccess = hidePopup(
                actionItem = actionItem,
                longPressContext = longPressContext,
                longPressData = messagePopupData ?: return false,
                actionsProvider = actionsProvider ?: return false,
                reactionsProvider = reactionsProvider ?: return false,
                longPressActionsProvider = actionsProviderLazy.value,
                listener = callbackLazy.value
            )
            // The list is refreshed only after a successful hide while a dismiss was pending.
            if (hideSuccess && isPendingDismiss) longPressContext.refreshList()
        }
        return hideSuccess
    }

    override fun isShowing(): Boolean = isShowing

}
