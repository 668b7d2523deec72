/*
 * An accessibility delegate that gates each standard delegate callback behind a mutable enabled
 * flag and builds node info by overlaying constructor-supplied description, role, collection
 * semantics, click, long-click and custom actions on top of what the base delegate produced. Node
 * info is built in one fixed order: base delegate first, then each configured attribute, then
 * nodeInfoCallback, so later steps overwrite earlier ones. performAccessibilityAction tries the
 * click listener, then the long-click listener, then custom handlers, and reaches the base
 * delegate only while enabled.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * The enabled-check lambdas are invoked fresh on every node-info build and action, so their
 * results can change between calls without rebuilding the delegate.
 */
class AccessibilityConstants(
    val contentDescription: CharSequence?,
    val role: AccessibilityRole,
    val roleDescription: CharSequence?,
    val collectionInfo: CollectionSemantics?,
    val clickListener: View.OnClickListener?,
    val clickLabel: CharSequence?,
    val clickEnabled: (() -> Boolean)?,
    val longClickLabel: CharSequence?,
    val longClickEnabled: (() -> Boolean)?,
    val nodeInfoCallback: ((AccessibilityNodeInfoCompat) -> Unit)?
) : AccessibilityDelegateBase() {

    val stateDescription: CharSequence? = null
    val longClickListener: View.OnLongClickListener? = null
    val customActionHandlers: Map<Int, (Bundle?) -> Unit>? = null
    val customActionLabels: Map<Int, CharSequence>? = null
    val customActionEnabled: Map<Int, () -> Boolean>? = null
    val customActionIds: MutableSet<Int> = HashSet()

    /**
     * When false, events are swallowed, no node provider is returned and the base skips node info;
     * the overlay in onInitializeAccessibilityNodeInfo still runs regardless.
     */
    var enabled: Boolean = true

    override fun dispatchPopulateAccessibilityEvent(host: View?, event: AccessibilityEvent?): Boolean {
        return enabled && super.dispatchPopulateAccessibilityEvent(host, event)
    }

    override fun getAccessibilityNodeProvider(host: View?): GuideNodeProvider? {
        return if (enabled) super.getAccessibilityNodeProvider(host) else null
    }

    override fun onInitializeAccessibilityEvent(host: View?, event: AccessibilityEvent?) {
        if (enabled) super.onInitializeAccessibilityEvent(host, event)
    }

    override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat) {
        if (enabled) super.onInitializeAccessibilityNodeInfo(host, info)

        contentDescription?.let { info.contentDescription = it }
        stateDescription?.let { info.stateDescription = it }

        // Any role other than NONE reports its class name and ignores roleDescription; only NONE
        // falls back to roleDescription.
        if (role != AccessibilityRole.NONE) {
            info.className = role.className

        } else {
            roleDescription?.let { info.roleDescription = it }

        }

        // Each semantics subtype maps to fixed collection or item values, e.g. a
        // HorizontalGroupInfo of size 5 gives obtain(1, 5) and a HorizontalItemInfo at index 3
        // gives obtain(0, 1, 3, 1, false); any other subtype throws, so a new subtype needs its
        // own branch here.
        collectionInfo?.let { ci ->
            if (ci is HorizontalGroupInfo) {
                info.setCollectionInfo(CollectionInfoFactory.obtain(1, ci.size))
            } else if (ci is ListCollectionSpec) {
                info.setCollectionInfo(CollectionInfoFactory.obtain(0, 1))
            } else if (ci is GridGroupInfo) {
                info.setCollectionInfo(CollectionInfoFactory.obtain(0, 0))
            } else if (ci is HorizontalItemInfo) {
                info.setCollectionItemInfo(CollectionItemInfoFactory.obtain(0, 1, ci.index, 1, false))
            } else if (ci is VerticalItemInfo) {
                info.setCollectionItemInfo(CollectionItemInfoFactory.obtain(0, 1, 0, 1, false))
            } else if (ci is HeaderItemSpec) {
                info.setCollectionItemInfo(CollectionItemInfoFactory.obtain(0, 1, 0, 1, false))
            } else {
                throw NoWhenBranchMatchedException()
            }
        }

        // 16 is the click action id, 32 the long-click action id
        var clickable: Any? = clickEnabled?.invoke()
        // An explicit false from clickEnabled wins over any listener or label: the action is
        // removed and the node made non-clickable; with no callback the listener and label decide.
        if (clickable == false) {
            info.removeAction(AccessibilityAction2.CLICK)
            info.isClickable = false
        } else if (clickable == true || clickListener != null || clickLabel != null) {
            // A label yields a labelled action under the click id; without one the stock CLICK
            // constant is added.
            val action = if (clickLabel != null) AccessibilityAction2(16, clickLabel) else AccessibilityAction2.CLICK
            info.addAction(action)
            info.isClickable = true
        }

        // Same rule as click: false removes the long-click action, otherwise a listener, label or
        // true result adds it.
        var longClickable: Any? = longClickEnabled?.invoke()
        if (longClickable == false) {
            info.removeAction(AccessibilityAction2.LONG_CLICK)
            info.isLongClickable = false
        } else if (longClickable == true || longClickListener != null || longClickLabel != null) {
            val action = if (longClickLabel != null) AccessibilityAction2(32, longClickLabel) else AccessibilityAction2.LONG_CLICK
            info.addAction(action)
            info.isLongClickable = true
        }

        val labels: Map<Int, CharSequence>? = customActionLabels
        // Every registered id is added with its label from customActionLabels, or a null label
        // when none is mapped; an enabled check applies only when both the map and its entry
        // exist, and a false result removes the action.
        for (id in customActionIds) {
            val action = AccessibilityAction2(id, labels?.get(id))
            val enabledChecks: Map<Int, () -> Boolean>? = customActionEnabled
            val enabled: (() -> Boolean)? = enabledChecks?.get(id)
            if (enabledChecks != null && enabled != null) {
                if (enabled()) {
                    info.addAction(action)
                } else {
                    info.removeAction(action)
                }
            } else {
                info.addAction(action)
            }
        }

        // Runs last, so the callback can override anything set above.
        nodeInfoCallback?.invoke(info)
    }

    override fun onPopulateAccessibilityEvent(host: View?, event: AccessibilityEvent?) {
        if (enabled) super.onPopulateAccessibilityEvent(host, event)
    }

    /**
     * While disabled, events from child views are not passed on.
     */
    override fun onRequestSendAccessibilityEvent(host: ViewGroup?, child: View?, event: AccessibilityEvent?): Boolean {
        return enabled && super.onRequestSendAccessibilityEvent(host, child, event)
    }

    /**
     * A click is consumed only when the listener exists and clickEnabled is absent or true; a
     * false check falls through to custom handlers and the base. A long click returns true only if
     * its listener returns true.
     */
    override fun performAccessibilityAction(host: View?, action: Int, args: Bundle?): Boolean {
        if (action == 16 && clickListener != null) {
            val enabledCheck = clickEnabled
            if (enabledCheck != null && !enabledCheck()) {
            } else {
                clickListener.onClick(host)
                return true
            }
        } else if (action == 32 && longClickListener != null) {
            val enabledCheck = longClickEnabled
            if (enabledCheck != null && !enabledCheck()) {
            } else if (longClickListener.onLongClick(host)) {
                return true
            }
        }

        // A handler runs only when its id is registered, the handler is non-null and its enabled
        // check is absent or true; e.g. id 7 whose check returns false falls through to the base.
        customActionHandlers?.let { handlers ->
            if (handlers.containsKey(action)) {
                val enabledChecks = customActionEnabled
                val check = enabledChecks?.get(action)
                if (enabledChecks == null || check == null || check()) {
                    val handler = handlers[action]
                    if (handler != null) {
                        handler(args)
                        return true
                    }
                }
            }
        }

        // While disabled, unhandled actions return false instead of reaching the base delegate.
        if (enabled) {
            return super.performAccessibilityAction(host, action, args)
        }
        return false
    }

    override fun sendAccessibilityEvent(host: View?, eventType: Int) {
        if (enabled) super.sendAccessibilityEvent(host, eventType)
    }

    override fun sendAccessibilityEventUnchecked(host: View?, event: AccessibilityEvent?) {
        if (enabled) super.sendAccessibilityEventUnchecked(host, event)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
