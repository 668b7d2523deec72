/*
 * Holds the signed-in user's profile state and applies changes to it. The state lives in
 * AbTestManager and is saved through UserStore. Most mutating methods first call ensureInit, which
 * puts a ForceBindingHelper into AccountService and registers the default listener once. They then
 * edit the User returned by currentUser(), save it with UserStore.saveUserInfo, and for some
 * fields call AccountService.notifyListeners with an event code. Remote updates go to
 * UserInfoRequests, TaskExecutor or an IO coroutine, with replies sent to a caller-supplied
 * handler. Org-account and feature queries read AccountConfigHolder's config and return false or
 * empty values when it is absent.
 */
package app.ui

import Y.ACallableS28S1000000_27
import Y.ACallableS417S0100000_27

import android.text.TextUtils

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.IForceBindingAccountService
import com.ss.android.ugc.aweme.account.experiment.DeprecationEnhancementExperiment
import com.ss.android.ugc.aweme.account.experiment.ThirdPartyDeprecationExperiment5
import com.ss.android.ugc.aweme.account.network.NetworkProxyAccount
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.ProfileBadgeStruct
import com.ss.android.ugc.aweme.profile.model.ProfileNgoStruct
import com.ss.android.ugc.aweme.profile.model.SignatureExtraInfo
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.model.UserPermissionData
import com.ss.android.ugc.aweme.profile.model.VideoCover
import com.ss.android.ugc.aweme.services.IAccountHelperService
import com.ss.android.ugc.aweme.services.LoginMethodService
import com.ss.android.ugc.aweme.user.SignificantUserInfo
import com.ss.android.ugc.aweme.user.UserStore

import java.util.LinkedList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Declared abstract, so only a subclass instance can be created.
 */
abstract class AccountUserServiceImpl : IAccountUserService {

    /**
     * Volatile so that once one thread's ensureInit sets this flag, other threads see it and skip
     * the setup.
     */
    @Volatile
    @JvmField
    var initialized = false

    override fun removeListener(listener: AccountListener?) {
        // Locks on the AccountService class object before touching the shared listener collection,
        // which is cast to LinkedList; removing a listener that is not present leaves the list
        // unchanged.
        synchronized(AccountService::class.java) {
            (AccountService.listeners as LinkedList<AccountListener?>).remove(listener)
        }
    }

    override fun addListener(listener: AccountListener?) {
        // Registration is left entirely to AccountService.addListener, so duplicate handling is
        // whatever that method does.
        AccountService.addListener(listener)
    }

    // Installs the force-binding helper and the default account listener once.
    fun ensureInit() {
        // After the first full run, every later call returns here, so the many callers of
        // ensureInit pay only a field read.
        if (initialized) return
        val helper = ForceBindingHelper()
        AccountService.forceBindingHelper = helper
        addListener(ServiceLocator.accountListener)
        // The flag is set only after the helper is installed and the listener added, so if either
        // step throws, the next call runs the setup again.
        initialized = true
    }

    /**
     * Does nothing unless all three avatar models are non-null. On an update it writes all three
     * together, saves, and notifies listeners with code 7 and no previous user.
     */
    fun updateAvatars(
        avatarThumb: UrlModel?,
        medium: UrlModel?,
        large: UrlModel?
    ) {
        ensureInit()
        if (avatarThumb == null
            || medium == null
            || large == null
        ) {
            return
        }

        val u = AbTestManager.INSTANCE.currentUser()

        // Skips the update when the stored user already has all three avatars and any one of their
        // uris equals the matching new uri. TextUtils.equals treats two null uris as equal.
        if (u.avatarThumb != null
            && u.avatarMedium != null
            && u.avatarLarger != null
            && (TextUtils.equals(u.avatarThumb.uri, avatarThumb.uri)
                || TextUtils.equals(u.avatarMedium.uri, medium.uri)
                || TextUtils.equals(u.avatarLarger.uri, large.uri))
        ) {
            return
        }
        u.avatarThumb = avatarThumb
        u.avatarMedium = medium
        u.avatarLarger = large
        UserStore.saveUserInfo(u)
        AccountService.notifyListeners(
            7,
            null,
            u
        )
    }

    fun clearVerifyInfo() {
        ensureInit()
        // The modified flag is raised before the user is edited. isUserInfoStale reads this flag.
        AbTestManager.modified = true
        // Both verify fields are set to empty strings rather than null, then the user is saved and
        // listeners get code 4 with a null previous user.
        AbTestManager.INSTANCE.currentUser().apply {
            this.customVerify = ""
            this.enterpriseVerifyReason = ""
            UserStore.saveUserInfo(this)
            AccountService.notifyListeners(
                4,
                null,
                this
            )
        }
    }

