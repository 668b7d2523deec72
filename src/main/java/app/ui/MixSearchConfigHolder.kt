/*
 * Resolves the mix search experiment config from ABManager, using a default instance, and exposes
 * its enabled flag.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.MixSearchExpConfig

object MixSearchConfigHolder {
    val config = MixSearchExpConfig()
    /**
     * The lookup runs on first access only; later reads, including isMixSearchEnabled, reuse that
     * value.
     */
    val configLazy = lazy {
        ABManager.getInstance().getValue(false, config, "64c6f821-bf96-98b1-4be1-43a0fdcdb7a7")
    }
    fun isMixSearchEnabled(): Boolean {
        return configLazy.value.isEnabled
    }
}
