/*
 * Supplies a lazily created string key, sent as a search inner-flow request parameter.
 */
package app.ui

object SearchConfigHolder2 {
    @JvmField
    val setting = lazy { "search_ad_mob_impression_key" }
}
