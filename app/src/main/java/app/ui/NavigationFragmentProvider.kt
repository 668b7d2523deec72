/*
 * Supplies the host's fragment manager on demand. When navigation is off or only one page shows,
 * it wraps the support fragment manager in a FragmentNavigator driven by three callbacks: one
 * builds and commits the show transaction, one handles removal, and one records a shown fragment.
 * All three callbacks and the ShowPageIntent handler share the shownFragments map, keyed by
 * safKey. Otherwise the manager comes from NavigationFragmentFactory.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.concurrent.ConcurrentHashMap

class NavigationFragmentProvider(private val host: SafActivity2) : () -> FragmentManager {

    override fun invoke(): FragmentManager {
        return if (!host.enableNavigation || host.onlyOnePageWhenNavigationOpen()) {
            val supportFragmentManager = host.supportFragmentManager
            // fragments shown by the navigator, keyed by their saf key
            val shownFragments = ConcurrentHashMap<String, Fragment>()
            // Each invoke builds a fresh map and registers another handler, so only intents after
            // this call fill this map.
            host.ability.register<ShowPageIntent> {
                shownFragments[it.fragment.safKey] = it.fragment
            }
            FragmentNavigator(supportFragmentManager, {
                supportFragmentManager.beginTransaction().apply {
                    // Custom animations are applied only when at least one of the two values
                    // differs from -1.
                    if (it.enterAnim != -1 || it.exitAnim != -1) {
                        setCustomAnimations(it.enterAnim, it.exitAnim)
                    }
                    if (it.isReplace) {
                        val fragment = it.fragment
                        replace(it.containerId, fragment, fragment.safKey)
                    } else add(it.containerId, it.fragment, it.fragment.safKey)
                    // Only added fragments join the back stack, so a replace never pushes an
                    // entry.
                    if (!it.isReplace && it.isAddToBackStack) {
                        val firstContainerFragmentKey = host.firstContainerFragmentKey
                        // For example, with first key "a", top key "b" and the container page
                        // hidden, the entry is named "b". If the container page is shown, or the
                        // top key is null or empty, it is named "a". A null or empty first key is
                        // passed through as is.
                        val key = if (!firstContainerFragmentKey.isNullOrEmpty()) {
                            if (!host.isShowContainerPage) {
                                val top = host.topContainerFragmentKey
                                if (!top.isNullOrEmpty()) top else firstContainerFragmentKey
                            } else firstContainerFragmentKey
                        } else firstContainerFragmentKey
                        addToBackStack(key)
                    }
                }.commit()
            }, { fragment, removeAllFragmentsInContainer, containerId ->
                if (removeAllFragmentsInContainer) {
                    // One transaction removes every fragment whose id matches containerId, and
                    // those fragments also leave shownFragments. Otherwise only the given
                    // fragment's map entry is dropped, and the fragment manager is not touched.
                    val transaction = supportFragmentManager.beginTransaction()
                    supportFragmentManager.fragments.filter { it.id == containerId }.forEach {
                        shownFragments.remove(it.safKey)
                        transaction.remove(it)
                    }
                    transaction.commit()
                } else {
                    shownFragments.remove(fragment.safKey)
                }
            }, { fragment, intentKey ->
                shownFragments[fragment.safKey] = fragment
                // The host's intent key follows the recorded fragment whenever the two keys
                // differ.
                if (fragment.safKey != intentKey) host.getSafIntentKey().intentKey = fragment.safKey
            })
        } else NavigationFragmentFactory.create(host.supportFragmentManager, host)
    }
}
