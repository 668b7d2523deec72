/*
 * Sends a "cardShow" event to the Lynx view when the runtime is ready, or at the first draw after
 * a reload, and holds it back while the page view model's canShow is false. The two flags are kept
 * across stage calls: a reload clears cardShown so the next show is reported again, and attaching
 * re-sends the event only if it was already shown.
 */
package app.ui

import org.json.JSONObject
import spark.lynx.view.LiteLynxView

class CardShowProducer : ViewModelPlugin {
    private val stages = setOf(
        ViewAttachStage.ON_ATTACH,
        LifecycleStage.ON_RELOAD,
        LynxRenderStage.ON_FIRST_DRAW,
        LynxRenderStage.ON_RUNTIME_READY,
    )

    /**
     * True once the event was sent for the current load; only ON_RELOAD resets it.
     */
    private var cardShown = false
    /**
     * Set by the first reload and never cleared, so from then on the first draw can also trigger
     * the report.
     */
    private var reloaded = false

    override fun getLifecycleStages(): Set<LifecycleStage2> = stages

    override fun getPriority() = 10

    override fun getDependencies(): Set<AssemType<out ViewModelPlugin>> = emptySet()

    override fun executeImmediate(input: LifecycleInput): PluginTask<*> {
        val kitView = input.hybridContext?.kitView as? LiteLynxView
        StringBuilderUtils.log(
            StringBuilderUtils.newStringBuilder()
                .append("lynxView render thread: ")
                .append(
                    kitView?.lynxView?.threadStrategyForRendering?.id()
                )
        )

        when (input.event.stage) {
            ViewAttachStage.ON_ATTACH -> {
                if (cardShown) kitView?.sendEvent("cardShow", JSONObject())
            }

            LynxRenderStage.ON_FIRST_DRAW -> {
                // Before any reload, the first draw reports nothing and runtime ready does it;
                // after a reload, the first draw reports unless the event was already sent.
                if (!cardShown && reloaded) {
                    reportCardShowWhenVisible(kitView)
                }
            }

            LynxRenderStage.ON_RUNTIME_READY -> reportCardShowWhenVisible(kitView)
            LifecycleStage.ON_RELOAD -> {
                cardShown = false
                reloaded = true
            }

            else -> return DismissAction6.instance
        }
        return SuccessResult15(TaskStatus.SUCCESS)
    }

    private fun reportCardShowWhenVisible(kitView: LiteLynxView?) {
        // Without a tagged fragment or its view model, nothing is sent and cardShown stays false.
        val fragment = ViewTagHelper.find(kitView) ?: return
        val viewModel = PredictMobViewModelProvider.getPredictMobViewModel(fragment) ?: return
        // Only an explicit false waits; true or null sends at once. The observer is tied to the
        // fragment's lifecycle and checks cardShown, so it sends once per load.
        if (viewModel.canShow.value == false) {
            // Report the card once the page allows it to be shown.
            viewModel.canShow.observe(fragment) { canShow ->
                if (canShow == true && !cardShown) {
                    kitView?.sendEvent("cardShow", JSONObject())
                    cardShown = true
                }
            }
        } else {
            kitView?.sendEvent("cardShow", JSONObject())
            cardShown = true
        }
    }

    override fun executeDependencyReady(input: LifecycleInput): PluginTask<*> = DismissAction6.instance

    override fun destroy() {}
}
