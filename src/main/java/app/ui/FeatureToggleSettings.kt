/*
 * Converts saved login methods between the flat EncryptedLoginMethod records and the typed
 * BaseLoginMethod subclasses, and runs background loading of one-click login data through one
 * shared object. toLoginMethods rebuilds typed methods from records, and toEncryptedLoginMethods
 * flattens them back, so the two must agree on which fields each type carries and on when the
 * token is kept. loadOclData starts a background load only when readiness is NOT_READY and no
 * loadTask is held. fetchValidOclMethods narrows the candidates before handing them on.
 * loginMethods and readinessLiveData are the shared state, and updateLoginMethods writes them
 * together.
 */
package app.ui

import Y.ActionConsumer3
import lambdas.LambdaComparator
import Y.LambdaConsumer
import lambdas.LambdaRunnable

import androidx.lifecycle.MutableLiveData

import com.ss.android.ugc.aweme.account.login.model.AccountPassLoginMethod
import com.ss.android.ugc.aweme.account.login.model.PhoneLoginMethod
import com.ss.android.ugc.aweme.account.login.model.TPLoginMethod
import com.ss.android.ugc.aweme.account.login.model.TPUserInfo
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.model.CommonUserInfo
import com.ss.android.ugc.aweme.account.model.LoginMethodName
import com.ss.android.ugc.aweme.account.model.OrgUserInfo
import com.ss.android.ugc.aweme.account.oneclicklogin.storage.EncryptedLoginMethod

import java.util.Date

import kotlin.jvm.internal.AwS135S1100000_27
import kotlin.jvm.internal.AwS25S1100100_27
import kotlin.jvm.internal.AwS39S0010000_27

object FeatureToggleSettings {
    @Volatile @JvmField var pendingRequestCount = 0
    @Volatile @JvmField var lastLoadTime: Long = 0L
    @Volatile @JvmField var lastErrorCode = 0
    /**
     * Holds the running load subscription. While it is non-null, loadOclData reports the current
     * readiness instead of starting another load.
     */
    @JvmField var loadTask: Disposable? = null
    @Volatile @JvmField var initialized = false
    @Volatile @JvmField var isFirstLoad = true

    @JvmField val loginMethodStore = LoginMethodStore()
    /**
     * Starts at NOT_READY. loadOclData only starts work from this state, and updateLoginMethods
     * posts later states to it.
     */
    @JvmField val readinessLiveData: MutableLiveData<LoadState> = MutableLiveData(LoadState.NOT_READY)

    @JvmField val loginCacheListener = LoginCacheListener()
    @JvmField var pendingFetch: Disposable? = null
    /**
     * Replaced as a whole by updateLoginMethods. Holds the list last published together with a
     * readiness state.
     */
    @JvmField var loginMethods: List<BaseLoginMethod> = emptyList()

