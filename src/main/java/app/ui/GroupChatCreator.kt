/*
 * Starts creating a QR-code group through the open-platform service, built from the host
 * controller's chat context parameters, with its event parameters and extra mob map attached.
 */
package app.ui

import com.ss.android.ugc.aweme.openplatform.GroupChatOpenPlatformService

class GroupChatCreator(
    val host: CreateQRGroupHeaderController
) {

    fun createGroup(sessionInfo: Map<String, Any?>?, success: (Conversation) -> Unit) {
        val commonParams = host.chatContext.getCommonParams()
        val openPlatformService =
            GroupChatOpenPlatformService(commonParams.bizLine, commonParams.bizScene, commonParams.source)
        // The request has no members. joinGroupSource is null when sessionInfo is null, the key is
        // missing or the value is not a JoinGroupSource. success is only reached through
        // CreateGroupResultCallback.
        openPlatformService.showAccessSheet(
            CreateGroupRequest(
                members = emptyList(),
                groupType = GroupType2.QR_CODE_GROUP,
                sessionInfo = sessionInfo
            ),
            CreateGroupETParams(
                enterFrom = host.params.eventParams.enterFrom,
                enterMethod = host.params.eventParams.enterMethod,
                extraMobMap = host.extraMobMap,
                joinGroupSource = sessionInfo?.get("a:join_group_source") as? JoinGroupSource
            ),
            CreateGroupResultCallback(success),
            null
        )
    }

}
