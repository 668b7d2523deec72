/*
 * Handles a friends tab click. When the tabs fragment exists, it tells the lazily built view model
 * which tab was clicked and asks the fragment-scoped refresh ability to refresh. With no fragment,
 * the click does nothing.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.IFriendsV3RefreshAbility
import kotlin.jvm.internal.AwS546S0100000_19

class FriendsTabClickListener(val context: Context) : BaseFriendsTabClickListener() {

    /**
     * The value is built once, on first access; the nullable cast in onClick allows a null value.
     */
    val friendsTabViewModel: Lazy<Any?> = lazy(AwS546S0100000_19(this, 2393))

    override fun onClick(view: View) {
        val fragment: Fragment? = FriendsTabFragmentProvider.getTabsFragment()
        if (fragment != null) {
            (friendsTabViewModel.value as FriendsTabViewModel?)?.onTabClicked("FRIENDS_TAB")
            AbilityFinder.find(AbilityScopes.of(fragment, null), IFriendsV3RefreshAbility::class.java, null)
                ?.refreshWithInsertStory(3, false, null, null, 0)
        }
    }
}
