/*
 * Wraps a MediaAvailableInfo as a payload that implements PayloadKeys.
 */
package app.ui

data class MediaAvailable(val info:MediaAvailableInfo) : PayloadKeys
