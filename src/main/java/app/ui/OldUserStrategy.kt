package app.ui

// Strategy named "old_user": matches users that are not new
object OldUserStrategy : StrategyBase() {
    override val name = "old_user"

    override fun isExcluded(): Boolean {
        // Logged-in users use their strategy-center type; logged-out users fall back to the switch
        // state.
        val isNewUser = if (UserStatus2.isLoggedIn()) {
            UserStatus2.isNewUser()
        } else {
            SwitchStateParser.currentSwitchState() == NetUserCategory.NET_NEW.value
        }
        return !isNewUser
    }
}