    /**
     * Builds one typed method per stored record. A plain BaseLoginMethod is built first from the
     * shared fields. It is the fallback when type-specific data is missing, and it is also the
     * source of the common fields copied onto whichever subclass is chosen. That way subclass
     * constructors that pass -1L or null still end up with the stored values. The result is then
     * filtered in place using oneClickLogin.
     */
    @JvmStatic
    fun toLoginMethods(encryptedMethods: List<EncryptedLoginMethod>, oneClickLogin: Boolean): List<BaseLoginMethod> {
        val result = ArrayList<BaseLoginMethod>()
        for (method in encryptedMethods) {
            val loginMethodName = method.loginMethodName
            // isOneClickLogin takes the stored isOcl flag when the cache flag is on, and the
            // caller's oneClickLogin otherwise. The token is dropped only when both are off. A
            // null expirationDate becomes Date(-1), one millisecond before the epoch.
            val baseMethod = BaseLoginMethod(
                method.uid,
                loginMethodName,
                CommonUserInfo(method.userName, method.avatarUrl, null, method.screenName, method.avatarUri, method.avatarExpires),
                Date(method.expirationDate ?: -1L),
                null,
                method.lastActiveTime,
                if (LoginFlags.isOclCacheEnabled()) method.isOcl else oneClickLogin,
                false,
                if (!oneClickLogin && !LoginFlags.isOclCacheEnabled()) null else method.oneClickLoginToken,
                method.platform,
                method.hasOIDC == true,
                method.successfulLoginToken,
                method.maskedPhone,
                method.maskedEmail
            )
            // A second instance with the same values, so the chosen subclass does not share the
            // object held by baseMethod.
            val commonUserInfo = CommonUserInfo(
                method.userName,
                method.avatarUrl,
                null,
                method.screenName,
                method.avatarUri,
                method.avatarExpires
            )
            // Falls back to the plain login method when the type specific data is missing
            val loginMethod: BaseLoginMethod = when (loginMethodName) {
                // Needs emailOrUsername. A present orgName marks the account as org OTP and
                // carries its account type and period; otherwise both stay null, which
                // toEncryptedLoginMethods later reads as not org OTP.
                LoginMethodName.EMAIL_PASS, LoginMethodName.USER_NAME_PASS -> {
                    val emailOrUsername = method.emailOrUsername
                    if (emailOrUsername != null) {
                        val uid = method.uid
                        val orgName = method.orgName
                        val isOrgOtp: Boolean?
                        val orgUserInfo: OrgUserInfo?
                        if (orgName != null) {
                            isOrgOtp = true
                            orgUserInfo = OrgUserInfo(orgName, method.accountType, method.isOrgPeriod)
                        } else {
                            isOrgOtp = null
                            orgUserInfo = null
                        }
                        AccountPassLoginMethod(
                            uid, loginMethodName, emailOrUsername, commonUserInfo, -1L, -1L,
                            isOrgOtp, orgUserInfo, method.isOrgAccount == true, method.isMasked == true,
                            null, null, null
                        )
                    } else {
                        baseMethod
                    }
                }
                LoginMethodName.PHONE_NUMBER_PASS, LoginMethodName.PHONE_SMS -> {
                    val countryCode = method.countryCode
                    val countryIso = method.countryIso
                    val phoneNumber = method.phoneNumber
                    // All three phone parts are required. If any one is null, the record falls
                    // back to baseMethod.
                    if (countryCode != null && countryIso != null && phoneNumber != null) {
                        // The ISO code is set after creation because create only takes the country
                        // code and the number.
                        val number = PhoneNumberUtil.PhoneNumber.create(countryCode, phoneNumber)
                        number.setCountryIso(countryIso)
                        PhoneLoginMethod(
                            method.uid, loginMethodName, number, commonUserInfo, -1L, -1L,
                            method.isOrgAccount ?: false, null, null, null
                        )
                    } else {
                        baseMethod
                    }
                }
                // Third-party records need a platform. The user name and avatar URL go into
                // TPUserInfo as well as into commonUserInfo.
                LoginMethodName.THIRD_PARTY -> {
                    val platform = method.platform
                    if (platform != null) {
                        TPLoginMethod(
                            method.uid, platform, TPUserInfo(method.userName, method.avatarUrl), false,
                            commonUserInfo, -1L, -1L, null, null, null
                        )
                    } else {
                        baseMethod
                    }
                }
                // Passkey records have no required field, so they are never replaced by
                // baseMethod.
                LoginMethodName.PASSKEY -> PasskeyLoginMethod(method.uid, commonUserInfo, null, 250)
                LoginMethodName.DEFAULT, LoginMethodName.UNKNOWN -> baseMethod
            }
            // Overwrites whatever the subclass constructor set, so every branch ends with the same
            // flag-dependent expiry, token and OIDC values as the fallback. lastActiveTime is read
            // from the record directly.
            loginMethod.expires = baseMethod.expires
            loginMethod.lastActiveTime = method.lastActiveTime
            loginMethod.isOneClickLogin = baseMethod.isOneClickLogin
            loginMethod.oneClickLoginToken = baseMethod.oneClickLoginToken
            loginMethod.hasOIDC = baseMethod.hasOIDC
            loginMethod.successfulLoginToken = baseMethod.successfulLoginToken
            loginMethod.maskedPhone = baseMethod.maskedPhone
            loginMethod.maskedEmail = baseMethod.maskedEmail
            result.add(loginMethod)
        }
        // Filters the list in place with a predicate built from oneClickLogin before it is
        // returned.
        CollectionFilters.filterInPlace(result, AwS39S0010000_27(oneClickLogin, 12), true)
        return result
    }

