/*
 * Handles a bridge call that opens the group-chat creation selector. It validates the required
 * parameters, finds the top activity, launches the contact selector with a template built from the
 * call's parameters, and then reports success. Empty parameters or a missing activity fail with
 * code 0 and return before anything is launched.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class CreateGroupChatMethod : OpenCreateGroupChatPanelBridge() {
    /**
     * One result model is created per handler instance and passed to every success callback; this
     * class sets none of its fields.
     */
    private val result = XModelFactory.createModel(
        IBridgeSdkContext?.containerID,
        ReflectionFactoryHolder.createKClass(OpenCreateGroupChatPanelResult::class.java)
    ) as OpenCreateGroupChatPanelResult

    override fun handle(
        model: CreateGroupParams2,
        block: CompletionBlock<OpenCreateGroupChatPanelResult>,
        context: BridgeContext2
    ) {
        // bizLine, bizScene, enterFrom and enterMethod must all be non-empty.
        if (model.bizLine.length == 0
            || model.bizScene.length == 0
            || model.enterFrom.length == 0
            || model.enterMethod.length == 0
        ) {
            BridgeCallbacks.fail(block, 0, "param is invalid")
            return
        }
        val activity = ActivityStack2.getTopHolder()?.activity
        if (activity == null) {
            BridgeCallbacks.fail(block, 0, "context is null")
            return
        }
        val param = model
        // Missing optional parameters fall back to defaults: a normal group type, entering the
        // chat after creation, no sticky users, empty sticky text and no headers. Extra values are
        // converted to strings.
        ContactSelectorLauncher.launch(
            model.bizLine,
            model.bizScene,
            "jsb",
            activity,
            NewConversationTemplateConfig(
                activity = activity,
                extra = param.extraETParams?.mapValues { it.value.toString() },
                enterFrom = param.enterFrom,
                enterMethod = param.enterMethod,
                showActiveStatus = param.showActiveStatus ?: false,
                defaultSelectedIdList = param.defaultSelectedIdList,
                groupType = param.groupType?.let { GroupChatUtils.fromString(it) }
                    ?: GroupType2.NORMAL_GROUP_CHAT,
                enterChatRoomAfterCreatedSuccess = param.enterChatRoomAfterCreatedSuccess ?: true,
                create_group_chat_callback = { groupId: String -> },
                stickyTopUidList = param.stickyTopUidList ?: emptyList(),
                stickyTopText = param.stickyTopText ?: "",
                headerConfigs = HeaderConfigFactory.buildConfigs(param.headerList ?: emptyList()),
                isFullScreen = param.isFullScreen ?: false
            ),
            true
        )
        // Success is reported right after the launch, not when a group is actually created; the
        // creation callback does nothing.
        block.onSuccess(result, "")
    }
}
