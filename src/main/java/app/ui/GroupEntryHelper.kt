/*
 * Builds group-creation parameters from a panel's existing config and starts the create-group flow
 * through a service made by GroupChatServiceFactory; openCreateGroup always fixes the category to
 * PUBLIC_GROUP.
 */
package app.ui

import android.content.Context

object GroupEntryHelper {

    fun buildCreateGroupParams(
            groupType: GroupType2,
            groupCategory: GroupCategory,
            args: UnifiedPanelArgs,
            sourceTab: GroupAccessPermissions,
            sourceParams: () -> Unit
    ): GroupIntegratedParam {
        val config = args.config
        val createParams = config.groupCreationParam
        // Nested copy calls replace only type, subtype, result handler and fromCreateEntrance, so
        // every other field keeps its value from args.config.
        return config.copy(
                groupCreationParam = createParams.copy(
                        groupType = groupCategory.value,
                        groupSubType = groupType.value,
                        panelConfig = args.config.groupCreationParam.panelConfig.copy(
                                onCreateResult = CreateGroupResultHandler(args, sourceTab, sourceParams)
                        ),
                        fromCreateEntrance = true
                )
        )
    }

    fun openCreateGroup(
            context: Context,
            groupType: GroupType2,
            fansGroupPanelArgs: UnifiedPanelArgs,
            entryPoint: GroupAccessPermissions,
            openRuleCreate: () -> Unit
    ) {
        val params = buildCreateGroupParams(
                groupType,
                GroupCategory.PUBLIC_GROUP,
                fansGroupPanelArgs,
                entryPoint,
                openRuleCreate
        )
        // The service is built from the args' context and chatInfo, but startCreateGroup receives
        // the caller's context.
        GroupChatServiceFactory.create(fansGroupPanelArgs.context, fansGroupPanelArgs.chatInfo)
                .startCreateGroup(context, params)
    }
}
