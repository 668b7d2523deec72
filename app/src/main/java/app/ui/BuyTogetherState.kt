/*
 * Holds per-feed selection items, keyed by feed key, plus a loading flag.
 */
package app.ui

data class BuyTogetherState(val feedStates: Map<String, SelectionItem>?, val loading: Boolean)
