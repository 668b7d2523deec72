/*
 * Drives the invite-members selector. Each list result updates the confirm button and its count
 * text, and a confirmed MAIN state sends the selected members as group invites. setAction drops
 * excluded ids and builds tracking data. It then sends either one combined batch or up to two
 * batches split by splitMufContacts. sendInviteBatch turns a batch into a PullRequest2, reusing
 * the bridge's request when there is one, and passes it to sendPull with a GroupSendCallbackA.
 * Settings are read from the bridge through LazyFactory2 wrappers, and setAction and
 * sendInviteBatch share currentState.
 */
package app.ui

import com.ss.android.ugc.aweme.publicgroup.data.model.InvitationListSectionType

class InviteMembersPresenter(
    bridge: AddMemberButtonProtocolConfig,
    handler: BaseInviteTemplate,
) : BaseContactPresenter(handler, bridge) {

    /**
     * The last state type seen by setAction, stored even when its guard returns early;
     * sendInviteBatch passes it to reportWrite.
     */
    private var currentState: ListKind? = null

    private val groupIdLazy = LazyFactory2.create { bridge.groupId }
    private val templateLazy = LazyFactory2.create { handler }
    private val pullRequestLazy = LazyFactory2.create { bridge.pullRequest }
    private val sendEnabled = LazyFactory2.create { bridge.isSendConfirmEnabled }
    private val countFormatter = LazyFactory2.create { bridge.titleFormatter }
    private val memberLabelLazy = LazyFactory2.create { bridge.memberLabel }
    private val excludedMemberIds = LazyFactory2.create { bridge.excludedContactIds }
    val combinedSendEnabled = LazyFactory2.create { bridge.isCombinedSendEnabled }

    fun getGroupId(): String? = groupIdLazy.value

    override fun dispatchActionEvent(result: ListResult) {
        val contacts = result.items ?: return
        // Always-disabled contacts count toward neither the enabled flag nor the count: 5 items
        // with 2 always-disabled give a count of 3.
        val filtered = contacts.filter { !it.isAlwaysDisable }
        // A null setting counts as off, so setConfirmEnabled is called only when the setting is
        // exactly true.
        if (sendEnabled.value == true) {
            handler.chatInfo?.setConfirmEnabled(
                enabled = filtered.isNotEmpty(),
                showProgress = false,
            )
        }
        handler.chatInfo?.let { sink ->
            val countText = countFormatter.value.invoke(filtered.size)
            sink.submitItems(
                ModelEvent(
                    listType = ListKind.MAIN,
                    confirmEnabled = filtered.isNotEmpty(),
                    confirmText = countText,
                    showProgress = true,
                ),
                false,
            )
        }
    }

    override fun setAction(uw: StateResult) {
        super.setAction(uw)
        currentState = uw.type
        // Invites are sent only for an enabled, non-loading MAIN state; any other state only
        // updates currentState.
        if (uw.type != ListKind.MAIN || uw.isLoading || !uw.enabled) return

        val allMembers = handler.chatInfo?.getCurrentPage()?.members ?: return
        val excludedIds = excludedMemberIds.value
        // Members listed in excludedMemberIds are left out of every batch and out of the tracking
        // data below.
        val selectedContacts = allMembers.filter { it.contactId !in excludedIds }
        val api = GroupChatServiceFactory.getGroupChatApi()
        api.getTracker().reportSelection()
        val invitationListMap = LiveTopStatsUtils.buildMemberMap(selectedContacts)

        // Counts the selected members whose member_type extra equals
        // INVITATION_LIST_SECTION_TYPE_HARDCORE_FAN.memberTypeForET; with 4 selected and 1
        // matching, the param value is "1".
        val highlyEngagedCount = selectedContacts.count {
            (it.extraInfo["member_type"] as? String) ==
                InvitationListSectionType.INVITATION_LIST_SECTION_TYPE_HARDCORE_FAN.memberTypeForET
        }
        val followerCountParams = mapOf("highly_engaged_follower_cnt" to highlyEngagedCount.toString())

        // Keyed by contactId in selection order. A repeated id keeps only its last entry, and a
        // missing or non-string type or label becomes an empty string.
        val participantMap = LinkedHashMap<String, Map<String, Any>>()
        selectedContacts.forEach { contact ->
            val type = contact.extraInfo["member_type"] as? String ?: ""
            val label = contact.extraInfo["member_label"] as? String ?: ""
            participantMap[contact.contactId] = mapOf(
                "event_track" to mapOf(
                    "join_member_type" to type,
                    "join_member_label" to label,
                )
            )
        }

        // Only the combined branch passes this JSON on; the split batches below are sent without
        // it.
        val joinInfoJson = JsonUtils.toJson(participantMap, false)
        val isCombined = combinedSendEnabled.value

        // Combined mode sends every selected id in one batch, with the follower count and the join
        // info.
        if (isCombined) {
            val ids = selectedContacts.map { it.contactId }
            sendInviteBatch(
                presenter = this,
                contactIds = ids,
                invitationListMap = invitationListMap,
                mufParams = followerCountParams,
                joinInfoJson = joinInfoJson,
            )
        } else {
            // The three checks below are mutually exclusive, so at most two batches are sent; when
            // both lists are empty, nothing is sent.
            val (mufContacts, nonMufContacts) = splitMufContacts(selectedContacts)

            // When both groups are present, the nonMufContacts batch uses isTemplate false and has
            // no follower count, unlike the nonMufContacts-only case below.
            if (mufContacts.isNotEmpty() && nonMufContacts.isNotEmpty()) {
                sendInviteBatch(
                    presenter = this,
                    contactIds = mufContacts,
                    invitationListMap = invitationListMap,
                    mufParams = followerCountParams,
                    mufSource = "muf",
                )
                sendInviteBatch(
                    presenter = this,
                    contactIds = nonMufContacts,
                    invitationListMap = invitationListMap,
                    joinSource = "send_invite",
                    isTemplate = false,
                    templateTitle = false,
                    mufSource = "non_muf",
                )
            }
            if (mufContacts.isNotEmpty() && nonMufContacts.isEmpty()) {
                sendInviteBatch(
                    presenter = this,
                    contactIds = mufContacts,
                    invitationListMap = invitationListMap,
                    mufParams = followerCountParams,
                    mufSource = "muf",
                )
            }
            // Only this batch gets a SuccessToastTextFunction, which reaches GroupSendCallbackA as
            // templateSuccessMessage.
            if (mufContacts.isEmpty() && nonMufContacts.isNotEmpty()) {
                sendInviteBatch(
                    presenter = this,
                    contactIds = nonMufContacts,
                    invitationListMap = invitationListMap,
                    joinSource = "send_invite",
                    isTemplate = true,
                    templateSuccessMessage = SuccessToastTextFunction(this),
                    templateTitle = false,
                    mufParams = followerCountParams,
                    mufSource = "non_muf",
                )
            }
        }
    }

    companion object {
        /**
         * Builds one invite request and sends it. The order is reportWrite, then the request, then
         * reportCommit on the tracker, then sendPull. The callback carries the batch's ids,
         * tracking maps and flags.
         */
        fun sendInviteBatch(
            presenter: InviteMembersPresenter,
            contactIds: List<String>,
            invitationListMap: Map<String, String>,
            joinSource: String = "",
            isTemplate: Boolean = true,
            templateSuccessMessage: SuccessToastTextFunction? = null,
            templateTitle: Boolean? = null,
            mufParams: Map<String, String> = emptyMap(),
            joinInfoJson: String = "",
            mufSource: String = "",
        ) {
            SelectorItemHelper.reportWrite(presenter.dispatcher, presenter.currentState, true)

            val existingPullRequest = presenter.pullRequestLazy.value
            val existingInvitationListInfo = existingPullRequest?.invitationListInfo ?: emptyMap()
            val existingTemplateTitle = existingPullRequest?.templateTitle

            // With a bridge request, its invitationListInfo is copied and then overlaid. A
            // non-empty joinSource replaces a:join_source, and a non-empty joinInfoJson replaces
            // invitee_join_info_map.
            val pullRequest = if (existingPullRequest != null) {
                val groupId = presenter.getGroupId().orEmpty()
                val ids = ConversationIdUtils.parseIdList(contactIds)
                val merged = LinkedHashMap(existingInvitationListInfo)
                if (joinSource.isNotEmpty()) merged["a:join_source"] = joinSource
                if (joinInfoJson.isNotEmpty()) merged["invitee_join_info_map"] = joinInfoJson
                // The title flag comes from the argument first, then from the bridge request, and
                // defaults to true.
                val template = templateTitle ?: existingTemplateTitle ?: true
                existingPullRequest.copy(
                    conversationId = groupId,
                    invitees = ids,
                    invitationListInfo = merged,
                    templateTitle = template,
                )
            } else {
                // Without a bridge request, params come from buildInviteParams. It is given the
                // current uid, joinSource, and a finish_add_member event built from the list
                // presenter's conversation id and invite type.
                val groupId = presenter.getGroupId().orEmpty()
                val ids = ConversationIdUtils.parseIdList(contactIds)
                val secUid = UserIdProvider.getCurrentUid()
                val invitee = presenter.dispatcher.getFactory().getListPresenter()
                val eventInfo = InviteEventInfo(
                    eventModule = "finish_add_member",
                    conversationId = invitee.getConversationId(),
                    conversationType = invitee.getInviteType(),
                )
                val itemInfo = GroupChatUtils.buildInviteParams(secUid, joinSource, eventInfo)
                val map = LinkedHashMap(itemInfo)
                if (joinInfoJson.isNotEmpty()) map["invitee_join_info_map"] = joinInfoJson
                val template = templateTitle ?: true
                PullRequest2(groupId, ids, map, template)
            }

            val api = GroupChatServiceFactory.getGroupChatApi()
            val tr = api.getTracker()
            tr.reportCommit()

            ServiceRegistry5.getService3().sendPull(
                req = pullRequest,
                l = GroupSendCallbackA(
                    presenter = presenter,
                    isTemplate = isTemplate,
                    invitationListMap = invitationListMap,
                    memberTypeAndLabel = mufParams,
                    contactIds = contactIds,
                    mufSource = mufSource,
                    templateSuccessMessage = templateSuccessMessage,
                ),
            )
        }
    }
}
