package app.ui

/**
 * Fixed composable content used by [ComplianceReminderDialog].
 */
object ComplianceButtonStyles {

    /**
     * A shared instance passed as the reminder dialog's fixed content.
     */
    @JvmField
    val reminderDialogContent: ContentLambda =
        ContentLambda(850169787, StateConstantsB.get(80), false)

}
