/*
 * Holds process-wide privacy singletons: the network client, lazily built repositories, updater
 * and reporters, and the default API paths. Each getter creates its value on the first call and
 * reuses it afterwards. requireInitialized throws NotInitializedException while no client is set.
 */
package app.ui

/**
 * Volatile, so a client set on one thread is seen by requireInitialized on other threads.
 */
@Volatile
private var initialized: PrivacyNetworkClient? = null

private val restrictionRepoLazy: Lazy<PrivacySettingsRepository> = lazy(StoreProvider())

private val updaterLazy: Lazy<PrivacyUpdater> = lazy(DataProvider())
private val effectReporterLazy: Lazy<EffectCountReporter> = lazy(EffectCountReporterProvider())
private val cacheLazy: Lazy<PrivacyRepository> = lazy(CacheProvider())
private val userApiLazy = lazy { APIFactory.fetchChildClassInstance<PrivacyReporter>() }
private val batchApiLazy = lazy { APIFactory.fetchChildClassInstance<EffectCountReporter>() }

private var privacyApi = PrivacyApi(
    restrictionApi = "/unification/privacy/user/settings/restriction/v1",
    updateAgreementApi = "/unification/privacy/user/setting/agreement/record/agree/v1",
    userSettingStatusApi = "/unification/privacy/user/settings/v2",
    userSettingUpdateApi = "/unification/privacy/user/settings/update/v1",
    effectCountApi = "/unification/privacy/user/effected_count/v1"
)

/**
 * The return type is nullable, but the function never returns null: it either returns the client
 * or throws.
 */
fun requireInitialized(): PrivacyNetworkClient? {
    if (initialized != null) {
        return initialized!!
    }
    throw NotInitializedException("Not initialized")
}

fun getPrivacyApiManager(): EffectCountReporter {
    return effectReporterLazy.value
}

fun getSettingsRepository(): PrivacySettingsRepository {
    return restrictionRepoLazy.value
}

fun getRestrictionRepository(): PrivacyUpdater {
    return updaterLazy.value
}

fun getPrivacyReporter(): PrivacyReporter {
    return userApiLazy.value
}

fun getConfigRepository(): PrivacyRepository {
    return cacheLazy.value
}
