/*
 * Builds the parameters used to create groups. buildTemplateConfig turns a public-group creation
 * param into a new-conversation selector config, and canShowPublicGroupEntry decides whether the
 * public-group entry may appear. buildCreateGroupRequest bundles a public-group creation param
 * with a group-list panel param built from the same entry values.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType
import com.ss.android.ugc.tiktok.lite.R

object GroupCreationHelper {
    fun buildTemplateConfig(context: Context, config: PublicGroupCreationParam): NewConversationTemplateConfig {
        val enterFrom = config.enterFrom
        val promptText = config.enterMethod
        val requestId = context.getString(R.string.gk4)

        // templateName is set from config.enterMethod and title from the R.string.gk4 text; a
        // click on the header opens PublicGroupCreationPanel.
        return NewConversationTemplateConfig(
            context = context,
            currentEnterFrom = enterFrom, 
            templateName = promptText, 
            title = requestId,
            enterFromV2 = config.afterGroupCreationParams.enterFrom,
            onHeaderClick = { PublicGroupCreationPanel.show(context) },
            isPublicGroupEntry = true,
            showGroupTypeSelector = true
        ).let { baseConfig ->
            if (!config.isFullScreen) {
                // Only non-full-screen configs get the toast and mask settings; full-screen ones
                // keep the base config unchanged.
                baseConfig.copy(
                    needToast = true,
                    toastMsg = config.afterGroupCreationParams.toastText,
                    disableMask = config.disableMask
                )
            } else {
                baseConfig
            }
        }
    }

    fun canShowPublicGroupEntry(page: String, action: String): Boolean {
        // All three conditions must hold, and canCreate is not called when the gate is off; page
        // "notification_page" with action "click_banner" returns false even when the first two
        // pass.
        return FeatureGate15.isGroupPrivacyEnable() &&
                ServiceRegistry5.getPublicGroupService().canCreate(
                    GroupCompositeType(
                        GroupCategory.PUBLIC_GROUP.value,
                        "",
                        AccessCriteriaType.UNKNOWN.value
                    )
                ) && !(page == "notification_page" && action == "click_banner")
    }

    /**
     * Lets Java callers use it as a static method of GroupCreationHelper.
     */
    @JvmStatic
    fun buildCreateGroupRequest(
        enterFrom: String,
        enterMethod: String,
        isFullScreen: Boolean
    ): GroupIntegratedParam {
        val groupCategory = GroupCategory.PRIVATE_GROUP
        val publicGroupCreationParam = PublicGroupCreationParam(
            enterFrom = enterFrom,
            enterMethod = enterMethod,
            groupType = GroupCategory.PUBLIC_GROUP.value,
            afterGroupCreationParams = AfterGroupCreationParams(
                enterFrom = enterFrom
            ),
            isFullScreen = isFullScreen,
            groupCategory = groupCategory
        )
        // enterFrom feeds both the creation param and the panel's entranceInfo, and the current
        // user id is read at call time.
        return GroupIntegratedParam(
            publicGroupCreationParam = publicGroupCreationParam,
            groupListPanelParam = GroupListPanelParam(
                entranceInfo = enterFrom,
                enterMethod = enterMethod,
                currentUserId = AccountUtils.getCurrentUserId()
            )
        )
    }
}
