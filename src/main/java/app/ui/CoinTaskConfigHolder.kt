/*
 * Holds single shared instances of the coin-task config and of a registry built by its default
 * factory.
 */
package app.ui

import com.ss.android.ugc.aweme.search.cointask.manualsearch.config.CoinTask2ConfigData

object CoinTaskConfigHolder {
    val coinTask2Config = CoinTask2ConfigData("")
    val coinTaskRegistry by LazyFactory.create {
        CoinTaskRegistry.createDefault()
    }
}
