/*
 * Implements ContactBizService mostly by delegating to IMContactManager, ContactRepository and the
 * SharePermissionStore and BizInfoStore providers. Writes and remote loads are launched on
 * IMContactManager.scope without waiting, so those methods return before the work is done. Reads
 * go straight to the local stores. initContacts compares the logged-in uid with one saved in
 * ContactPreferences to choose between a full reset and a plain list fetch. String uids are parsed
 * to Long, and an unparsable or null uid yields null rather than an exception.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBaseInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserBizInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserSettings
import com.ss.android.ugc.aweme.im.contacts.api.model.MAFIMUser
import com.ss.android.ugc.aweme.im.contacts.api.model.UserSettingsUpdateBody
import com.ss.android.ugc.aweme.im.contacts.impl.bytesync.IMContactInitTask
import com.ss.android.ugc.aweme.im.contacts.impl.data.api.IMContactNetworkApi
import com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactRelatedRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactManagerImpl : ContactBizService {
    override fun startBackgroundSync() {
        // Uses a new CoroutineScope on the background dispatcher, and returns before
        // reloadContacts finishes.
        CoroutineScope(AppDispatchers.background).launch {
            IMContactManager.reloadContacts()
        }
    }

    override fun registerSyncListeners() {
        PrivacyApiManagerProvider.get().batchUpdate(IMContactManager.contactsSyncListener)
        // The previous subscription is disposed before a new one is stored, so repeated calls
        // leave only one subscription active.
        val disposable = IMContactManager.subscription
        disposable?.dispose()
        IMContactManager.subscription = UserSession.getInstance().get().subscribe { }
    }

    override fun initContacts() {
        IMContactManager.initialize()
        val serviceLocator = ServiceLocator.instance
        if ((serviceLocator.getAccountService() as AccountUserService).isLogin()) {
            // A logged-in account with no uid is compared and stored as "".
            val curUserId = (serviceLocator.getAccountService() as AccountUserService).getCurUserId() ?: ""
            val isUserLoginSwitched: Boolean
            // The user counts as unchanged only if a uid was saved before and equals the current
            // one. On first login or a different account, the new uid is saved, so the next call
            // sees the user as unchanged.
            if (ContactPreferences.get().contains("key_login_uid")
                && curUserId == ContactPreferences.get().getString("key_login_uid", "")
            ) {
                isUserLoginSwitched = false
            } else {
                ContactPreferences.get().storeString("key_login_uid", curUserId)
                isUserLoginSwitched = true
            }
            
            // On a switch, contacts are reset with 0L and both ContactSyncMarkers are set to -1L.
            // Otherwise only fetchContactList(false) runs.
            if (isUserLoginSwitched) {
                IMContactManager.scope.launch {
                    IMContactManager.resetContacts(0L)
                }
                ContactSyncMarkers.lastA = -1L
                ContactSyncMarkers.lastB = -1L
            } else {
                IMContactManager.scope.launch {
                    IMContactManager.fetchContactList(false)
                }
            }
        } else {
            // If no one is logged in, this falls back to a background reload.
            startBackgroundSync()
        }
    }

    override fun getUserCount(): Int {
        return SharePermissionStoreProvider.get().getUserCount()
    }

    override fun getUserList(keyword: String?): List<IMUser> {
        return ContactRepository.instance.getUserList(keyword)
    }

    override fun queryUsers(keyword: String?, includeAll: Boolean): List<IMUser> {
        return ContactRepository.instance.queryUsers(keyword, includeAll)
    }

    override fun createInitTask(): IMContactInitTask {
        return IMContactInitTask()
    }

    override suspend fun fetchUserList(
        scene: String?,
        uids: List<*>?,
        forceRefresh: Boolean,
        saveLocally: Boolean,
        notifyListeners: Boolean
    ): Any? {
        // LJ is called only when LJI returned true for id 137207, so the pair wraps the fetch.
        val isTracked = MethodIDManager.LJI(137207)
        // The argument order differs from this method's own: uids come before scene, and a fixed
        // true is inserted third.
        val result = IMContactManager.fetchUserList(uids, scene, true, forceRefresh, saveLocally, notifyListeners)
        if (isTracked) {
            MethodIDManager.LJ()
        }
        return result
    }

    override fun createRelatedRequest(): IMContactRelatedRequest {
        return IMContactRelatedRequest()
    }

    override fun removeUser(uid: String?) {
        IMContactManager.scope.launch {
            IMContactManager.deleteUser(uid)
        }
    }

    override suspend fun getUserBizInfo(id: Long?): IMUserBizInfo? {
        return IMContactManager.getUserBizInfo(id)
    }

    override suspend fun loadUsers(offset: Int, count: Int, scene: String?, uids: List<*>?): Any? {
        return ContactRepository.instance.loadUsers(offset, count, scene, uids)
    }

    override suspend fun getUserBaseInfos(): List<IMUserBaseInfo> {
        return ContactRepository.instance.getUserBaseInfos()
    }

    override fun getUser(uid: String?, source: String?, fetchIfMissing: Boolean): IMUser? {
        if (uid != null) {
            val id = uid.toLongOrNull() ?: return null
            var imUser: IMUser? = null
            // Only positive ids are looked up locally; a miss may trigger a remote load.
            if (id > 0L) {
                // Positive ids take this path. For example, "0" parses to 0, skips the local
                // lookup and returns null.
                imUser = (SharePermissionStoreProvider.get() as SharePermissionStoreImpl).getUser(id)
                if (imUser != null) return imUser
            }
            
            // The load runs asynchronously, so this call still returns null on a miss.
            if (fetchIfMissing) {
                IMContactManager.scope.launch {
                    IMContactManager.loadUser(id, source)
                }
            }
            return imUser
        }
        return null
    }

    override fun refreshUser(id: Long?, force: Boolean) {
        IMContactManager.scope.launch {
            IMContactManager.refreshUser(id, force)
        }
    }

    override suspend fun getUserWeights(count: Int): Map<String, Double> {
        val weights: List<UserWeight> = IMContactManager.getUserWeights(count)
        // Keys are ids turned into strings. If ids repeat, associate keeps the weight that comes
        // last.
        return weights.associate { it.id.toString() to it.weight }
    }

    override fun saveUser(user: IMUser?) {
        if (user != null) {
            IMContactManager.scope.launch {
                IMContactManager.saveUser(user)
            }
        }
    }

    override fun getAllUsers(): List<IMUser> {
        return SharePermissionStoreProvider.get().getAllUsers()
    }

    override fun getUsersWithoutLimit(): List<IMUser> {
        // Differs from getLimitedUsers only in the value passed to getUsers: -1 here, 1000 there.
        return (SharePermissionStoreProvider.get() as SharePermissionStoreImpl).getUsers(-1) as List<IMUser>
    }

    override fun getFollowRelation(user: IMUser): String {
        val followStatus = user.followStatus
        // Follow statuses 1, 2 and 4 are returned as their own digits. Any other status gives "3"
        // when followerStatus is 1, else "0". For example, followStatus 0 with followerStatus 1
        // gives "3".
        if (followStatus == 1 || followStatus == 2 || followStatus == 4) {
            return user.followStatus.toString()
        }
        return if (user.followerStatus == 1) "3" else "0"
    }

    override suspend fun fetchUserInfo(id: Long?): Any? {
        return IMContactManager.fetchUserInfo(id)
    }

    override fun getMafUser(uid: String?): MAFIMUser? {
        if (uid != null) {
            val id = uid.toLongOrNull() ?: return null
            return SharePermissionStoreProvider.get().getMafUser(id)
        }
        return null
    }

    override fun getLimitedUsers(): List<*> {
        return (SharePermissionStoreProvider.get() as SharePermissionStoreImpl).getUsers(1000)
    }

    override fun getSyncState(): SyncState {
        return IMContactManager.syncState
    }

    override suspend fun queryBizInfos(uids: List<*>?): Any? {
        return (BizInfoStoreProvider.get() as BizInfoStoreImpl).queryByUids(uids)
    }

    override fun getUserInfo(uid: String?): MAFIMUser? {
        if (uid != null) {
            val id = uid.toLongOrNull() ?: return null
            return ContactRepository.instance.getUserInfo(id)
        }
        return null
    }

    override suspend fun updateUserSettings(settings: IMUserSettings?): BaseResponse? {
        return IMContactNetworkApi.getInstance().updateUserSettings(UserSettingsUpdateBody(settings))
    }

    override suspend fun fetchLiveAnchorShareUsers(uids: List<*>?): Any? {
        // Uses the fixed scene "live_anchor_share" with all four flags false, unlike fetchUserList
        // above, which passes true and the caller's flags.
        return IMContactManager.fetchUserList(uids, "live_anchor_share", false, false, false, false)
    }

    override fun getUsersByUids(uids: List<String>?): Any? {
        // Unparsable uids become 0L instead of being dropped, so the list keeps its length. A null
        // list passes null.
        val mappedList = uids?.map { it.toLongOrNull() ?: 0L }
        return IMContactManager.fetchUsersByUids(mappedList)
    }
}
