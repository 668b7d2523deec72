/*
 * Immutable record of a uid and a timestamp, which defaults to -1; changes have to go through
 * copy().
 */
package app.ui

data class LastExposureData(val lastUid: String = "", val lastExposureTimestamp: Long = -1)