    override fun setInsId2(insId: String) {
        ensureInit()
        // Saves the new id without raising the modified flag and without notifying listeners.
        AbTestManager.INSTANCE.currentUser().run {
            this.insId = insId
            UserStore.saveUserInfo(this)
        }
    }

    override fun getLoggedInUids(): List<String> {
        return UserStore.getUidList()
    }

    override fun getSession(): String {
        // Looks up the stored account user for the current uid and returns an empty string when
        // there is no such user or its session is null.
        return AbTestManager.getAccountUser(AbTestManager.currentUid())?.session ?: ""
    }

    override fun fetchSelfUserInfo(handler: WeakHandler?) {
        ensureInit()
        // recordMethod's result decides whether the trace is flushed at the end, pairing each
        // record with at most one flush.
        val traced = MethodIDManager.recordMethod(202453)
        val visitHost = ServiceLocator.get(IAccountHelperService::class.java).selfUserApi()
        // Queues a UserQueryTask against the self-user API address. The result is delivered to the
        // handler with tag 112, and this method returns without waiting for it.
        TaskExecutor.getInstance().execute(handler, UserQueryTask(visitHost, false), 112)
        if (traced) {
            MethodIDManager.flush()
        }
    }

    /**
     * Queues ACallableS28S1000000_27 built from the value and 1, with replies to the handler under
     * tag 128.
     */
    fun executeUserTask(value: String?, handler: WeakHandler?) {
        ensureInit()
        TaskExecutor.getInstance().execute(handler, ACallableS28S1000000_27(value, 1), 128)
    }

    fun switchAccount(uid: String?) {
        ensureInit()
        val user = UserStore.getUser(uid)

        // An unknown uid, or a stored user with an empty uid, leaves the session untouched.
        if (user != null && !TextUtils.isEmpty(user.uid)) {
            // The previous user is read before any cache changes, so the first notification (code
            // 4) can carry both the outgoing and the incoming user.
            val previousUser = AbTestManager.INSTANCE.currentUser()
            // Resetting to -1 lets setLoginTimestampIfUnset record the next login time for the new
            // account.
            AbTestManager.lastFetchMillis = -1L
            AbTestManager.updateUidCache(user.uid ?: "")
            AccountService.notifyListeners(
                4,
                previousUser,
                user
            )

            // The cached user and current uid are swapped only after the code-4 listeners have
            // run. Those listeners therefore still see the old account as current, while code-10
            // listeners see the new one.
            AbTestManager.cachedUser = user
            AbTestManager.setCurrentUid(user.uid)
            AbTestManager.INSTANCE.notifyUserChanged()

            AccountService.notifyListeners(
                10,
                null,
                user
            )
        }
    }

    override fun saveUser(user: User?) {
        ensureInit()
        // Stores the user in the cache without notifying listeners; saveUserAndNotify is the
        // variant that also fires code 10.
        AbTestManager.INSTANCE.saveUserCache(user)
    }

    /**
     * A synchronous counterpart of fetchSelfUserInfo: it calls UserApi.fetchUser directly and
     * returns its result, which may be null, instead of posting to a handler.
     */
    fun fetchSelfUser(): User? {
        ensureInit()
        val traced = MethodIDManager.recordMethod(202453)
        val user: User? = UserApi.fetchUser(
            ServiceLocator.get(IAccountHelperService::class.java).selfUserApi(),
            true,
            false
        )
        if (traced) {
            MethodIDManager.flush()
        }
        return user
    }

    /**
     * Sends request_types and user_region as query parameters and parses the response body into a
     * UserPermissionInfo.
     */
    fun getUserPermission(
        region: String?,
        type: String?
    ): UserPermissionData.UserPermissionInfo? {
        ensureInit()
        val userPermissionApi =
            ServiceLocator.get(IAccountHelperService::class.java).userPermissionApi()
        val builder = UrlBuilder(userPermissionApi)
        builder.addParam("request_types", type)
        builder.addParam("user_region", region)
        // The cast throws if networkProxy is null or not a NetworkProxyAccount, so this method
        // relies on that proxy being installed.
        val proxy = AccountService.networkProxy as NetworkProxyAccount
        val body = proxy.executeGet(builder.build(), ArrayList()).body
        // Parsing uses the proxy's own Gson instance, so the same converters apply as in its other
        // requests.
        return GsonProtectorUtils.fromJson(
            (AccountService.networkProxy as NetworkProxyAccount).getGson(),
            body,
            UserPermissionData.UserPermissionInfo::class.java
        )
    }

