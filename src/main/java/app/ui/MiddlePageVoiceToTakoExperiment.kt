/*
 * Exposes a boolean experiment value for its key; isEnabled also requires the Tako service to
 * report ready.
 */
package app.ui

@ExperimentKey("middle_page_voice_to_tako")
object MiddlePageVoiceToTakoExperiment {

    val settings = ExperimentValues.create { ExperimentReader.getBoolean(MiddlePageVoiceToTakoExperiment::class.java) }

    val isEnabled: Boolean
        get() = settings.value && TakoServiceDelegate.service.isReady
}
