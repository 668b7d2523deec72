/*
 * DiffItem2 entry wrapping one Aweme: both diff checks reduce to equals, which compares only the
 * Aweme, so a card whose Aweme is no longer equal counts as a different item, never as a changed
 * one.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class MyMomentsPoiVideoCard(
  val aweme: Aweme
) : DiffItem2 {
  override fun areItemTheSame(other: DiffItem2): Boolean {
    return other == this
  }

  override fun areContentsTheSame(other: DiffItem2): Boolean {
    return other == this
  }

  /**
   * No payload is built, so a content change carries no partial-update data.
   */
  override fun getChangePayload(other: DiffItem2): Any? {
    return null
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MyMomentsPoiVideoCard) return false

    if (aweme != other.aweme) return false

    return true
  }

  override fun hashCode(): Int {
    return aweme.hashCode()
  }

  override fun toString(): String {
    return "MyMomentsPoiVideoCard(aweme=$aweme)"
  }
}
