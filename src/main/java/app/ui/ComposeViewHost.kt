/*
 * Hosts a composable inside a ComposeView and supplies it with a ScopeHost and a navigation
 * element. The change bits cover three parameter slots, and the body is skipped only when all
 * three are the same. Otherwise it resolves the navigation element from the view when omitted and
 * finds a ViewModelStoreOwner, reading a Fragment through reflection if needed. It attaches that
 * owner to the view's tree, chooses a ScopeHost from the lifecycle owner or the surrounding
 * fragment or activity, and provides both values to the composable.
 */
package app.ui

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

fun ComposeViewHost(
    view: ComposeView,
    mne: MinimalNavigationElement?,
    composable: (Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    aDefault: Int,
) {
    var navigationElement = mne
    val restartComposer = composer.startRestartGroup(-1765689702)
    var dirty: Int
    // An omitted view is marked static (6), which also counts as same for skipping.
    if ((aDefault and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        val viewChanged = if ((changed and 8) == 0) restartComposer.changedValue(view) else restartComposer.changed(view)
        dirty = (if (viewChanged) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // Slot bits 4-6 hold mne's state: 32 for different and 16 for same, and an omitted mne
        // always counts as same.
        dirty = dirty or if ((aDefault and 2) == 0 && restartComposer.changed(mne)) 32 else 16
    }
    if ((aDefault and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changed(composable)) 256 else 128
    }
    // The mask keeps bit 0 and the low bit of each slot; 146 means all three are same with no
    // force. For example, aDefault 7 with changed 0 gives dirty 0x196, and 0x196 and 0x93 is 146,
    // so the body can be skipped.
    if ((dirty and 0x93) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startDefaultsGroup()
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
        } else if ((aDefault and 2) != 0) {
            // With no mne passed, the element is looked up from the view; on a restart the value
            // captured earlier is reused.
            navigationElement = findNavigationElement(view)
        }
        restartComposer.endDefaultsGroup()
        val navigationLocal = LocalMinimalNavigationElement
        val currentNavigation = restartComposer.consume(navigationLocal)
        restartComposer.startReplaceGroup(-524653170)
        val lifecycleOwner = restartComposer.consume(LocalComposeLifecycleOwner) as LifecycleOwner
        var storeOwner = currentViewModelStoreOwner(restartComposer)
        // This fallback runs only when no store owner is found in the composition.
        if (storeOwner == null) {
            if (lifecycleOwner is FragmentViewOwner) {
                // the owning fragment is only reachable through its private field
                val declaredField = FragmentViewOwner::class.java.getDeclaredField("LL")
                declaredField.isAccessible = true
                val fieldValue = declaredField.get(lifecycleOwner)
                if (fieldValue is Fragment) {
                    storeOwner = fieldValue
                }
            }
            if (storeOwner == null) {
                throw IllegalStateException("ViewModelStoreOwner should not be null. Immediately report to Compose team.")
            }
        }
        // The view tree gets the same store owner that each ScopeHost below receives.
        view.setViewTreeViewModelStoreOwner(storeOwner)
        var scopeHost: ScopeHost? = null
        // The first matching owner type decides the ScopeHost; HostActivity is checked before
        // Fragment and LifecycleScopeOwner.
        if (lifecycleOwner is HostActivity) {
            scopeHost = ActivityScopeHost(lifecycleOwner, storeOwner)
        } else if (lifecycleOwner is Fragment) {
            scopeHost = FragmentScopeHost(lifecycleOwner, storeOwner)
        } else if (lifecycleOwner is LifecycleScopeOwner) {
            scopeHost = LifecycleScopeHost(lifecycleOwner, storeOwner)
        }
        if (scopeHost != null) {
            // Each branch closes the replace group opened above, so the group stays balanced
            // whichever host is chosen.
            restartComposer.end(false)
        } else {
            // Fallback order: a fragment found from the view, then an activity from the view's
            // context, then an activity from LocalContext; if all three fail, an exception is
            // thrown.
            val fragment = findFragment(view)
            val activity = findHostActivity(view.context)
            if (fragment != null) {
                scopeHost = FragmentScopeHost(fragment, storeOwner)
                restartComposer.end(false)
            } else if (activity == null) {
                val contextActivity = findHostActivity(restartComposer.consume(LocalContext) as Context)
                    ?: throw IllegalStateException(
                        """
        Lifecycle type not supported $lifecycleOwner, couldn't find a suitable ScopeHost
    """.trimIndent()
                    )
                scopeHost = ActivityScopeHost(contextActivity, storeOwner)
                restartComposer.end(false)
            } else {
                scopeHost = ActivityScopeHost(activity, storeOwner)
                restartComposer.end(false)
            }
        }
        // A navigation element that was passed in or found takes priority over the one already
        // provided higher in the tree.
        CompositionLocalProvider(
            LocalScopeHost provides scopeHost,
            navigationLocal provides (navigationElement ?: currentNavigation),
            content = rememberComposableLambda(69638618, { innerComposer, innerChanged ->
                if ((innerChanged and 3) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    composable(innerComposer, 0)
                }
            }, restartComposer),
            composer = restartComposer,
            changed = 56,
        )
    }
    // Passing navigationElement and adding bit 0 lets a restart reuse the resolved element instead
    // of searching again.
    restartComposer.endRestartGroup()?.let { scope ->
        scope.block = { nextComposer, _ ->
            ComposeViewHost(view, navigationElement, composable, nextComposer, changed or 1, aDefault)
        }
    }
}
