/*
 * Holds two settings lookups, each run once on its first value read.
 */
package app.ui

object LazyConfigPairHolder {

    val primaryConfigLazy = lazy { PrimaryConfigSettings.get() }
    val secondaryConfigLazy = lazy { SecondaryConfigSettings.get() }
}
