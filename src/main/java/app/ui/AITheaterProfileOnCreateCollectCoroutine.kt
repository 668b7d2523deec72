/*
 * Keeps the component's cameoSetting in step with the repository: states other than
 * CameoAvailableState are skipped, and each available state's setting overwrites the whole value.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

internal class AITheaterProfileOnCreateCollectCoroutine(
    private val component: AITheaterProfileDataComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        component.profileRepository.stateFlow
            .filterIsInstance<CameoAvailableState>()
            .collect { state ->
                component.cameoSetting.value = state.setting
            }
    }
}
