/*
 * Holds a lazily created, initially empty list of market item data.
 */
package app.ui

class Constants6 {
    @JvmField
    val store: Lazy<ArrayList<TakoMarketItemData>> =
        lazy<ArrayList<TakoMarketItemData>> { ArrayList() }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
