/*
 * An AutoCutState carrying the feed resource strings that need fetching.
 */
package app.ui

data class OnNeedFetchEvent(val feedResource: List<String>) : AutoCutState() {
    override fun toString(): String = "OnNeedFetch(feedResource=$feedResource)"
}
