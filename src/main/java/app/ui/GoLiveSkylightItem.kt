/*
 * Wraps one User as a live_go cell for a diffed, ranked list, where both identity and equality
 * reduce to equality of the wrapped user. Rank values are fixed at -1, there is no change payload,
 * and uid and unfollow state come from UserInfoHelper2, which is given this item.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

public class GoLiveSkylightItem(@JvmField public val user: User) : FeedPanelAbilityMarker, RankedUserItem {
  public override fun getReRankType(): Int? {
    return -1
  }

  public override fun getReRankSequence(): Int {
    return -1
  }

  public override fun isSingleUser(): Boolean {
    return false
  }

  public override fun getCellType(): String {
    return "live_go"
  }

  /**
   * Item identity uses the same test as content equality, so two items that wrap equal users count
   * as one entry.
   */
  public override fun areItemTheSame(item: DiffItem2): Boolean {
    return areContentsTheSame(item)
  }

  public override fun areContentsTheSame(item: DiffItem2): Boolean {
    if (item !is GoLiveSkylightItem) {
      return false
    }

    return user == item.user
  }

  public override fun getChangePayload(item: DiffItem2): Any? {
    return null
  }

  public override fun getUid(): String {
    return UserInfoHelper2.getUserId(this)
  }

  public override fun isUnfollow(): Boolean {
    return UserInfoHelper2.isUnfollow(this)
  }

  public override fun getUser(): User? {
    return null
  }

  public override fun hashCode(): Int {
    return user.hashCode()
  }

  public override fun toString(): String {
    return StringBuilderUtils.build(
      StringBuilderUtils.newBuilder()
        .append("GoLiveSkylightItem(curUser=")
        .append(user)
        .append(')')
    )
  }

  /**
   * Anything that is not a DiffItem2 gives false; hashCode uses only user, which keeps it
   * consistent with this.
   */
  public override operator fun equals(other: Any?): Boolean {
    return areContentsTheSame(other as? DiffItem2 ?: return false)
  }
}
