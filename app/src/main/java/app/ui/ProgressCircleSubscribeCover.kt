/*
 * Marker value that carries an optional message UUID and can stand in for any CtaMarker.
 */
package app.ui

data class ProgressCircleSubscribeCover constructor(val msgUuid: String? = null) : CtaMarker
