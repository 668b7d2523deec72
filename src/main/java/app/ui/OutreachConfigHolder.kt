/*
 * Provides an always-enabled operation config and a lazily read experiment config that falls back
 * to disabled when none is set.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.OutreachOperationConfig

object OutreachConfigHolder {
    @JvmField
    val outreachOperationConfig = OutreachOperationConfig(enable = true)
    @JvmField
    val configLazy = lazy { ExperimentManager.instance.getOutreachOperationConfig() ?: OutreachOperationConfig(enable = false) }

}