    override fun isUidLoggedIn(uid: String): Boolean {
        return UserStore.isUidLoggedIn(uid)
    }

    fun saveUserAndNotify(user: User?) {
        ensureInit()
        AbTestManager.INSTANCE.saveUserCache(user)
        AccountService.notifyListeners(
            10,
            null,
            user
        )
    }

    override fun updateCurrentUser(user: User) {
        ensureInit()
        // All cache fields are replaced under one lock on the AbTestManager instance, so readers
        // holding that lock never see the new user with the old uid.
        synchronized(AbTestManager.INSTANCE) {
            // An empty uid leaves every cache untouched. The early return still releases the lock,
            // because synchronized exits on return.
            if (TextUtils.isEmpty(user.uid)) return
            AbTestManager.cachedUser = user
            AbTestManager.cachedUserId = user.uid
            // The cached account user is cleared because it belonged to whichever uid was cached
            // before.
            AbTestManager.cachedAccountUser = null
            UserStore.saveUserInfo(user)
            AbTestManager.modified = true
            AbTestManager.lastFetchMillis = -1L
            AbTestManager.updateUidCache(user.uid)
            // Unlike switchAccount, this path calls notifyUserChanged but does not call
            // AccountService.notifyListeners.
            AbTestManager.INSTANCE.notifyUserChanged()
        }
    }

    override fun isOrgAccount(): Boolean {
        // True when the user is an org account or is in the conversion period; both flags come
        // from the same config.
        return isCurUserOrgAccount() || isOrgAccConvInterPeriod()
    }

    override fun removeAccount(uid: String) {
        ensureInit()
        AbTestManager.removeAccount(uid)
    }

    fun removeOtherAccounts() {
        val uids = UserStore.getUidList()
        // With fewer than two stored uids there is no other account to remove.
        if (uids.size < 2) {
            return
        }
        val curUid = AbTestManager.currentUid()
        // Walks the uid list from the last index down to 0 and skips the current uid.
        for (i in uids.size - 1 downTo 0) {
            val uid = ListProtector.get(uids, i) as String
            if (!TextUtils.equals(uid, curUid)) {
                val currentTimeMillis = System.currentTimeMillis()
                val service: LoginMethodService =
                    ServiceManager.get().getService(IAccountService::class.java).getLoginMethodService()
                service.updateMethodInfo("update_last_active_time", uid, currentTimeMillis)
                // The significant info is read before removeAccount runs on this uid, so it is
                // captured while the account is still stored.
                service.updateMethodInfo("update_significan_user_info", uid, getSignificantInfo(uid))
                AbTestManager.removeAccount(uid)
            }
        }
    }

    /**
     * Chooses a user type and query parameters for the guidance request, then sends it with a
     * GuidanceCallback.
     */
    override fun queryThirdPartyGuidance(coldStart: Boolean, fromOtl: Boolean) {
        val traced = MethodIDManager.recordMethod(138030)
        val innerTraced = MethodIDManager.recordMethod(138030)
        // ensureInit runs only when someone is logged in; the request itself is sent either way.
        if (AbTestManager.INSTANCE.isLoggedIn()) {
            this@AccountUserServiceImpl.ensureInit()
        }
        // fromOtl wins over coldStart. For example, coldStart=true with fromOtl=true gives "otl",
        // and both false gives "login".
        val userType = if (fromOtl) {
            "otl"
        } else {
            if (coldStart) "boot" else "login"
        }
        // Extra provider parameters are only requested for cold start or OTL; a plain login sends
        // just the flags below.
        val extraParams = if (coldStart || fromOtl) {
            ExtraParamsProvider.getParams(null)
        } else {
            null
        }

        val queryParams: MutableMap<String, String>
        if (ThirdPartyDeprecationExperiment5.isGuidanceEnabled(
                ThirdPartyDeprecationExperiment5.GuidanceActions.COLD_LAUNCH_POPUP,
                null
            )
        ) {
            queryParams = if (extraParams != null) {
                // The provider's map is copied so that the keys added below do not change the
                // caller's map.
                LinkedHashMap(extraParams)
            } else {
                HashMap()
            }
            if (DeprecationEnhancementExperiment.isEnhancementEnabled()) {
                // fb_deprecation_skippable is "2" only when the binding service exists and reports
                // its transition as expired. A missing service gives "1".
                val binder = pluggableSpi(IForceBindingAccountService::class.java) as IForceBindingAccountService?
                queryParams["fb_deprecation_skippable"] = if (binder != null && binder.isFBDeprecationTransitionExpired()) {
                    "2"
                } else {
                    "1"
                }
            } else {
                queryParams["need_1p_guidance"] = "1"
            }
        } else {
            queryParams = if (extraParams != null) {
                LinkedHashMap(extraParams)
            } else {
                HashMap()
            }
            // When the cold-launch guidance is disabled, the only added flag is
            // need_forward_disclaimer.
            queryParams["need_forward_disclaimer"] = "1"
        }

        AccountRequestFactory.create(
            ServiceLocator.getRequestContext()
        ).queryGuidance(
            userType,
            queryParams,
            GuidanceCallback(userType, fromOtl, this)
        )
        // Flushes pair with the two recordMethod calls above, inner first, each only if its own
        // record returned true.
        if (innerTraced) {
            MethodIDManager.flush()
        }
        if (traced) {
            MethodIDManager.flush()
        }
    }

