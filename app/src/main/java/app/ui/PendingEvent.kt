/*
 * Serializable record of an event name, optional string parameters and a timestamp.
 */
package app.ui

public data class PendingEvent(
        public final val eventName: String,
        public final val params: java.util.Map<String, String>?,
        public final val timeStamp: Long
) : java.io.Serializable
