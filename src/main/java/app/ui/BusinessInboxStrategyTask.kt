/*
 * A settings-update callback that acts only when the current account's uid equals the uid given at
 * construction. It then reads the business inbox strategy integer from settings, defaulting to 0,
 * and stores it with an updated flag.
 */
package app.ui

class BusinessInboxStrategyTask(private val targetUid: String) : SettingsUpdateCallback {
    override fun onUpdate() {
        val uid = (AccountServiceLocator.accountService() as AccountUserServiceImpl).curUser?.uid.orEmpty()
        if (uid == targetUid) {
            val strategy =
                SettingsManager.getInstance().getIntValue(31744, 0, "professional_business_inbox_strategy", false)
            ImLogger.logInfo("BusinessInboxExp, callback, update keva = $strategy")
            BusinessInboxStore.getBusinessInboxManager().storeInt("business_inbox", strategy)
            // The flag is set to true after the strategy is stored, so anything that checks the
            // flag finds the new value already written.
            BusinessInboxStore.getBusinessInboxManager().storeBoolean(ImInboxStatus.businessInboxUpdatedKey, true)
        }
    }
}
