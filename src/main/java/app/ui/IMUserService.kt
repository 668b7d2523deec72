/*
 * Forwards contact, friend and user-lookup calls to a per-user UserRepositoryImpl, so callers see
 * a single ShareContactRepository while the scope object does the actual work. Each method except
 * getUserScope fetches the scope again on every call and uses a safe call. When no scope is
 * available, writes do nothing, single lookups return null, list queries return an empty list and
 * boolean checks return false. The lazy data property overrides the base class's value with a
 * LazyValue4 that wraps a UserScopeInitializer given this service.
 */
package app.ui

import lambdas.UserScopeInitializer
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct

class IMUserService :  UserScopedCache3<UserRepositoryImpl>() ,
    ShareContactRepository {

    /**
     * Built on first access and then reused for the life of this instance; it hands this service
     * itself to UserScopeInitializer.
     */
    override val data: LazyValue4<UserRepositoryImpl> by lazy {
        LazyValue4(UserScopeInitializer(this, 1))
    }
    override fun cacheMatchedFriends(data: Map<String, MatchedFriendStruct>) {
        getUserScope()?.cacheMatchedFriends(data)
    }

    override fun getMatchedFriend(uid: String): MatchedFriendStruct? {
        return getUserScope()?.getMatchedFriend(uid)
    }

    override suspend fun fetchUser(uid: String, secId: String, ignoreFetch: Boolean): IMUser? {
        // Whether to record is decided before the fetch starts. The flush happens only in that
        // case, after the suspended fetch has resumed, and the result is returned either way.
        var tempPatchRecord = MethodIDManager.shouldRecord(137330)
        val result = getUserScope()?.fetchUser(uid, secId, ignoreFetch)
        if (tempPatchRecord) {
            MethodIDManager.flush()
        }
        return result
    }

    override suspend fun fetchInnerList(userList: List<IMUser>, w: InnerFetchIMUserListContinuation) {
        getUserScope()?.fetchInnerList(userList, w)
    }

    override fun updateContact(
        w: UserQueryCallback,
        uid: String,
        secId: String,
        source: String,
        needDBQuery: Boolean,
    ) {
        getUserScope()?.updateContact(w, uid, secId, source, needDBQuery)
    }

    override fun findContact(uid: String, secId: String, source: String) =
        getUserScope()?.findContact(uid, secId, source)

    override fun getContactById(id: String, uid: String) =
        getUserScope()?.getContactById(id, uid)

    override fun addContact(user: IMUser) {
        // Adding means writing the user into the scope's cache through putUserCache; nothing else
        // is stored here.
        getUserScope()?.putUserCache(user)
    }

    override fun clearCache() {
        getUserScope()?.clearCache()
    }

    override suspend fun mergeContacts(user: IMUser?, p2: IMUser?, p3: UserUpdateConfig) {
        getUserScope()?.mergeContacts(user, p2, p3)
    }

    override fun updateContactState(
        w: UserQueryCallback,
        uid: String,
        secId: String,
        source: String,
        needDBQuery: Boolean,
    ) {
        StringBuilderHelper.build(
            StringBuilderHelper.newBuilder().append("getLocalUserWithDBAsync uid=").append(uid).append(" and secId=").append(secId)
        )
        getUserScope()?.updateContactState(w, uid, secId, source, needDBQuery)
    }

    override fun findContactByName(uid: String, secId: String, source: String) =
        getUserScope()?.findContactByName(uid, secId, source)

    override suspend fun loadContacts(
        p1: String,
        p2: List<String>,
        p3: Boolean,
        p4: Boolean,
        p5: Boolean,
    ): List<IMUser> {
        // The Elvis fallback covers both a missing scope and a null reply, so callers of this
        // method never receive null.
        return getUserScope()?.loadContacts(p1, p2, p3, p4, p5) ?: emptyList()
    }

    override suspend fun syncContacts(
        p1: List<IMUser>,
        yr: SuspendContinuationImpl,
    ): Any? {
        // Unlike loadContacts, this has no fallback, so a missing scope reaches the caller as
        // null.
        return getUserScope()?.syncContacts(p1, yr)
    }

    suspend fun fillBizInfo(
        user: IMUser,
    ): IMUser? {
        return getUserScope()?.fillBizInfo(user)
    }

    fun getAllUsers(): List<IMUser> {
        // Reads getFriends, while getAllUsersCached below reads getRecentFriends, so the two lists
        // can differ.
        return getUserScope()?.getFriends() ?: emptyList()
    }

    fun getAllUsersCached(): List<IMUser> {
        return getUserScope()?.getRecentFriends() ?: emptyList()
    }

    override fun getAllFriends(): List<IMUser> {
        return getUserScope()?.getAllFriends() ?: emptyList()
    }

    fun getUserScope() = getUserScopeObject()

    suspend fun fetchLocalUser(uid: String, secId: String): IMUser? {
        return getUserScope()?.loadUserFromDb(uid, secId)
    }

    fun getUserByUid(uid: String): IMUser? {
        return getUserScope()?.getCurrentB2CUser(uid)
    }

    fun getFriendList(): List<IMUser> {
        return getUserScope()?.getRecentConversationContacts() ?: emptyList()
    }

    fun hasUser(uid: String): Boolean {
        // Comparing with true turns a missing scope, a null reply and false all into false; the
        // answer is the scope's isPending result for uid.
        return getUserScope()?.isPending(uid) == true
    }

    fun getUsersByIds(uid: String, p2: List<String>, p3: Boolean): List<IMUser> {
        return getUserScope()?.searchUsers(uid, p2, p3) ?: emptyList()
    }

    fun updateUserTags(uid: String, p2: Map<String, List<Int>>, p3: IMUser?) {
        getUserScope()?.updateUserTags(uid, p2, p3)
    }

    fun updateGroupChatPermission(p1: String, p2: PermissionType) {
        // Forwards both arguments unchanged to fetchUserWithCallback; no permission logic runs in
        // this class.
        getUserScope()?.fetchUserWithCallback(p1, p2)
    }

    suspend fun saveUserList(users: List<IMUser>, t: UserUpdateConfig) {
        // Passes the list and config to updateInternalVersions, so nothing is saved when no scope
        // exists.
        getUserScope()?.updateInternalVersions(users, t)
    }

    fun isUserCached(uid: String): Boolean {
        // Reports addPending's result for uid, falling back to false without a scope; no local
        // cache is consulted.
        return getUserScope()?.addPending(uid) == true
    }

    fun hasAllUsers(list: List<String>): Boolean {
        // True only when a scope exists and addAllPending returns true for the whole list.
        return getUserScope()?.addAllPending(list) == true
    }
}
