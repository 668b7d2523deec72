/*
 * Bundles a bag fetch's count, refresh flag and result callback, which does nothing by default.
 */
package app.ui

import webcast.data.BagItem

class BagFetchOptions(
    val count: Int,
    val refresh: Boolean = false,
    val callback: (success: Boolean, bag: List<BagItem>?) -> Unit = {_, _ ->}
)
