/*
 * Groups one performer slot's root view, duration text and follow helper, stored per user id.
 */
package app.ui

import android.view.View

data class PerformerViewHolder(
  val rootView: View?,
  val performDurationView: ScalableTextView?,
  val coHostFollowViewHelper: CoHostFollowViewHelper,
)
