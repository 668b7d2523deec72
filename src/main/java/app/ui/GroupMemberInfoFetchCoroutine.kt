package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import java.util.ArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Fetch group member information.
 * Filters to include only members whose user info is not already available,
 * then batch-fetches their information.
 *
 * @param members    Group members to fetch info for
 * @param dispatcher Dispatcher the follow-up step runs on
 * @param callback   Passed on to the follow-up step
 * @param groupId    Passed on to the follow-up step
 */
suspend fun groupMemberInfoFetchCoroutine(
    members: List<GroupMemberInfo>,
    dispatcher: CoroutineDispatcher,
    callback: MemberInfoCallback,
    groupId: String,
) {
    TraceSection.begin("GroupMemberUtil@7ee8.fetchUserInfo\$2")

    // Step 1: Filter to keep only members whose user info is unavailable
    val membersNeedingInfo = mutableListOf<GroupMemberInfo>()
    for (member in members) {
        // A null from toImUser means this member has no user info yet, so it needs fetching.
        if (GroupMemberInfoUtil.toImUser(member) == null) {
            membersNeedingInfo.add(member)
        }
    }

    // Step 2: Extract UIDs from members needing fetch
    val uids = ArrayList<String?>(membersNeedingInfo.size)
    for (member in membersNeedingInfo) {
        val memberInfo = member.member
        // A member without a member record still adds a null UID, so uids stays the same size as
        // membersNeedingInfo.
        val uid = if (memberInfo != null) {
            memberInfo.uid.toString()
        } else {
            null
        }
        uids.add(uid)
    }

    // Step 3: If no UIDs to fetch, exit early
    if (uids.isEmpty()) {
        // This is empty only when every member already had user info. The trace is closed here
        // because the return skips the end call below.
        TraceSection.end("GroupMemberUtil@7ee8.fetchUserInfo\$2")
        return
    }

    // Step 4: Load user contacts from API
    IMContactApi.getContactService()
        .getUserService()
        .loadContacts("im_chat_group", uids, true, false, false)

    // Step 5: Continue on the given dispatcher
    withContext(dispatcher) {
        // Receives the full member list, not only the members that were fetched.
        groupMemberInfoFetcher(callback, groupId, members)
    }

    TraceSection.end("GroupMemberUtil@7ee8.fetchUserInfo\$2")
}