    /**
     * Flattens typed methods into storage records, the reverse of toLoginMethods. In one-click
     * mode, a method is skipped unless isOneClickLogin is true and its token is non-empty.
     * Type-specific columns stay null, and the flags stay false, unless the method is a phone,
     * account-password or third-party method.
     */
    @JvmStatic
    fun toEncryptedLoginMethods(methods: List<BaseLoginMethod>, oneClickLogin: Boolean): List<EncryptedLoginMethod> {
        val result = ArrayList<EncryptedLoginMethod>()
        for (method in methods) {
            var isOrgAccount = false
            // Only one-click login methods that carry a token are stored
            if (oneClickLogin) {
                if (method.isOneClickLogin != true) {
                    continue
                }
                val token = method.oneClickLoginToken
                if (token == null || token.length == 0) {
                    continue
                }
            }
            var countryCode: Int? = null
            var countryIso: String? = null
            var nationalNumber: String? = null
            var accountName: String? = null
            var orgName: String? = null
            var accountType: String? = null
            var isOrgPeriod: String? = null
            var isMasked = false
            // Splits the phone number into country code, ISO and national number, the three parts
            // toLoginMethods needs to rebuild a PhoneLoginMethod.
            if (method is PhoneLoginMethod) {
                countryCode = method.phoneNumber.countryCode
                countryIso = method.phoneNumber.countryIso
                nationalNumber = method.phoneNumber.nationalNumber
                isOrgAccount = method.isOrgAccount
            } else if (method is AccountPassLoginMethod) {
                accountName = method.name
                // Org details are stored only when isOrgOtp is true. toLoginMethods sets it
                // exactly when orgName is present, so an org name written here makes the round
                // trip.
                if (method.isOrgOtp == true) {
                    orgName = method.orgUserInfo?.orgName
                    accountType = method.orgUserInfo?.accountType
                    isOrgPeriod = method.orgUserInfo?.isOrgPeriod
                }
                isOrgAccount = method.isOrgAccount == true
                isMasked = method.isMasked == true
            } else if (method is TPLoginMethod) {
                // Mutates the caller's method. The name and avatar URL are taken from the
                // third-party userInfo, while the screen name and avatar fields are kept, so the
                // shared reads below pick up the third-party values.
                method.commonUserInfo = CommonUserInfo(
                    method.userInfo.userName,
                    method.userInfo.avatarUrl,
                    null,
                    method.commonUserInfo?.screenName,
                    method.commonUserInfo?.avatarUri,
                    method.commonUserInfo?.avatarExpires
                )
            }
            val uid = method.uid
            val loginMethodName = method.loginMethodName
            // Missing user info is stored as empty strings, while avatarUri and avatarExpires stay
            // null.
            val userName = method.commonUserInfo?.userName ?: ""
            val avatarUrl = method.commonUserInfo?.avatarUrl ?: ""
            val expires = method.expires?.time
            // 31536000000 ms is 365 days
            val lastActiveTime = LoginMethodTimeUtils.resolveLastActiveTime(method, 31536000000L)
            // Blanked under the same condition in which toLoginMethods ignores the stored token,
            // so nothing is kept that would be dropped on reading.
            val oneClickLoginToken =
                if (!oneClickLogin && !LoginFlags.isOclCacheEnabled()) "" else method.oneClickLoginToken ?: ""
            val platform = method.findPlatform()
            val screenName = method.commonUserInfo?.screenName ?: ""
            val avatarUri = method.commonUserInfo?.avatarUri
            val avatarExpires = method.commonUserInfo?.avatarExpires
            val isOcl: Boolean? = method.isOneClickLoginEnabled()
            val hasOIDC: Boolean? = method.hasOIDC == true
            result.add(
                EncryptedLoginMethod(
                    uid, loginMethodName, userName, avatarUrl, expires, lastActiveTime, oneClickLoginToken, platform,
                    accountName, countryCode, countryIso, nationalNumber, screenName, avatarUri, avatarExpires,
                    orgName, accountType, isOrgPeriod, isOcl, hasOIDC, isOrgAccount, isMasked,
                    method.successfulLoginToken, method.maskedPhone, method.maskedEmail
                )
            )
        }
        return result
    }

    /**
     * Keeps methods whose isOneClickLogin is exactly true; a null value counts as false.
     */
    @JvmStatic
    fun filterOneClickLogin(methods: List<BaseLoginMethod>): List<BaseLoginMethod> =
        methods.filter { it.isOneClickLogin == true }

    /**
     * The list is assigned at once, but the state is posted to the main thread. An observer
     * therefore sees the new state only after the list is already in place, while
     * readinessLiveData.value may still show the old state right after this call.
     */
    @JvmStatic
    fun updateLoginMethods(methods: List<BaseLoginMethod>, state: LoadState) {
        loginMethods = methods
        readinessLiveData.postValue(state)
    }

