/*
 * Carries the creation and list panel settings as one value, giving its fromList flag to the
 * action sheet.
 */
package app.ui

data class GroupIntegratedParam(
        val groupCreationParam: PublicGroupCreationParam,
        val groupListParam: GroupListPanelParam
)
