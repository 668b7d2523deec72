/*
 * Listens for back stack changes and resets the address-associate view model when the stack is
 * empty or its top entry is named "address_associate_fragment". The reset clears the current
 * keyword and stamps the last request time. Every other listener callback does nothing. An error
 * during the lookup is reported and skips the reset.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment

class AddressAssociateBackStackListener(
    private val fragment: AddressAssociateFragment
) : BackStackChangeListener2 {
    override fun onBackStackChangeCancelled() {}
    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {}
    override fun onBackStackChangeProgressed(event: BackStackChangeEvent) {}
    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {}

    override fun onBackStackChanged() {
        try {
            // A null manager or a null entry count ends the call without a reset.
            val parentFragmentManagerSafe = this.fragment.getParentFragmentManagerSafe() ?: return
            val backStackEntryCount = parentFragmentManagerSafe.LJJLIIIIJ() ?: return
            // Only reset when this fragment is on top of the back stack
            if (backStackEntryCount >= 1) {
                val name = this.fragment.getParentFragmentManagerSafe()
                    ?.getBackStackEntryAt(backStackEntryCount - 1)?.name
                if (name != "address_associate_fragment") {
                    return
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(ErrorCode.ERR20006, e, null)
            return
        }
        // Reached only when the stack is empty or the top entry is this fragment's, for example a
        // count of 0 skips the name check.
        this.fragment.getViewModel().currentKeyword = null
        this.fragment.getViewModel().lastRequestTime = System.currentTimeMillis()
    }
}
