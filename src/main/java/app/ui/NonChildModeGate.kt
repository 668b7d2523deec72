package app.ui

/**
 * A flag-gated check that is false whenever the account is in children mode.
 */
object NonChildModeGate {
  val flag: LazyValue<Boolean> = createLazy { FlagProvider4.isEnabled }

  fun isNonChildModeEnabled(): Boolean =
    flag.value && !ServiceLocator.get().accountService.isChildrenMode()
}