    fun setSignature(signature: String?) {
        ensureInit()
        // signatureExtra is cleared together with the new text, so extras from an older signature
        // are not saved alongside it.
        var currentUser = AbTestManager.INSTANCE.currentUser().apply {
            this.signature = signature
            this.signatureExtra = null
        }
        AbTestManager.modified = true
        UserStore.saveUserInfo(currentUser)
    }

    override fun setLoggedInFlag() {
        ensureInit()
        // Only the logged-in flag changes; the cached user and uid are untouched.
        AbTestManager.setLoggedIn(true)
    }

    override fun hasAccountManagement(): Boolean {
        // Requires an exact tag match; with no config the tag list is empty, so this returns
        // false.
        return getFeatureTags().contains("org_account.account.management")
    }

    override fun updateAwemeCount(delta: Int) {
        ensureInit()
        AbTestManager.INSTANCE.currentUser().run {
            // Clamped at zero. For example, a count of 2 with delta -5 becomes 0.
            this.awemeCount = Math.max(0, awemeCount + delta)
            UserStore.saveUserInfo(this)
        }
    }

    override fun isCurUser(uid: String?): Boolean {
        // Compares by value with Kotlin ==, so equal strings match even when they are distinct
        // objects.
        return uid == AbTestManager.currentUid()
    }

    override fun showOrgAccountBanner(): Boolean {
        val config = AccountConfigHolder.getConfig()
        // optBoolean yields false when the key is missing, and a missing config or extra also
        // gives false.
        return config?.extra
            ?.optBoolean("show_org_account_conv_profile_bottom_banner")
            ?: false
    }

    override fun updateFavoritingCount(delta: Int) {
        ensureInit()
        AbTestManager.INSTANCE.currentUser().run {
            // Not clamped, so a negative delta larger than the count leaves a negative value.
            this.favoritingCount = this.favoritingCount + delta
            UserStore.saveUserInfo(this)
        }
    }

    override fun clearLoggedInFlag() {
        ensureInit()
        AbTestManager.setLoggedIn(false)
    }

    override fun getOrgAccountPlatformName(): String {
        val config = AccountConfigHolder.getConfig()
        // A missing config, extra or key yields an empty string.
        return config?.extra
            ?.optString("org_account_biz_line_platform_name")
            ?: ""
    }

    override fun hasOrgAccountPin(): Boolean {
        val config = AccountConfigHolder.getConfig()
        return config?.extra?.optBoolean("has_org_account_pin") ?: false
    }

    override fun persistForegroundUid() {
        // Clearing the per-user holders and writing the foreground uid happen under the same cache
        // lock, so no reader can refill a holder halfway through.
        synchronized(UserStore.mCacheLock) {
            // Every cached user's three holders are cleared, so later reads find them empty.
            UserStore.getUserCaches().forEach {
                it.mUserHolder.clear()
                it.mAccountUserHolder.clear()
                it.mSignificantUserInfoHolder.clear()
            }
            UserStore.editor.putString(
                "current_foreground_uid",
                UserStore.getForegroundUid()
            ).apply()
        }
    }

    override fun hasRoleManagement(): Boolean {
        return getFeatureTags().contains("role.management")
    }

    override fun getCurSecUserId(): String {
        var uid: String? = AbTestManager.INSTANCE.currentUser().secUid
        // Falls back to the stored account user when the current User has no sec uid; returns an
        // empty string if neither has one.
        if (TextUtils.isEmpty(uid)) {
            val user: UserStore.AccountUser? = AbTestManager.getAccountUser(AbTestManager.currentUid())
            if (user == null || TextUtils.isEmpty(user.secUid)) {
                return ""
            }
            uid = user.secUid
        }
        return uid ?: ""
    }

    override fun getSignificantInfo(uid: String?): SignificantUserInfo? {
        // A null uid returns null without querying the store.
        uid ?: return null
        return AbTestManager.getSignificantUserInfo(uid)
    }

