package app.ui

/**
 * Allows AI features when the flag is on and the user is logged in and unrestricted.
 */
object AiFeatureGate {
  val flag: LazyValue<Boolean> = createLazy { FlagProvider2.isAiFeatureAllowed }

  fun isAiFeatureAllowed(): Boolean =
    flag.value && isLoggedIn() && !ServiceLocator.get().accountService.isRestrictedMode()
}
