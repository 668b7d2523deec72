/*
 * Carries an in-app group invite as a data class: the nine InviteInfoBase properties it overrides,
 * plus a sender id and a conversation id.
 */
package app.ui

data class InAppParams(
    override val inviteId: String,
    override val inviteSource: String,
    override val enterFromForMob: String,
    override val enterMethodForMob: String,
    override val groupMetaData: JoinGroupPanelViewData,
    override val joinGroupEnterChatParams: JoinGroupEnterChatParams,
    override val joinGroupSource: JoinGroupSource,
    override val inviteEventInfo: InviteEventInfo,
    val sender: Long,
    val convId: String,
    override val callback: ConversationSelectionListener?
) : InviteInfoBase()
