/*
 * DiffItem2 entry wrapping one RepostFeed: both diff checks reduce to equals, which compares only
 * the RepostFeed, so an item whose RepostFeed is no longer equal counts as a different item rather
 * than a changed one, and no change payload is produced.
 */
package app.ui

import com.ss.android.ugc.aweme.repostfeed.model.RepostFeed

class RepostFeedItem(val repostFeed: RepostFeed) : DiffItem2 {
  
  override fun areItemTheSame(other: DiffItem2): Boolean {
    return other == this
  }

  override fun areContentsTheSame(other: DiffItem2): Boolean {
    return other == this
  }

  override fun getChangePayload(other: DiffItem2): Any? {
    return null
  }
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RepostFeedItem) return false

    if (repostFeed != other.repostFeed) return false

    return true
  }

  override fun hashCode(): Int {
    return repostFeed.hashCode()
  }

  override fun toString(): String {
    return "RepostFeedItem(repostFeed=$repostFeed)"
  }
}
