/*
 * Looks up the HomePageDataViewModel for a fragment or a host activity. For an activity, when the
 * flag is on and the host's root fragment is the without-shell detail root, the view model is
 * scoped to that fragment with its own factory; otherwise it is scoped to the activity.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.getSafHost
import com.ss.android.ugc.aweme.homepage.api.data.HomePageDataViewModel

object HomePageDataStore {
    
    @JvmStatic
    fun forFragment(fragment: Fragment): HomePageDataViewModel {
        return ViewModelProviders.of(fragment, IndexedViewModelFactory(7))
            .get(HomePageDataViewModel::class.java)
    }

    @JvmStatic
    fun forActivity(activity: HostActivity): HomePageDataViewModel {
        if (FeatureSwitch5.safEnabled.value as Boolean) {
            val host = activity.getSafHost()
            if (host is Fragment) {
                val root = FragmentHelper.rootFragment(host) as? Fragment
                // The root fragment is recognised by its class name string, so only that exact
                // class matches.
                if (root != null && root.javaClass.name == "com.ss.android.ugc.aweme.detail.ui.saf.WithoutShellDetailSafRootFragment") {
                    return ViewModelProviders.of(root, WithoutShellViewModelFactory())
                        .get(HomePageDataViewModel::class.java)
                }
            }
        }
        
        return ViewModelProviders.of(activity, IndexedViewModelFactory(6))
            .get(HomePageDataViewModel::class.java)
    }
}
