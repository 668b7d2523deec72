/*
 * Supplies the load-more ability by looking up the fragment's IFeedFragmentAbility through its
 * relations. Each invoke builds a new lazy holder, lifecycle-bound or plain depending on the
 * experiment, and reads it at once. As a result the lookup runs again on every call.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.component.ReachBottomCacheComponent
import com.ss.android.ugc.feed.platform.fragment.IFeedFragmentAbility
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.ILoadMoreAbility
import kotlin.jvm.functions.Function0

class FragmentAbilityProvider(private val fragment: ReachBottomCacheComponent) :
    Function0<ILoadMoreAbility?> {
    override fun invoke(): ILoadMoreAbility? {
        val mLazyFragmentPlatformAbility: LazyValue7<*>
        if (LazyBindExperiment.isEnabled()) {
            // With the experiment on, the holder is tied to the fragment's lifecycle through
            // lifecycleBind.
            val lifecycleLazy = LifecycleLazy<IFeedFragmentAbility?>(
                LazyThreadSafetyMode.PUBLICATION,
                {
                    fragment.getABilityFromRelation(
                        IFeedFragmentAbility::class.java
                    )
                },
                null
            )
            mLazyFragmentPlatformAbility = lifecycleLazy
            lifecycleBind(fragment, lifecycleLazy)
        } else {
            mLazyFragmentPlatformAbility =
                lazyValue<IFeedFragmentAbility?> {
                    fragment.getABilityFromRelation(
                        IFeedFragmentAbility::class.java
                    )
                }
        }
        // A missing fragment ability gives a null load-more ability.
        val fragmentPlatformAbility = mLazyFragmentPlatformAbility.value as IFeedFragmentAbility?
        return fragmentPlatformAbility?.getLoadMoreAbility()
    }

}
