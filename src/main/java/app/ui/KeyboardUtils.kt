/*
 * Two UI helpers: one composes a modifier around a callback inside a replaceable group, and the
 * other hides the soft keyboard for a fragment's window.
 */
package app.ui

import android.view.inputmethod.InputMethodManager
import com.bytedance.ies.foundation.fragment.BaseFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS652S0100000_23

fun wrapWithFocusAction(modifier: Modifier2, block: Function0<*>, composer: UiComposer): Modifier2 {
    // Start and end calls must pair, so the group is closed before returning.
    composer.startReplaceableGroup(1781430706)
    val wrapped = ModifierComposer.composed(modifier, AwS652S0100000_23(block, 15))
    composer.endReplaceableGroup()
    return wrapped
}

fun hideKeyboard(fragment: BaseFragment) {
    // Does nothing if the fragment has no view or no activity.
    val view = fragment.view ?: return
    val activity = fragment.activity ?: return
    val inputManager = ViewUtils2.getSystemService(activity, "input_method") as InputMethodManager
    val token = view.windowToken
    inputManager.hideSoftInputFromWindow(token, 0)
}
