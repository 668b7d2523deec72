/*
 * Lazily reads an account-mode flag; isGuarded resets settings, then returns false.
 */
package app.ui

object AccountModeGuard {
  val flag: LazyValue<Boolean> = createLazy { ServiceExperiments.accountModeGuard }

  fun isGuarded(featureId: Int): Boolean {
    ServiceLocator.get().resetSettings()
    return false
  }
}
