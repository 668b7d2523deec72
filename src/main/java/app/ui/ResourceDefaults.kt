/*
 * Holds one shared value, built lazily by LazyFactory2 from ArrayProvider2's array.
 */
package app.ui

object ResourceDefaults {

    val defaultHeaders = LazyFactory2.lazyValue(ArrayProvider2.getArr(342) )
}
