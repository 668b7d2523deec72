package app.ui

object FragmentOwnerLookup {
    /** The page shown on top of the activity. */
    @JvmStatic
    fun getTopFragment(activity: SafActivity): SafFragment? = findCurrentFragment(activity)
}
