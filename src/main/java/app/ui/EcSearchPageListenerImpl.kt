/*
 * Adapts an EcSearchContentFragment to EcSearchPageListener, so page code can reach the fragment's
 * lifecycle, activity state and cached tab state through one object. On a state change, when
 * ConfigFlagK is enabled, it starts the assem setup once, on the first move into RESULT. It then
 * asks the fragment's content ability to replace the content fragments.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchContentFragment
import com.ss.android.ugc.aweme.ecommerce.search.page.IEcSearchContentContextAbility
import com.ss.android.ugc.aweme.ecommerce.search.page.IEcSearchFragmentAbility
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import kotlin.jvm.internal.AwS368S0200000_9

class EcSearchPageListenerImpl(
    private val fragment: EcSearchContentFragment,
    private val ability: ECSearchPageSkeletonData,
    private val rootView: View
) : EcSearchPageListener {

    override fun onPageStateChanged(previousState: SearchTabType2, currentState: SearchTabType2) {
        if (ConfigFlagK.isEnabled()) {
            if (!fragment.assemStarted && currentState == SearchTabType2.RESULT) {
                // The flag is set before launching, so later RESULT transitions skip the launch.
                fragment.assemStarted = true
                AssemLifecycleHelper.launch(fragment, false, null, AwS368S0200000_9(fragment, rootView, 165), 3)
            }
        }
        val contentAbility: IEcSearchContentContextAbility? = fragment.contentContextAbility
        // Runs on every transition, whatever the flag; a missing content ability skips it.
        contentAbility?.replaceContentFragments(previousState, currentState)
    }

    override fun onSearchResultUpdated(previousState: SearchTabType2, currentState: SearchTabType2, result: SearchResultParam) {
    }

    override fun getAbilityHost(): ECSearchPageSkeletonData {
        return ability
    }

    override fun getContentState(): EcSearchCache? {
        // Yields null when no IEcSearchFragmentAbility resolves for the fragment.
        return AbilityResolver.getAbility(
            FragmentAbilityHost.of(fragment, null),
            IEcSearchFragmentAbility::class.java,
            null
        )?.searchTabState
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return fragment
    }

    override fun isActivityNotFinishing(): Boolean {
        // A fragment with no attached activity counts as not finishing, so this returns true.
        return fragment.activity?.let { !ActivityStateChecker.isActivityFinishing(it) } ?: true
    }
}
