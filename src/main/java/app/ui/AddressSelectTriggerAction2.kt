/*
 * Bundles host, view model and trigger into an AddressSelectTriggerJob and runs it via
 * CoroutineScopeFactory2; AddressSelectTrigger2 builds one per address refresh.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

class AddressSelectTriggerAction2(
    private val host: SeaTriggerHost,
    private val model: SeaPdpViewModel,
    private val trigger: AddressSelectTrigger2
) {

    suspend operator fun invoke() {
        CoroutineScopeFactory2.runInScope(
            AddressSelectTriggerJob(
                host = host,
                model = model,
                trigger = trigger
            )
        )
    }
}
