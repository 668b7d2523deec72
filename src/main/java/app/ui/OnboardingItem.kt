/*
 * An onboarding list entry keyed by uuid.
 */
package app.ui

data class OnboardingItem(
    val uuid: String,
    override val actions: ActionsState<DeferredValue<List<QuickAction>>>,
) : SlotGroupItem(uuid, EdgeEvent.START) {
    override val key: String
        get() = uuid

    /**
     * Any OnboardingItem counts as the same item whatever its uuid or actions, so a new uuid still
     * matches the existing row.
     */
    override fun areItemTheSame(other: DiffItem?): Boolean {
        if (other is OnboardingItem) {
            return true
        }
        return false
    }
}