    override fun hasPinManagement(): Boolean {
        return getFeatureTags().contains("org_account.pin.management")
    }

    override fun getCurUser(): User {
        return AbTestManager.INSTANCE.currentUser()
    }

    override fun getCurUserId(): String {
        return AbTestManager.currentUid()
    }

    override fun getAvatarUrl(): String {
        // The avatar comes from the significant user info of the current uid, and an empty string
        // is returned when there is none.
        val m = AbTestManager.getSignificantUserInfo(AbTestManager.currentUid())
        return m?.avatarUrl ?: ""
    }

    override fun isEmailCollected(): Boolean {
        val config = AccountConfigHolder.getConfig()
        return config?.extra?.optBoolean("email_collected") ?: false
    }

    fun setSecretAccount(isPrivate: Boolean) {
        ensureInit()
        AbTestManager.INSTANCE.apply {
            currentUser().apply {
                // Returns early only when both flags already equal the new value. For example,
                // isSecret=true and isPrivateAccount=false with true still writes both. The return
                // exits setSecretAccount itself, because apply is inline.
                if (this.isSecret == isPrivate && this.isPrivateAccount == isPrivate) return
                this.isSecret = isPrivate
                this.isPrivateAccount = isPrivate
                AbTestManager.modified = true
                UserStore.saveUserInfo(this)
            }
        }
    }

    override fun getTtAccountType(): String {
        val config = AccountConfigHolder.getConfig()
        return config?.extra?.optString("tt_account_type") ?: ""
    }

    fun setCoverUrls2(covers: List<UrlModel>) {
        ensureInit()
        AbTestManager.INSTANCE.apply {
            currentUser().apply {
                // The given list is stored as is and saved; listeners are not notified.
                this.coverUrls = covers
                UserStore.saveUserInfo(this)
            }
        }
    }

    override fun getUserInfoPromptTypes(): Set<Int> {
        // LinkedHashSet keeps array order and drops repeats, so [3, 1, 3] becomes {3, 1}.
        val set = LinkedHashSet<Int>()
        val config = AccountConfigHolder.getConfig()
        val arr = config?.extra?.optJSONArray("user_info_prompt")
        arr?.run {
            for (i in 0 until this.length()) {
                // optInt gives 0 for an entry that is not a number, so such entries add 0 to the
                // set.
                set.add(this.optInt(i))
            }
        }

        return set
    }

    fun setAllowStatus2(allowStatus: Int) {
        ensureInit()
        AbTestManager.INSTANCE.apply {
            currentUser().apply {
                // Writes and saves without raising the modified flag or notifying.
                this.allowStatus = allowStatus
                UserStore.saveUserInfo(this)
            }
        }
    }

    fun updateSupportingNgo(
        handler: WeakHandler?,
        ngoId: Int,
        fromPage: Int
    ) {
        ensureInit()
        // The id is sent as its decimal string under supporting_ngo_id, with tag 0xC.
        UserInfoRequests.dispatchRequest(handler, "supporting_ngo_id", ngoId.toString(), fromPage, 0xC)
    }

    fun updateFollowingCount(delta: Int) {
        ensureInit()
        AbTestManager.INSTANCE.currentUser().run {
            // Clamped at zero, the same as updateAwemeCount.
            this.followingCount = Math.max(0, this.followingCount + delta)
            UserStore.saveUserInfo(this)
        }
    }

    fun updateFriendCount(delta: Int) {
        ensureInit()
        AbTestManager.INSTANCE.currentUser().run {
            // Not clamped, so the friend count can go below zero.
            this.friendCount = this.friendCount + delta
            UserStore.saveUserInfo(this)
        }
    }

    fun updateOrganization(
        fromPage: Int,
        handler: WeakHandler?,
        organizationId: String?,
        organizationType: String?
    ) {
        ensureInit()
        // Null organization values go into the map as nulls; how they are sent depends on
        // dispatchMap.
        val updateParams = mapOf(
            "organization_id" to organizationId,
            "organization_type" to organizationType,
            "page_from" to fromPage.toString()
        )
        UserInfoRequests.dispatchMap(handler, updateParams, 0xC)
    }

    fun updateServiceUserInfo(
        type: AccountConfig?,
        value: String?,
        useV2: Boolean
    ) {
        ensureInit()
        // Passes a fixed description string along with the caller's type, value and version flag.
        AccountService.updateServiceInfo(
            type,
            "service update user info",
            value,
            useV2
        )
    }

    fun updateImageInfo(
        handler: BPEAHandler?,
        string: String?,
        path: Int,
        srcPath: String?,
        fileParts: List<*>?
    ) {
        ensureInit()
        // The caller's path and handler are passed through, with tag 0x6F.
        UserInfoRequests.dispatchImageInfo(
            handler,
            string,
            path,
            srcPath,
            fileParts,
            0x6F
        )
    }