    /**
     * Starts a background load of one-click login data and reports through callback whether it
     * ended ready. The callback may be null. The cache-enabled and legacy branches follow the same
     * steps but attach different callbacks and error hooks.
     */
    @JvmStatic
    fun loadOclData(enterFrom: String, callback: ((Boolean) -> Unit)?) {
        // Either a state other than NOT_READY or a held loadTask ends the call early. The callback
        // then gets whether the state is READY, so FAILURE, or a load still in progress, gives
        // false.
        if (readinessLiveData.value != LoadState.NOT_READY || loadTask != null) {
            if (readinessLiveData.value == LoadState.NOT_READY) {
                AccountLogger.log("Loading is in progress already")
            } else if (readinessLiveData.value == LoadState.FAILURE) {
                AccountLogger.log("OclDataReadiness is FAILURE")
            }
            callback?.invoke(readinessLiveData.value == LoadState.READY)
            return
        }

        // Logs the start event with enter_from before either branch runs, including runs that then
        // fail because OCL is disabled.
        val params = EventParams20()
        params.put("enter_from", enterFrom)
        AccountUserInfoApi.trackAccountUserInfoSerial("init_ocl_data_start", params.params)

        // Passed to the success callback, which receives it along with enterFrom and callback.
        val startTime = System.currentTimeMillis()
        if (LoginFlags.isOclCacheEnabled()) {
            val onLoaded = AwS25S1100100_27(startTime, enterFrom, callback, 0)
            val onFailed = AwS135S1100000_27(enterFrom, callback, 24)
            // Disabled OCL is reported through the failure callback, so the caller's callback
            // still gets an answer.
            if (UserUtils.isOclDisabled()) {
                onFailed.invoke(UnsupportedOperationException("OCL is disabled"))
                return
            }
            if (loadTask != null) {
                onFailed.invoke(UnsupportedOperationException("Loading is in progress already"))
                return
            }
            // Runs the load on the IO scheduler. The subscription is kept in loadTask, so a second
            // call made during the load returns early.
            loadTask = ActionSheetBuilder3.fromRunnable(LambdaRunnable(onFailed, onLoaded, 74))
                .subscribeOn(IoScheduler2.get())
                .doOnError(OclCacheLoadHook.INSTANCE)
                .subscribe(LambdaConsumer(onFailed, 154), OclCacheLoadErrorHandler.INSTANCE)
            // Keeps the legacy path below from also starting a load.
            return
        }
        val onLoaded = AwS25S1100100_27(startTime, enterFrom, callback, 1)
        val onFailed = AwS135S1100000_27(enterFrom, callback, 25)
        if (UserUtils.isOclDisabled()) {
            onFailed.invoke(UnsupportedOperationException("OCL is disabled"))
            return
        }
        if (loadTask != null) {
            onFailed.invoke(UnsupportedOperationException("Loading is in progress already"))
            return
        }
        loadTask = ActionSheetBuilder3.fromRunnable(LambdaRunnable(onFailed, onLoaded, 76))
            .subscribeOn(IoScheduler2.get())
            .doOnError(LegacyCacheLoadHook.INSTANCE)
            .subscribe(LambdaConsumer(onFailed, 155), LegacyCacheLoadErrorHandler.INSTANCE)
    }

    /**
     * Disabled OCL answers (false, -1) at once. Otherwise it keeps methods that have one-click
     * enabled, a non-empty token and no expiry, sorts them and takes at most five. For example,
     * seven valid methods give the first five in sorted order. Without the cache flag this list is
     * published as READY right away. The background work then reports through callback.
     */
    @JvmStatic
    fun fetchValidOclMethods(
        methods: List<BaseLoginMethod>,
        callback: ((Boolean, Int) -> Unit)?
    ) {
        if (UserUtils.isOclDisabled()) {
            callback?.invoke(false, -1)
            return
        }

        val validMethods = methods.filter {
            it.isOneClickLoginEnabled() &&
            StringParser.isNotEmpty(it.oneClickLoginToken) &&
            !it.isExpired()
        }

        // At most five methods, ordered by the comparator
        val sorted = ListUtils17.take(
            ListUtils17.sortedWith(LambdaComparator(10), validMethods),
            5
        )

        if (!LoginFlags.isOclCacheEnabled()) {
            updateLoginMethods(ListUtils17.toList(sorted), LoadState.READY)
        }

        // Disposing the earlier fetch drops its subscription, so a repeated call replaces the
        // previous one rather than running alongside it.
        pendingFetch?.dispose()
        pendingFetch = ActionSheetBuilder3.fromRunnable(LambdaRunnable(callback, sorted, 75))
            .subscribeOn(IoScheduler2.get())
            .doOnError(OclMethodsFetchHook.INSTANCE)
            .subscribe(ActionConsumer3(callback, 195), OclMethodsFetchErrorHandler.INSTANCE)
    }
}
