/*
 * Holds experiment settings: by default no domain model, init fix on, retry off.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.experiment.TakoDomainSwitchModel

data class ExperimentConfig(
    val dynamicDomainModel: TakoDomainSwitchModel? = null,
    val apiInitFix: Boolean = true,
    val apiInitRetry: Boolean = false,
)