    fun updateImageInfoAsync(
        handler: WeakHandler?,
        string: String?,
        srcPath: String?,
        fileParts: List<*>?
    ) {
        ensureInit()
        // The async variant fixes the path argument at 0x400000 and uses tag 0x81.
        UserInfoRequests.dispatchImageInfo(
            handler,
            string,
            0x400000,
            srcPath,
            fileParts,
            0x81
        )
    }

    override fun isCurUserOrgAccount(): Boolean {
        val config = AccountConfigHolder.getConfig()
        // A missing config counts as not an org account.
        return config?.orgAccount ?: false
    }

    fun setShieldCommentNotice2(shieldCommentNotice: Int) {
        ensureInit()
        AbTestManager.INSTANCE.apply {
            currentUser().apply {
                // Saved directly, with no modified flag and no notification.
                this.shieldCommentNotice = shieldCommentNotice
                UserStore.saveUserInfo(this)
            }
        }
    }

    fun setAdAuthorization2(adAuthorization: Boolean) {
        ensureInit()
        AbTestManager.INSTANCE.apply {
            currentUser().apply {
                this.adAuthorization = adAuthorization
                UserStore.saveUserInfo(this)
            }
        }
    }

    fun updateUniqueIdRemote(
        fromPage: Int,
        handler: WeakHandler?,
        value: String?
    ) {
        ensureInit()
        // Sends unique_id with the caller's page, with tag 0x74.
        UserInfoRequests.dispatchRequest(handler, "unique_id", value, fromPage, 0x74)
    }

    fun setNgoStruct(profileNgoStruct: ProfileNgoStruct?) {
        ensureInit()
        AbTestManager.INSTANCE.apply {
            currentUser().apply {
                // Null clears the NGO struct, and that cleared state is saved.
                this.profileNgoStruct = profileNgoStruct
                UserStore.saveUserInfo(this)
            }
        }
    }

    fun setProfileBadge(profileBadge: ProfileBadgeStruct?) {
        ensureInit()
        AbTestManager.INSTANCE.apply {
            currentUser().apply {
                // Null clears the badge, and that cleared state is saved.
                this.profileBadgeStruct = profileBadge
                UserStore.saveUserInfo(this)
            }
        }
    }

    fun setShieldDiggNotice2(shieldDiggNotice: Int) {
        ensureInit()
        AbTestManager.INSTANCE.apply {
            currentUser().apply {
                this.shieldDiggNotice = shieldDiggNotice
                UserStore.saveUserInfo(this)
            }
        }
    }

    override fun notifyLanguageChange(newLanguage: String?) {
        ensureInit()
        // Sent with no handler and page 0, so no reply is routed back to a caller.
        UserInfoRequests.dispatchRequest(null, "language_change", newLanguage, 0, 0x7C)
    }

    fun updateNicknameRemote(
        fromPage: Int,
        handler: BPEAHandler?,
        nickname: String?,
        method: String?
    ) {
        ensureInit()
        // Queues an UpdateUserTask for the nickname field with the given method and false. It is
        // not routed through UserInfoRequests.
        TaskExecutor.getInstance().execute(
            handler,
            UpdateUserTask(
                fromPage,
                "nickname",
                nickname,
                method,
                false
            ),
            0
        )
    }

    fun uploadImageInfo(
        handler: WeakHandler?,
        path: String?,
        string: String?,
        parts: List<*>?
    ) {
        ensureInit()
        // A new scope is created for each call and not kept, so the upload runs on the IO
        // dispatcher with no handle for cancelling it.
        CoroutineScope(Dispatchers.IO).launch {
            UserInfoRequests.uploadFileWithRetry(
                path,
                8388608,
                string,
                "image_info",
                parts,
                handler,
                0x6F
            )
        }
    }

    fun updateProfileBadgeRemote(handler: WeakHandler?, badgeId: Long) {
        ensureInit()
        // Turns badge_info on and sets the badge id as a string, with page_from fixed at "0".
        val updateParams = mapOf(
            "badge_info" to "1",
            "profile_badge_id" to badgeId.toString(),
            "page_from" to 0.toString()
        )
        UserInfoRequests.dispatchMap(handler, updateParams, 0xD)
    }

    fun updateBadgeInfo(handler: WeakHandler?, value: Boolean) {
        ensureInit()
        // The boolean is sent as "1" or "0".
        UserInfoRequests.dispatchRequest(handler, "badge_info", if (value) "1" else "0", 0, 0xD)
    }

