/*
 * Groups secret replies with their Aweme; both diff checks use full data-class equality.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

 data class SecretReplyItems(
  val secretReplies: List<SecretReplyItem>,
  val currAweme: Aweme?
) : DiffItem2 {
  override fun areItemTheSame(item: DiffItem2) = item == this

  override fun areContentsTheSame(item: DiffItem2) = item == this
}
