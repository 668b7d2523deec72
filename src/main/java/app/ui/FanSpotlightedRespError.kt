/*
 * An Empty subtype that carries a FeedException.
 */
package app.ui

data class FanSpotlightedRespError(val e: FeedException) : Empty()
