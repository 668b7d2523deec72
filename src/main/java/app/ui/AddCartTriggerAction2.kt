/*
 * Bundles host, view model and trigger into an AddCartTriggerJob and hands it to
 * CoroutineScopeFactory2.runInScope; AddCartTrigger2 builds one on each cart refresh.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

class AddCartTriggerAction2(
    private val host: SeaTriggerHost,
    private val model: SeaPdpViewModel,
    private val trigger: AddCartTrigger2
) {

    suspend operator fun invoke() {
        CoroutineScopeFactory2.runInScope(
            AddCartTriggerJob(
                host = host,
                model = model,
                trigger = trigger
            )
        )
    }
}
