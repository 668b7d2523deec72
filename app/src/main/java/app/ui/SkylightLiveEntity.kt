/*
 * Holds one stored live-room row: a uid, its User and the write time in milliseconds.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

internal data class SkylightLiveEntity(
  val uid: String,

  val user: User,

  val updatedAt: Long
)