    fun updateUserInfoMap(handler: BPEAHandler?, map: MutableMap<String, String>?) {
        ensureInit()
        // The caller's map is sent as is, with tag 0x70.
        UserInfoRequests.dispatchMap(handler, map, 0x70)
    }

    fun updateUniqueId(value: String?) {
        ensureInit()
        AbTestManager.INSTANCE.apply {
            currentUser().run {
                // An unchanged value returns before saving. TextUtils.equals treats null and null
                // as equal.
                if (TextUtils.equals(this.uniqueId, value)) return
                this.uniqueId = value
                // Unlike updateNickname, a changed unique id raises the modified flag and saves
                // without notifying listeners.
                AbTestManager.modified = true
                UserStore.saveUserInfo(this)
            }
        }
    }

    fun setSignatureWithExtra(
        string: String?,
        list: List<SignatureExtraInfo>?
    ) {
        ensureInit()
        AbTestManager.INSTANCE.apply {
            currentUser().apply {
                this.signature = string
                // The signature text and its extras are written together, so they always describe
                // the same text when saved.
                this.signatureExtra = list
                AbTestManager.modified = true
                UserStore.saveUserInfo(this)
            }
        }
    }

    fun setLoginTimestampIfUnset(loginTimestamp: Long) {
        ensureInit()
        // -1 marks a reset done by switchAccount or updateCurrentUser. Only the first timestamp
        // after a reset is kept, and later calls leave it alone.
        if (AbTestManager.lastFetchMillis == -1L) {
            AbTestManager.lastFetchMillis = loginTimestamp
        }
    }

    fun setVideoCover2(videoCover: VideoCover?) {
        ensureInit()
        AbTestManager.INSTANCE.apply {
            currentUser().apply {
                // Null clears the video cover, and that cleared state is saved.
                this.videoCover = videoCover
                UserStore.saveUserInfo(this)
            }
        }
    }

    fun updateAvatarUri(
        fromPage: Int,
        handler: WeakHandler?,
        avatarUri: String?
    ) {
        ensureInit()
        // Sends avatar_uri with the caller's page, with tag 4.
        UserInfoRequests.dispatchRequest(handler, "avatar_uri", avatarUri, fromPage, 4)
    }

    fun updateNickname(nick: String?) {
        ensureInit()
        AbTestManager.INSTANCE.apply {
            currentUser().run {
                // Listeners get code 6 only when the nickname actually changed; an equal value
                // returns before saving.
                if (TextUtils.equals(this.nickname, nick)) return
                this.nickname = nick
                AbTestManager.modified = true
                UserStore.saveUserInfo(this)
                AccountService.notifyListeners(
                    6,
                    null,
                    this
                )
            }
        }
    }

    fun setShieldFollowNotice2(shieldFollowNotice: Int) {
        ensureInit()
        AbTestManager.INSTANCE.apply {
            currentUser().apply {
                // Saved directly, with no modified flag and no notification.
                this.shieldFollowNotice = shieldFollowNotice
                UserStore.saveUserInfo(this)
            }
        }
    }

    fun updateSignatureRemote(
        handler: WeakHandler?,
        signature: String?,
        list: List<*>?,
        fromPage: Int
    ) {
        ensureInit()
        // A null list is sent as an empty JSON list rather than being left out, and the signature
        // and page go in the same request.
        val jsonList = list ?: emptyList<Any>()
        val updateParams = mapOf(
            "signature" to signature,
            "signature_extra" to JsonParser.toJson(jsonList),
            "page_from" to fromPage.toString()
        )
        UserInfoRequests.dispatchMap(handler, updateParams, 0x2)
    }

    override fun isOrgAccConvInterPeriod(): Boolean {
        val config = AccountConfigHolder.getConfig()
        // A missing config counts as not being in the conversion period.
        return config?.orgAccConvInterPeriod ?: false
    }

    override fun isLogin(): Boolean {
        // Reads the login state straight from AbTestManager without calling ensureInit.
        return AbTestManager.INSTANCE.isLoggedIn()
    }

    override fun isNewUser(): Boolean {
        // ensureInit runs first so that forceBindingHelper has been installed before it is read.
        ensureInit()
        return AccountService.forceBindingHelper.newUser
    }

