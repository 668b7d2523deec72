/*
 * Wraps mutable profile payload data with optional entry context; each instance gets its own empty
 * logExtra map by default.
 */
package app.ui

data class ProfileUserData<V>(
  var data: V,
  val from: String? = null,
  val enterFrom: String? = null,
  val isMine: Boolean? = false,
  val delayProfileLoading: Boolean? = false,
  val noticeType: String? = null,
  val logExtra: HashMap<String, String> = HashMap(),
  val userProfileInfo: LiveRoomInfo3? = null) : MarkerInterfaceA
