/*
 * Callbacks the settings fragment calls with selected segment indices and with event names for
 * logging.
 */
package app.ui

data class AIPlaygroundSettingsActions (
    //select ratio
    val selectRatio: (Int) -> Unit,

    val updateDuration: (Int) -> Unit,

    val mobAction: (String) -> Unit
)