    companion object {
        @JvmStatic
        fun refreshUserCache() {
            // Reads the helper without calling ensureInit and hands it to a background task with
            // 12.
            val helper = AccountService.forceBindingHelper
            BackgroundTasks.submit(ACallableS417S0100000_27(helper, 12))
        }

        @JvmStatic
        val allSecUids: List<String>
            get() {
                val secUids = mutableListOf<String>()
                // For each cached user the sec uid is taken from the User holder, then the account
                // user, then the significant info. Empty results are skipped.
                for (userCache in UserStore.getUserCaches()) {
                    var secUid: String?
                    val user = userCache.mUserHolder.get()
                    secUid = user?.secUid
                    if (user == null || secUid == null) {
                        val accountUser = userCache.mAccountUserHolder.get()
                        // If an account user exists but its sec uid is null, the significant info
                        // is not consulted, and this entry adds nothing.
                        secUid = if (accountUser != null) {
                            accountUser.secUid
                        } else {
                            userCache.mSignificantUserInfoHolder.get()?.secUid.orEmpty()
                        }
                    }
                    secUid?.takeIf { it.isNotEmpty() }?.also { secUids.add(it) }
                }

                return secUids
            }

        @JvmStatic
        fun getLatestLoginUid(): String? {
            // The cached uid is used when set. Otherwise, under the UserStore lock, the in-memory
            // value is tried, then the stored list, then last_uid.
            val uid = AbTestManager.mCachedUid
                ?: synchronized(UserStore) {
                    val latest: String
                    if (UserStore.mLatestLoggedInUids.isNotEmpty()) {
                        latest = UserStore.mLatestLoggedInUids
                    } else {
                        val pref = UserStore.preferences
                        latest = if (pref.getString(
                                "latest_logged_in_uid_list",
                                ""
                            ).orEmpty().isNotEmpty()
                        ) {
                            pref.getString(
                                "latest_logged_in_uid_list",
                                "0"
                            ).orEmpty()
                        } else {
                            pref.getString(
                                "last_uid",
                                ""
                            ).orEmpty()
                        }
                    }
                    // The value read from preferences is stored in memory; an empty result is
                    // stored as well and read again from preferences next time.
                    UserStore.mLatestLoggedInUids = latest
                    latest
                }
            // The found uid is pushed through updateUidCache and the cache field is returned, so
            // the result is whatever updateUidCache keeps.
            AbTestManager.updateUidCache(uid)
            return AbTestManager.mCachedUid
        }

        @JvmStatic
        fun getCurUserNickname(): String {
            val m = AbTestManager.getSignificantUserInfo(AbTestManager.currentUid())
            // Empty when the current uid has no significant info or no nickname.
            return m?.nickname ?: ""
        }

        @JvmStatic
        fun getFeatureTags(): List<String> {
            val config = AccountConfigHolder.getConfig()
            // Copies the config's tags into a new list, or returns an empty list when there is no
            // config.
            return config?.featureTags
                ?.toList()
                ?: emptyList()
        }

        @JvmStatic
        fun requestPasswordStatus(
            callback: UpdateCallback?
        ) {
            val proxy = AccountService.networkProxy
            // With no network proxy installed, nothing is sent and the callback is never invoked.
            if (proxy != null) {
                val resultObsev5 = (proxy as NetworkProxyAccount).getRequest(
                    "/passport/password/has_set/",
                    null
                ).mapWith(ResponseMapper.INSTANCE)

                // The request runs on the IO scheduler and results arrive on the main scheduler.
                // Success and error each wrap the same callback, with 42 and 43.
                resultObsev5
                    ?.subscribeOn(IoScheduler.getInstance())
                    ?.observeOn(MainScheduler.getInstance())
                    ?.subscribe(
                        ResultConsumer(callback, 42),
                        ResultConsumer(callback, 43)
                    )
            }
        }

        @JvmStatic
        fun getCurUserCountryCode(): String {
            val user = AbTestManager.getAccountUser(AbTestManager.currentUid())
            // Empty when the current uid has no stored account user or it has no country code.
            return user?.countryCode ?: ""
        }

        @JvmStatic
        fun isCurUserPasswordSet(): Boolean {
            val repo = Keva.getRepo("password_status")
            val sb = StringBuilder()
            val curUid = AbTestManager.currentUid()
            // The key is per user. For example, uid 123 reads 123_password_set_status, and a
            // missing key gives false.
            sb.append(curUid).append("_password_set_status")
            return repo.getBoolean(sb.toString(), false)
        }

        @JvmStatic
        fun isUserInfoStale(): Boolean {
            val lastFetchMillis = AbTestManager.lastFetchMillis
            // Reports stale whenever the modified flag is false. When it is true, it reports stale
            // only if a fetch time is recorded and at least 180000 ms (three minutes) have passed.
            // With modified set, a time of -1 is never stale, 200000 ms ago is stale, and 100000
            // ms ago is not.
            return !AbTestManager.modified
                    || (lastFetchMillis >= 0L
                    && System.currentTimeMillis() - lastFetchMillis >= 180000L)
        }
    }
}
