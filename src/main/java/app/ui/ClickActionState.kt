/*
 * Holds a label and a runnable, plus a lazily built delegate given this state.
 */
package app.ui

class ClickActionState {

    var actionLabel: CharSequence? = null
    var pendingAction: Runnable? = null

    val delegate: kotlin.Lazy<AccessibilityDelegateBase> = LazyFactory2.createDefault { AccessibilityDelegateBase(this) }
}
