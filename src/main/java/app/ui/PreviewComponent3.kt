/*
 * A `NotifyItem` for a preview component. It gets a random UUID at construction, takes its
 * business name from `pageRef`, and returns fixed answers for most flags. The root view and focus
 * state come from two optional provider callbacks assigned after construction. While a callback is
 * null, its getter returns null.
 */
package app.ui

import android.view.View
import java.util.UUID
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS544S0100000_17

class PreviewComponent3(
    @JvmField val pageRef: RedDotType,
    @JvmField val enterTime: Long
) : NotifyItem {
    @JvmField
    val componentId: String = UUID.randomUUID().toString()

    @JvmField
    var rootViewProvider: AwS540S0100000_13? = null
    @JvmField
    var componentFactory: AwS544S0100000_17? = null

    override fun getId(): String = componentId
    override fun getBusinessName(): String = pageRef.getCurrentId()
    override fun getComponentType(): Int {
        getDisplayInfo()
        return 2
    }

    override fun getDisplayInfo(): NotifyDisplayInfo = PreviewNotifyDisplayInfo.INSTANCE

    override fun getRootView(): View? = rootViewProvider?.invoke() as View?

    override fun getEnterTime(): Long = enterTime

    override fun getKey(): String? = null
    override fun getExtras(): Map<String, String>? = null
    override fun getSceneKey(): String? = null

    /**
     * The consume type is chosen by `EffectRouteHelper` from this item.
     */
    override fun getConsumeType(): ConsumeType = EffectRouteHelper.routeFor(this)

    override fun isDismissible(): Boolean = false

    /**
     * An empty body, matching `isDismissible` returning false.
     */
    override fun dismiss() {
    }

    override fun isClickable(): Boolean = true

    override fun getFocusState(): PcsToggle? = componentFactory?.invoke() as PcsToggle?

    override fun isFocusLocked(): Boolean = true

    override fun isReady(): Boolean = true

    override fun isVisible(): Boolean = true

    override fun isInView(): Boolean? = null

    override fun isOnScreen(): Boolean = true
}
