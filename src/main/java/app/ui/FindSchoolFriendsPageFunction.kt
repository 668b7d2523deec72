/*
 * A three-argument callback that reads only the first argument. On the first negative offset while
 * the assem's hasTriggeredLoadMore is false, it force-expands the app bar child with animation and
 * sets the flag, so later calls do nothing.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem

class FindSchoolFriendsPageFunction(
  val assem: FindSchoolFriendsPageContainerAssem,
  val appBarChild: AppBarChild?
) : BaseLambda(3), TriFunction<Int, Int, Boolean, Unit> {
  override fun invoke(
    offset: Int,
    verticalOffset: Int,
    isCollapsed: Boolean
  ) {
    if (offset < 0 && assem.hasTriggeredLoadMore == false) {
      appBarChild?.setExpanded(expanded = true, animate = true, force = true)
      assem.hasTriggeredLoadMore = true
    }
  }
}
