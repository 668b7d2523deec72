/*
 * Shares one frequency controller, resolved on the first getController call.
 */
package app.ui

import com.ss.android.ugc.aweme.im.prompts.api.freqcontrol.IPromptUnifiedFrequencyController

/**
 * Holder for the lazily created IPromptUnifiedFrequencyController.
 */
object FrequencyControllerHolder {
    /**
     * The default lazy mode is synchronized, so concurrent first calls share one lookup.
     */
    private val controllerLazy = lazy { IPromptUnifiedFrequencyController::class.java.service }

    fun getController(): IPromptUnifiedFrequencyController {
        return controllerLazy.value
    }
}
