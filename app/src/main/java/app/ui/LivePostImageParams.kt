/*
 * Immutable value holder for the text, tag, media, room and navigation values passed around
 * together; only mediaType and mediaContent are non-null.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import org.json.JSONArray

data class LivePostImageParams(
  val enterFrom: String?,
  val enterMethod: String?,
  val mediaType: Int,
  val hashTags: List<String>?,
  val textContent: String?,
  val mediaContent: String,
  val userTags: JSONArray?,
  val roomId: String?,
  val containerID: String?,
  val activity: FragmentActivity?,
  val backSchema: String?,
  val musicId: String?,
  val milestoneId: String?)
