/*
 * The default callback ignores its account argument and returns isSelfManageGroupConvId() for
 * every account.
 */
package app.ui

data class ActivityStatusConfig(
    val enableActivityStatusInGroupChat: (String) -> Boolean = { account -> isSelfManageGroupConvId() }
)
