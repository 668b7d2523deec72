/*
 * Groups a service id, a host and a MediaAuthToken into one immutable value.
 */
package app.ui

data class AudioAuthConfig(
  val serviceId: String,
  val host: String,
  val authToken: MediaAuthToken
)
