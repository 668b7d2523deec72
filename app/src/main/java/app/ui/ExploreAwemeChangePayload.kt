/*
 * Wraps one Aweme and hands equality and hashing to it, so two payloads are equal exactly when
 * their Aweme objects are equal by Aweme's own equals.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class ExploreAwemeChangePayload(
  val aweme: Aweme
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExploreAwemeChangePayload) return false

    if (aweme != other.aweme) return false

    return true
  }

  override fun hashCode(): Int {
    return aweme.hashCode()
  }

  override fun toString(): String {
    return "ExploreAwemeChangePayload(aweme=$aweme)"
  }


}
