/*
 * Keeps an in-memory list of login methods and starts background tasks that persist or refresh
 * them, tracking at most one task in the shared subscription. saveMethods and refreshMethods both
 * write cachedMethods, which is volatile so other threads see the latest list, and push the
 * methods into OneClickLoginCache as READY. saveMethods does that only with one-click login
 * enabled, while refreshMethods does it whenever it is given a list. isUsable filters methods by
 * expiry and login type, and getOidcToken reads a per-login OIDC token stored as JSON under the
 * login id plus "_oidc_key".
 */
package app.ui

import Y.AComparatorS43S0000000_27
import Y.ARunnableS23S0210000_27
import Y.AfS155S0100000_2
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.google.gson.s
import com.ss.android.ugc.aweme.account.login.model.AccountPassLoginMethod
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.model.LoginMethodName
import com.ss.android.ugc.aweme.account.oneclicklogin.OIDCToken

object LoginMethodManager {
    /**
     * Read once when the object is created; init calls MethodIDManager.LJ() only when it is true.
     */
    private val methodIdTraced = MethodIDManager.LJI(72060)

    /**
     * Handle of the last tracked background task; it is disposed before a new one replaces it.
     */
    @JvmField
    var subscription: SubscriptionHandle? = null

    /** Cached login methods. */
    @Volatile
    @JvmField
    var cachedMethods: List<BaseLoginMethod> = emptyList()

    /**
     * Checks whether a login method is currently usable.
     * Expired methods are not.
     */
    @JvmStatic
    fun isUsable(method: BaseLoginMethod): Boolean {
        // Expired methods are rejected; non-DEFAULT methods pass, and DEFAULT ones pass with level
        // one plus a non-empty successfulLoginToken, or, only in this branch, when
        // isOneClickLogin_2 is set.
        return if (LoginFlags.isOneClickEnabled()) {
            !method.isExpired
                    && (method.loginMethodName != LoginMethodName.DEFAULT
                    || method.isOneClickLogin_2
                    || FeatureGateTau.isLevelOne()
                    && TextChecks.isNotEmpty(method.successfulLoginToken))
        } else {
            !method.isExpired
                    && (method.loginMethodName != LoginMethodName.DEFAULT
                    || FeatureGateTau.isLevelOne()
                    && TextChecks.isNotEmpty(method.successfulLoginToken))
        }
    }

    /**
     * Caches [methods], leaving out organisation OTP password logins, and hands them
     * to a background task for persisting.
     *
     * @param methods     The login methods to cache and persist.
     * @param shouldClear Flag passed on to the background task.
     */
    @JvmStatic
    fun saveMethods(
        methods: List<BaseLoginMethod>,
        shouldClear: Boolean
    ) {
        // Take at most 11 to display
        val displayMethods: List<BaseLoginMethod> =
            methods.sortedWith(AComparatorS43S0000000_27(6)).take(11)
        // Filtering runs over the full input, not displayMethods, so the cache can hold more than
        // 11 methods.
        val visibleMethods = ArrayList<BaseLoginMethod>()
        for (method in methods) {
            // Only username-password logins with isOrgOtp exactly true are dropped; a null
            // isOrgOtp keeps the method.
            if (method is AccountPassLoginMethod
                && method.loginMethodName == LoginMethodName.USER_NAME_PASS
                && method.isOrgOtp == true
            ) {
                continue
            }
            visibleMethods.add(method)
        }
        cachedMethods = visibleMethods
        if (LoginFlags.isOneClickEnabled()) {
            // This cache gets the unfiltered methods, including the org OTP ones left out of
            // cachedMethods.
            OneClickLoginCache.updateLoginMethods(
                OneClickLoginCache.toLoginMethods(methods),
                MethodsLoadState.READY
            )
        }

        // Disposing the previous task's subscription keeps only the newest save tracked.
        subscription?.dispose()

        // The task gets both the sorted top 11 and the full list along with shouldClear; errors
        // are passed to LoginMethodsLogger.
        subscription = BackgroundTask.fromRunnable(
            ARunnableS23S0210000_27(
                displayMethods, methods,
                shouldClear, 1
            )
        )
            .subscribeOn(IoSchedulers.scheduler())
            .doOnError(LoginMethodsLogger)
            .subscribe(LoginMethodsSaveListener, NoOpRunnable)
    }

    /**
     * Caches [displayMethods] when given and runs [LoginMethodsFetchTask] in the background
     * with the given callbacks.
     */
    @JvmStatic
    fun refreshMethods(
        action: String?,
        requestId: String?,
        displayMethods: List<BaseLoginMethod>?,
        preferListUI: Boolean,
        onComplete: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        // Stays null when no list is given, and the fetch task then receives null for both lists.
        var trimmedDisplay: List<BaseLoginMethod>? = null
        if (displayMethods != null) {
            cachedMethods = displayMethods
            OneClickLoginCache.updateLoginMethods(
                OneClickLoginCache.toLoginMethods(displayMethods),
                MethodsLoadState.READY
            )
            // Keeps at most 11 entries; for example, 15 methods give the first 11 after sorting.
            trimmedDisplay = displayMethods.sortedWith(AComparatorS43S0000000_27(7)).take(11)
        }

        val subscription = BackgroundTask.fromRunnable(
            LoginMethodsFetchTask(
                action,
                requestId,
                preferListUI,
                trimmedDisplay,
                displayMethods
            )
        )
            .subscribeOn(IoSchedulers.scheduler())
            .subscribe(
                AfS155S0100000_2(onError, 135),
                TaskRunnable(onComplete, 20)
            )

        // Only a call with a list replaces the shared subscription; a call without one leaves its
        // task untracked, so a later save will not dispose it.
        if (displayMethods != null) {
            LoginMethodManager.subscription?.dispose()
            LoginMethodManager.subscription = subscription
        }
    }

    @JvmField
    val jsonHelper: LoginMethodJsonHelper = LoginMethodJsonHelper()

    @JvmStatic
    fun getOidcToken(loginId: String?): OIDCToken? {
        try {
            // The default empty string is returned when the key is absent.
            var oidcJson = jsonHelper.kevaLazy.value
                .getString(build(newBuilder().append(loginId).append("_oidc_key")), "")
            if (oidcJson != null && oidcJson.length != 0) {
                val token: OIDCToken? = GsonHelper.fromJson(oidcJson, OIDCToken::class.java)
                return token
            }
            // -3 marks a null or empty stored value, -4 the s exception type and -5 any other
            // exception; every one of these paths returns null.
            ClickTracker.logError(-3)
        } catch (error: s) {
            ClickTracker.logError(-4)
        } catch (error: Exception) {
            ClickTracker.logError(-5)
        }
        return null
    }

    /**
     * Created on first access through LoginMethodScheduler.factory.
     */
    @JvmField
    val lazyStore = lazy(LoginMethodScheduler.factory)

    init {
        if (methodIdTraced) {
            MethodIDManager.LJ()
        }
    }
}
