/*
 * Decides whether direct shooting is allowed by running flag gates first, then checking the
 * short-video context, and finally the account.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

object DirectShootGate {
  val flag: LazyValue<Boolean> = createLazy { FlagProvider.isFeatureEnabled }

  fun isDirectShootAllowed(step: Int, shortVideoContext: ShortVideoContext?): Boolean {
    if (!isGateEnabled()) return false
    if (shortVideoContext == null) return false
    if (!MusicLayoutUtils.isEnabled()) return false
    if (!ImageAlbumLayoutGate.flag.value) return false
    if (shortVideoContext.shootWay != "direct_shoot") return false
    val shootMode = shortVideoContext.shootMode
    // Shoot modes 25 and 28 are excluded even under direct_shoot; only step 0 passes, and children
    // mode or a logged-out user blocks the shot.
    if (shootMode == 25 || shootMode == 28) return false
    if (step != 0) return false
    if (ServiceLocator.get().accountService.isChildrenMode()) return false
    return ServiceLocator.get().accountService.isLogin()
  }

  fun isGateEnabled(): Boolean = flag.value
}
