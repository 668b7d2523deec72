/*
 * Holds one non-null reason string as a StringResPayload, with equality and copy generated by the
 * data class.
 */
package app.ui

data class DMCameraUnavailable(val reason: String) : StringResPayload
