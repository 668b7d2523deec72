/*
 * Holds the in-memory list of saved login methods, keyed in practice by uid, and keeps it in step
 * with LoginMethodManager. On first access the object takes the manager's cached list or, if that
 * is empty, parses the stored JSON array into typed entries and filters them. Every public
 * operation locks on the object, changes the shared loginMethods list and then hands the list back
 * to LoginMethodManager.saveMethods or refreshMethods. Readers either pick the most recent entry
 * or return ordered copies. Writers carry some fields over from the entry they replace.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.account.login.model.AccountPassLoginMethod
import com.ss.android.ugc.aweme.account.login.model.PhoneLoginMethod
import com.ss.android.ugc.aweme.account.login.model.TPLoginMethod
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.model.CommonUserInfo
import com.ss.android.ugc.aweme.account.model.LoginMethodName
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.ClearCredScene
import com.ss.android.ugc.aweme.services.ClearLoginCredentialsService
import com.ss.android.ugc.aweme.user.SignificantUserInfo
import com.ss.android.ugc.aweme.user.UserStore
import java.util.Date

object LoginMethodCache {

    // One year in milliseconds
    private const val MAX_VALID_TIME = 31536000000L

    /**
     * The list is exposed as a field and removeLoginMethod reassigns it with a new list, so
     * outside callers that kept the old reference see a list that no longer changes.
     */
    @JvmField
    var loginMethods: MutableList<BaseLoginMethod> = ArrayList()

    /**
     * Runs once, on first access to the object, before any method can read loginMethods.
     */
    init {
        val fromManager =
            if (LoginMethodManager.cachedMethods.isNotEmpty()) {
                LoginMethodManager.cachedMethods
            } else {
                // Parse the stored JSON array, choosing the concrete class by "loginMethodName"
                val parser = LoginMethodManager.parser
                val parsedMethods = ArrayList<BaseLoginMethod>()
                val gson = GsonHolder.getInstance().gson
                val iterator =
                    (GsonProtectorUtils.parse(JsonParser(), parser.storage.readJson()) as JsonArray).iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    if (element != null) {
                        try {
                            // An entry flagged with the string "true" is always read as a plain
                            // BaseLoginMethod, whatever its loginMethodName says.
                            val historyOff = element.asJsonObject.get("isHistoryOff")
                            if (historyOff?.asString == "true") {
                                LoginMethodParser.addMethod(parsedMethods, gson.fromJson(element, BaseLoginMethod::class.java))
                                continue
                            }
                            val methodName = element.asJsonObject.get("loginMethodName")?.asString
                            val method: BaseLoginMethod? = when (methodName) {
                                "DEFAULT" -> gson.fromJson(element, BaseLoginMethod::class.java)
                                "USER_NAME_PASS", "EMAIL_PASS" ->
                                    if (LoginMethodParser.isValidField(element.asJsonObject.get("name")?.toString())) {
                                        gson.fromJson(element, AccountPassLoginMethod::class.java)
                                    } else {
                                        null
                                    }
                                "THIRD_PARTY" ->
                                    if (LoginMethodParser.isValidField(element.asJsonObject.get("platform")?.toString())) {
                                        gson.fromJson(element, TPLoginMethod::class.java)
                                    } else {
                                        null
                                    }
                                "PASSKEY" -> gson.fromJson(element, PasskeyLoginMethod::class.java)
                                "PHONE_NUMBER_PASS", "PHONE_SMS" ->
                                    if (LoginMethodParser.isValidField(element.asJsonObject.get("phoneNumber")?.toString())) {
                                        gson.fromJson(element, PhoneLoginMethod::class.java)
                                    } else {
                                        null
                                    }
                                else -> null
                            }
                            // A known name whose key field fails the check, or an unknown name,
                            // still yields an entry, read as a plain BaseLoginMethod.
                            LoginMethodParser.addMethod(
                                parsedMethods,
                                method ?: gson.fromJson(element, BaseLoginMethod::class.java)
                            )
                        } catch (e: Exception) {
                            // A malformed element is removed only from the parsed JsonArray, a
                            // local object, so reading continues with the next element.
                            iterator.remove()
                        }
                    }
                }
                var loadedMethods = ArrayList(parsedMethods)
                if (loadedMethods.isNotEmpty()) {
                    // When clearing is due, the rewritten list is saved back right away, before
                    // the validity filter on the next line is applied.
                    if (ClearLoginCredentialsService.shouldTryClearHLCredentials()) {
                        loadedMethods = ArrayList(
                            ClearLoginCredentialsService.getUpdatedLoginMethodList(loadedMethods, ClearCredScene.CLEAR_HL)
                        )
                        LoginMethodManager.saveMethods(loadedMethods, false)
                    }
                }
                // The filtered list becomes the manager's cache, and the same filtered list is
                // what gets copied into loginMethods.
                LoginMethodManager.cachedMethods = loadedMethods.filter { LoginMethodManager.isValidLoginMethod(it) }
                LoginMethodManager.cachedMethods
            }
        loginMethods.addAll(fromManager)
    }

    @Synchronized
    fun getSortedLoginMethods(
        oidcMethodUidList: List<String>,
    ): List<BaseLoginMethod> {
        // Entries with an empty uid are dropped. The rest are ordered newest first, with a null
        // lastActiveTime counted as -1, so for times 5, null and 9 the order is 9, 5, null.
        val sortedList =
            loginMethods.asSequence()
                .filter { it.uid.isNotEmpty() }
                .sortedWith(compareByDescending<BaseLoginMethod> { it.lastActiveTime ?: -1L })
        // With an empty uid list, every sorted entry is returned. Otherwise only the listed uids
        // are kept, still in sorted order.
        return if (ListUtils.isNullOrEmpty(oidcMethodUidList)) {
            sortedList.toList()
        } else {
            sortedList.filter { it.uid in oidcMethodUidList }.toList()
        }
    }

    // 获取最新的登录方式
    @Synchronized
    fun getMostRecentLoginMethod(): BaseLoginMethod {
        // The key is lastActiveTime when it is positive. Otherwise it is estimated as expiry minus
        // one year, which matches how updateLastActiveTime sets expires to time plus one year. For
        // example, lastActiveTime -1 with expiry at T plus one year gives the key T. With an empty
        // list, a DEFAULT placeholder with an empty uid is returned.
        return loginMethods.maxByOrNull { it.lastActiveTime?.takeIf { time -> time > 0L } ?: (it.safeExpires().time - MAX_VALID_TIME) }
            ?: BaseLoginMethod(
                "",
                LoginMethodName.DEFAULT,
                CommonUserInfoFactory.createDefault(),
                Date(System.currentTimeMillis() + MAX_VALID_TIME),
                -1L,
                -1L,
                false,
                false,
                null,
                null,
                false,
                null,
                null,
                null
            )
    }

    // 通过uid获取登录方式
    @Synchronized
    fun getLoginMethodsByUid(uid: String): List<BaseLoginMethod> {
        // This returns a new list, so callers can iterate over it while the cache changes.
        return loginMethods.filter { it.uid == uid }.toList()
    }

    // 获取当前的登录方式
    @Synchronized
    fun getCurrentLoginMethod(): BaseLoginMethod {
        LoginComponentRegistry.components
        // The most recent entry is returned only when OneClickLoginService reports itself
        // available. Otherwise a fresh placeholder with an empty uid and an expiry one year ahead
        // is returned.
        return if (FeatureLookup.get(AccountServiceHost.provider, OneClickLoginService::class.java).isAvailable()) {
            getMostRecentLoginMethod()
        } else {
            BaseLoginMethod(
                "",
                LoginMethodName.DEFAULT,
                CommonUserInfoFactory.createDefault(),
                Date(System.currentTimeMillis() + MAX_VALID_TIME),
                -1L,
                -1L,
                false,
                false,
                null,
                null,
                false,
                null,
                null,
                null
            )
        }
    }

    @Synchronized
    fun addLoginMethod(loginMethod: BaseLoginMethod, save: Boolean) {
        // Only a DEFAULT entry with the -1 marker gets the current time here. Other types keep -1
        // as it was passed in.
        if (loginMethod.loginMethodName == LoginMethodName.DEFAULT && loginMethod.lastActiveTime == -1L) {
            loginMethod.lastActiveTime = System.currentTimeMillis()
        }
        val originLoginMethod = loginMethods.find { it.uid == loginMethod.uid }
        // The user info of the replaced entry is inherited only under the FeatureGateTau check and
        // only when the new entry has none.
        if (FeatureGateTau.isLevelOne() && loginMethod.commonUserInfo == null) {
            loginMethod.commonUserInfo = originLoginMethod?.commonUserInfo
        }
        // These three fields are always overwritten from the existing entry of the same uid, or
        // reset to false, an empty string and false when there is none.
        loginMethod.isOneClickLogin = originLoginMethod?.isOneClickLogin == true
        loginMethod.oneClickLoginToken = originLoginMethod?.oneClickLoginToken ?: ""
        loginMethod.hasOIDC = originLoginMethod?.hasOIDC == true
        // Every entry with this uid is removed first, so the add below leaves exactly one entry
        // for it.
        loginMethods.removeAll { it.uid == loginMethod.uid }
        loginMethod.historyRemoved = false
        // When blocking applies and the platform is not kept, the new entry is dropped, but the
        // old entries are already gone, so the uid leaves the list.
        if (ClearLoginCredentialsService.shouldTryBlockHLCredentialsSave() && !ClearLoginCredentialsService.keepLoginMethodByPlatform(loginMethod)) {
            ClearLoginCredentialsService.triggerClearCredET(ClearCredScene.BLOCK_HL, 1)
        } else {
            loginMethods.add(loginMethod)
        }
        if (save) {
            LoginMethodManager.saveMethods(loginMethods, false)
        }
    }

    @Synchronized
    fun replaceLoginMethods(
        loginMethodList: List<BaseLoginMethod>,
        save: Boolean,
    ) {
        // The incoming list goes first, so on equal loginTime the incoming entry wins, because
        // maxByOrNull keeps the first maximum. The output order also follows the incoming uids
        // first.
        val finalLoginMethods =
            latestLoginMethodPerUid(loginMethodList + loginMethods)

        loginMethods.clear()
        loginMethods.addAll(finalLoginMethods)
        LoginMethodManager.saveMethods(loginMethods, save && loginMethods.isEmpty())
    }

    fun saveUserLogin(loginMethod: BaseLoginMethod, user: User) {
        synchronized(this) {
            // With the flag off, or when the user has neither a bound phone nor an email, the
            // entry for the uid is removed instead.
            if (LoginFeatureFlags.isEnabled()) {
                // Only the successfulLoginToken is carried over from the first existing entry for
                // this uid.
                val originalLoginMethod = getLoginMethodsByUid(user.uid).firstOrNull()
                // A bound phone takes priority over an email when the user has both.
                if (user.isPhoneBinded) {
                    addLoginMethod(
                        PhoneLoginMethod(
                            uid = user.uid,
                            loginMethodName = LoginMethodName.PHONE_NUMBER_PASS,
                            phoneNumber = PhoneNumberUtil.PhoneNumber.createEmptyPhoneNumber(),
                            commonUserInfo = CommonUserInfoFactory.createDefault(),
                            loginTime = loginMethod.loginTime,
                            lastActiveTime = -1L,
                            hasOIDC = false,
                            successfulLoginToken = originalLoginMethod?.successfulLoginToken,
                            maskedPhone = user.bindPhone,
                            maskedEmail = null
                        ),
                        true
                    )
                } else if (user.isHasEmail) {
                    // The empty string and the three nulls fill the positional constructor slots.
                    // The masked email comes from user.email.
                    addLoginMethod(
                        AccountPassLoginMethod(
                            user.uid,
                            LoginMethodName.EMAIL_PASS,
                            "",
                            CommonUserInfoFactory.createDefault(),
                            loginMethod.loginTime,
                            -1L,
                            null,
                            null,
                            null,
                            true,
                            originalLoginMethod?.successfulLoginToken,
                            null,
                            user.email
                        ),
                        true
                    )
                } else {
                    removeLoginMethod(user.uid, true)
                }
            } else {
                removeLoginMethod(user.uid, true)
            }
        }
    }

    @Synchronized
    fun removeLoginMethod(uid: String, save: Boolean) {
        if (LoginFlags.isEnabled()) {
            // When the flag is on and no entry has this uid, nothing changes and nothing is saved.
            getLoginMethodsByUid(uid).firstOrNull()?.let {
                loginMethods = loginMethods.filter { it.uid != uid }.toMutableList()
                val currentLoginMethods = if (save) {
                    // apply adds to the newly filtered list itself, so currentLoginMethods and
                    // loginMethods are the same object.
                    loginMethods.apply {
                        // The placeholder keeps the identity and timing fields of the first
                        // removed entry but turns it into a DEFAULT method.
                        add(
                            BaseLoginMethod(
                                uid,
                                LoginMethodName.DEFAULT,
                                it.commonUserInfo,
                                it.expires,
                                it.loginTime,
                                it.lastActiveTime,
                                it.isOneClickLogin,
                                false,
                                null,
                                null,
                                it.hasOIDC,
                                it.successfulLoginToken,
                                it.maskedPhone,
                                it.maskedEmail
                            )
                        )
                    }
                } else {
                    loginMethods
                }
                // A removed entry that had OIDC, and is not being saved, goes through
                // refreshMethods with an empty method string. Every other case is saved directly.
                if (it.hasOIDC == true && !save) {
                    LoginMethodManager.refreshMethods(
                        uid,
                        "",
                        currentLoginMethods,
                        false,
                        null,
                        null
                    )
                } else {
                    LoginMethodManager.saveMethods(loginMethods, false)
                }
            }
        } else {
            // With the flag off, every entry for the uid is dropped and the remaining list is
            // saved.
            loginMethods = loginMethods.filter { it.uid != uid }.toMutableList()
            LoginMethodManager.saveMethods(loginMethods, false)
        }
    }

    @Synchronized
    fun updateDisplayName(uid: String, name: String) {
        var updated = false
        loginMethods.forEach {
            if (it.uid == uid) {
                val oldUserInfo = it.commonUserInfo
                // Fields of the old user info are kept, and a missing old info gives empty strings
                // for the three string fields and null for the avatar URI and expiry.
                val newUserInfo = CommonUserInfo(
                    name,
                    oldUserInfo?.avatarUrl ?: "",
                    oldUserInfo?.secUid ?: "",
                    oldUserInfo?.screenName ?: "",
                    oldUserInfo?.avatarUri,
                    oldUserInfo?.avatarExpires
                )
                it.commonUserInfo = newUserInfo
                // Only USER_NAME_PASS entries also get their own name field, and only when they
                // really are AccountPassLoginMethod instances.
                if (it.loginMethodName == LoginMethodName.USER_NAME_PASS) {
                    (it as? AccountPassLoginMethod)?.name = name
                }
                updated = true
            }
        }

        // A save happens only when at least one entry matched the uid.
        if (updated) {
            LoginMethodManager.saveMethods(loginMethods, false)
        }
    }

    @Synchronized
    fun updateEmailPassName(uid: String, name: String) {
        var updated = false
        loginMethods.forEach {
            // Entries whose name is EMAIL_PASS but that are not AccountPassLoginMethod instances
            // are skipped and do not count as updated.
            if (it.uid == uid && it.loginMethodName == LoginMethodName.EMAIL_PASS) {
                (it as? AccountPassLoginMethod)?.let { method ->
                    method.name = name
                    updated = true
                }
            }
        }
        if (updated) {
            LoginMethodManager.saveMethods(loginMethods, false)
        }
    }

    @Synchronized
    fun disableOidc(uid: String) {
        var updated = false
        loginMethods.forEach {
            if (it.uid == uid) {
                if (it.hasOIDC == false) return
                it.hasOIDC = false
                updated = true
            }
        }
        if (updated) {
            LoginMethodManager.saveMethods(loginMethods, false)
        }
    }

    @Synchronized
    fun updateLastActiveTime(time: Long, uid: String) {
        // Expiry follows the activity time. For example, time 1000 gives expires at 1000 plus
        // 31536000000.
        loginMethods.forEach {
            if (it.uid == uid) {
                it.lastActiveTime = time
                it.expires = Date(time + MAX_VALID_TIME)
            }
        }
    }

    @Synchronized
    fun applyUserInfo(user: User) {
        // The list is saved even when no entry matches the uid.
        loginMethods.filter { it.uid == user.uid }.forEach {
            it.updateUserInfo(user)
        }

        LoginMethodManager.saveMethods(loginMethods, false)
    }

    @Suppress("unused")
    @Synchronized
    fun applySignificantUserInfo(significantUserInfo: SignificantUserInfo?) {
        // A null argument returns before any save.
        if (significantUserInfo == null) {
            return
        }
        loginMethods.filter { it.uid == significantUserInfo.uid }.forEach {
            it.updateUserInfo(significantUserInfo)
        }

        LoginMethodManager.saveMethods(loginMethods, false)
    }

    fun refreshLoginMethod(uid: String, _currentLoginMethod: String, onSuccess: (() -> Unit)?, onFailed: ((Int) -> Unit)?) {
        synchronized(this) {
            // A non-empty method string means both one-click login and OIDC flags should be true.
            // An empty string means both should be false.
            val commitSoon = _currentLoginMethod.isNotEmpty()
            var updateHasOIDC = false
            val targetLoginMethod = getLoginMethodsByUid(uid).firstOrNull()
            // With no entry for the uid, a DEFAULT placeholder is added without saving.
            // addLoginMethod then stamps it with the current time, because its lastActiveTime is
            // -1.
            if (targetLoginMethod == null) {
                val emptyLoginMethod = BaseLoginMethod(
                    uid,
                    LoginMethodName.DEFAULT,
                    CommonUserInfoFactory.createDefault(),
                    Date(System.currentTimeMillis() + MAX_VALID_TIME),
                    -1L,
                    -1L,
                    false,
                    false,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null
                ).also {
                    // When UserStore knows the uid, the placeholder gets user info built from that
                    // stored user instead of the default info.
                    UserStore.getUser(uid)?.apply {
                        it.commonUserInfo = CommonUserInfoFactory.create(this, null)
                    }
                }
                addLoginMethod(emptyLoginMethod, false)
                updateHasOIDC = true
            } else if (targetLoginMethod.isOneClickLogin != commitSoon || targetLoginMethod.hasOIDC != commitSoon) {
                targetLoginMethod.isOneClickLogin = commitSoon
                targetLoginMethod.hasOIDC = commitSoon
                updateHasOIDC = true
            }
            LoginMethodManager.refreshMethods(
                uid,
                _currentLoginMethod,
                if (updateHasOIDC) {
                    loginMethods
                } else {
                    null
                },
                false,
                onSuccess,
                onFailed
            )
        }
    }

    // Keeps, per valid uid, the entry with the latest login time, in first-seen uid order
    @JvmStatic
    fun latestLoginMethodPerUid(allLoginMethodItems: List<BaseLoginMethod>): List<BaseLoginMethod> {
        // Empty uids and the uid "0" are dropped before grouping.
        val validItems = allLoginMethodItems.filter { it.uid.isNotEmpty() && it.uid != "0" }
        // A null loginTime counts as Long.MIN_VALUE, so any timed entry beats it.
        val latestByUid = validItems.groupBy { it.uid }.mapValues { (_, items) ->
            items.maxByOrNull { it.loginTime ?: Long.MIN_VALUE }
        }
        // For the input A at time 5, B at time 1 and A at time 9, the result is A at time 9, then
        // B at time 1.
        return validItems.map { it.uid }.distinct().mapNotNull { latestByUid[it] }
    }
}
