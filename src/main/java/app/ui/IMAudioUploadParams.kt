/*
 * An AudioUploadParams whose mutable config stays null until an AudioAuthConfig is assigned.
 */
package app.ui

data class IMAudioUploadParams(var config: AudioAuthConfig? = null) : AudioUploadParams
