/*
 * Hosts a Lynx-rendered pop card taken from a card manager and acts as the PinCardHandler for
 * delay and dismiss requests. Delay requests go to onDelay. Dismiss reports onError only for the
 * data-error code, then always runs the stored callback. On first layout it reports onShown and
 * shows the manager's card. On destroy it unregisters from the event center, hides the card and,
 * if the manager is still alive, detaches the card and may schedule its destruction.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag

/**
 * 以 Lynx 卡片方式渲染弹卡的基类。
 * 负责展示 SeaLiveLynxPopCardManager 提供的 Lynx 卡片，
 * 同时通过 PinCardHandler 事件接口 处理 延时 / 关闭 等动作。
 */
abstract class BaseLynxPopCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : PopCardBaseView(context, attrs, defStyleAttr), PinCardHandler {

    var abilityRef: ISeaLiveContextAbility? = null
    var cardManager: SeaLiveLynxPopCardManager? = null
    var callback: (() -> Unit)? = null
    var lynxView: View? = null

    final override fun delayPinCard() {
        popCardViewCallback?.onDelay()
    }

    final override fun dismissPinCard(code: String) {
        // Other dismiss codes skip the error report but still run the callback.
        if (code == LoadError.DATA_ERROR.message) {
            popCardViewCallback?.onError(code)
        }
        callback?.invoke()
    }

    final override fun destroy() {
        SeaContentLogger.logRecord(TAG, "destroy: when dismiss")
        super.destroy()
        lynxView = null
        abilityRef?.getEventCenter()?.getService()?.unregister(PinCardHandler::class.java, this)
        // updateCardLayout runs during destroy only when an ability reference is set.
        abilityRef?.let {
            updateCardLayout()
        }
        cardManager?.let { manager ->
            manager.lynxCard?.let { card ->
                card.hide()
                // A destroyed manager's card is only hidden, not cleared or scheduled for
                // destruction.
                if (!manager.isDestroyed) {
                    manager.lynxCard = null
                    // When this setting is off, the card is detached from the manager but not
                    // destroyed here.
                    if (SettingsManager.getInstance().getBoolean(31744, "sea_live_lynx_destroy_switch", true, true)) {
                        // The card is destroyed after LYNX_VIEW_DESTROY_DELAY (1000 ms) on the
                        // manager's handler. The captured card is used because lynxCard is already
                        // null.
                        ViewUtils.postDelayed(
                            LYNX_VIEW_DESTROY_DELAY,
                            manager.handler,
                            Runnable { manager.destroyCard(card) }
                        )
                    }
                }
            }
        }
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!shown) {
            shown = true
            popCardViewCallback?.onShown()
            cardManager?.lynxCard?.show()
        }
    }

    abstract fun updateCardLayout()

    abstract fun getCardHeight(): Int

    abstract override fun setAtmosphereTags(atmosphereTags: List<AtmosphereTag>)

    abstract override fun getCommonShowParams(): Map<String, String>

    open fun getKey(): String? = null

    abstract override fun getProductShowIds(): List<String>

    private companion object {
        private const val TAG = "SeaLiveLynxPopCardBaseView"
        private const val LYNX_VIEW_DESTROY_DELAY = 1000L
    }
}
