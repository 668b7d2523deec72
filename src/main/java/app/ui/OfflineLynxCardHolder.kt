/*
 * Keeps a fixed default config, plus a no-argument config that lazy builds once on first access
 * and shares with all callers.
 */
package app.ui

import com.ss.android.ugc.aweme.offlinemode.experiment.OfflineLynxCardConfig

object OfflineLynxCardHolder {
    val defaultCardConfig = OfflineLynxCardConfig(1.1f, 1.1f, 1.1f, 1.1f, 3, 90)

    val cardLazy = lazy {
        OfflineLynxCardConfig()
    }
}
