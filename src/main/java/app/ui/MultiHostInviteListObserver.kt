/*
 * Collects the source built from the fragment's view model, cast to CountdownSource, into an
 * EffectEventCollector given the binding and 61.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2

internal suspend fun MultiHostInviteListObserver(
    fragment: MultiHostInviteListFragmentV2,
    binding: InviteViewBinding
) {
    TraceSection.begin("MultiHostInviteListFragmentV2@b7f0.observeViewModel\$1")
    ((fragment.viewModel.value as CountdownSource).createSource()).collect(
        EffectEventCollector(binding, 61)
    )
}
