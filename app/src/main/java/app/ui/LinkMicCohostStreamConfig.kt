/*
 * Holds one stream id string, which is empty when none is given.
 */
package app.ui

data class LinkMicCohostStreamConfig(val screenShareStreamId: String = "")
