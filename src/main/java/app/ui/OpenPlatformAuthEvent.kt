/*
 * Carries one authorization outcome as optional fields: the code and scopes on success, or error
 * and network details on failure. post and postSticky forward the event to AppEventBus and return
 * the same instance.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class OpenPlatformAuthEvent(
  val authCode: String? = null,
  val scopes: String? = null,
  val errorCode: Int? = null,
  val errorMessage: String? = null,
  val error: String? = null,
  val ttoclid: String? = null,
  val autoAuth: Int? = null,
  val netErrorMessage: String? = null,
  val netErrorCode: Int? = null,
  val netErrorStatusCode: Int? = null
) : IEvent {
  override fun post(): IEvent {
    AppEventBus.post(this)
    return this
  }

  override fun postSticky(): IEvent {
    AppEventBus.postSticky(this)
    return this
  }
}
