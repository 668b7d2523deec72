/*
 * Decides whether light-interaction filtering applies to a user by combining a gate, a settings
 * switch and a per-user experiment value, and pushes user ids to the experiment manager.
 */
package app.ui

object LightInteractionPolicyImpl : IChatMessageFilterPolicy {

    override fun isAllowed(currentUserId: String?): Boolean =
        if (currentUserId == null) !LightInteractionGate.isBlocked() else isFiltered(currentUserId)

    override fun isFilteredInChat(currentUserId: String?): Boolean =
        if (currentUserId == null) LightInteractionSettings.isEnabled() && !LightInteractionGate.isBlocked() else LightInteractionSettings.isEnabled() && isFiltered(currentUserId)

    /**
     * A blocked gate turns filtering off. Otherwise any status other than 1 means filtered,
     * including a missing manager or value.
     */
    override fun isFiltered(currentUserId: String): Boolean {
        if (LightInteractionGate.isBlocked()) return false
        val manager = ExpManagerHolder.expManager.value
        val featureStatusCode = manager?.getExpValue("tt_dm_light_interaction_reversal", currentUserId)?.featureStatusCode
        return featureStatusCode != 1
    }

    /**
     * The current user is dropped from the list first. The cast throws ClassCastException if
     * another implementation is registered.
     */
    override fun recordFilteredUsers(currentUserIdList: List<String?>) {
        val accountService = AccountServiceLocator.getAccountUserService() as AccountUserServiceImpl
        val selfId = accountService.getCurUserId()
        val filtered = currentUserIdList.filterNot { it == selfId }
        val manager = ExpManagerHolder.expManager.value
        manager?.setExpValues(9, listOf("tt_dm_light_interaction_reversal"), filtered)
    }
}
