package app.ui

/**
 * Sets the title shown in the settings navigation bar.
 */
data class ChangeSettingsNavBarTitle(val title: String) : UserInfoState {
    /**
     * Same text as the generated data class toString would produce.
     */
    override fun toString(): String = "ChangeSettingsNavBarTitle(title=$title)"
}
