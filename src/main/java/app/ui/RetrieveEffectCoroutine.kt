package app.ui

import android.content.Context
import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.effect.CategoryEffectViewModel

/**
 * Work started by [CategoryEffectViewModel] to load effects: marks the state as loading,
 * then collects the effects fetched for [context].
 */
public class RetrieveEffectCoroutine(
    private val viewModel: CategoryEffectViewModel,
    private val context: Context
) {
    public suspend operator fun invoke() {
        TraceSection.beginSection("CategoryEffectViewModel@53b4.retrieveEffect\$1")
        // Set before fetching so observers see loading while effects are fetched.
        viewModel.effectState.value = EffectLoadingState
        val effects = viewModel.effectRepository.fetchEffects(context)
        // Suspends until the flow completes; each emitted value is handed to the collector.
        effects.collect(ActionBarFlowCollector(viewModel, 35))
        TraceSection.endSection("CategoryEffectViewModel@53b4.retrieveEffect\$1")
    }
}
