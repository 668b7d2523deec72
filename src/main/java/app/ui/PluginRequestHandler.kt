/*
 * Takes a successful plugin config response and passes its contents on. Device-check results are
 * reported and stored, A/B vids are exposed for shown features, and the feature list is written to
 * the plugin repo and routed to onboarding, music, consent, age-gate and region services.
 * PluginRequestHandler holds the context the caller captured: the pre-DID flag, start times held
 * in ObjectRef/LongRef cells, the cache-age key, the request code and the disposable. It reads
 * that context only inside accept. The reinstall result is stored in the plugin service's keva
 * before the backup-check block reads it back. Listeners are dispatched only after the repo and
 * experiment filters are updated, and the request's disposable is disposed last.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.ugc.aweme.commercialize.compliance.interfaces.IConsistentContentAndAdChoiceService
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.AutobackupService
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IPrevLoginPlatformService
import com.ss.android.ugc.aweme.app.services.IHybridABInfoService
import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.compliance.api.services.agegate.IAgeGateService
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INewUserJourneyService
import com.ss.android.ugc.aweme.launcher.service.appsflyer.IAppsflyerApi
import com.ss.android.ugc.aweme.offline.gp.newuser.INewUserDebugService
import com.ss.android.ugc.aweme.plugin.IPluginService
import com.ss.android.ugc.aweme.plugin.PluginService
import com.ss.android.ugc.aweme.service.interest.IInterestReselectionService
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.ConfigListenerRegistry

/**
 * Handles a successful plugin config response: reports exposures and events,
 * then hands the received plugin data to the dependent services.
 */
class PluginRequestHandler<T>(
    val pluginService: PluginService,
    val isPreDidRequest: Boolean?,
    val requestStartTime: ObjectRef<Long?>,
    val cacheAgeKey: BindAgeParams?,
    val latencyStart: Long?,
    val requestCode: Int,
    val startTime: LongRef,
    val disposable: ObjectRef<Disposable?>,
    val isFromCdid: Boolean?
) : Consumer {

    /**
     * Runs the whole response pipeline in one pass. The argument is cast unchecked to
     * PluginConfigResponse, so any other type throws ClassCastException right after the trace
     * section opens.
     */
    override fun accept(o: Any?) {
        // The matching end call is the last statement, so the section spans all of the work below.
        TraceSection.begin("PluginService@95b4.startPluginRequest\$1\$3")
        val response = o as IPluginService.PluginConfigResponse
        val deviceCheckResult = response.deviceCheckResult
        // Only a response that carries a device check result logs it and overwrites
        // reinstall_check_result. Without one, the previously stored value stays and is what later
        // reads see.
        if (deviceCheckResult != null) {
            val isFromCdid = isFromCdid
            val eventParams2 = EventParams3()
            eventParams2.putObject(deviceCheckResult, "device_check_result")
            eventParams2.putString("device_check", deviceCheckResult.etValue)
            // A null isFromCdid counts as false and is reported as 0.
            eventParams2.putInt(if (isFromCdid == true) 1 else 0, "is_from_cdid")
            EventReporter46.report(eventParams2)
            val deviceCheckParams = eventParams2.params
            Tracer.addBaseParams(deviceCheckParams)
            EventLogger13.trackEventAll("device_check_result", deviceCheckParams)
            // Stores only the numeric value. Later reads map it back with
            // ReinstallCheckHelper.fromValue and default to REINSTALL_CHECK_UNKNOWN when nothing
            // was stored.
            pluginService.keva.storeInt("reinstall_check_result", deviceCheckResult.value)
        }
        val features = response.featureList
        // Legacy exposure considers only features whose id is in legacyExposeIds. Ids also in
        // nonReinstallOnlyIds also need the plugin_repo reinstall result to be NON_REINSTALL, so a
        // reinstall or unknown result skips them.
        features?.forEach { section ->
            if (!PluginABManager.legacyExposeIds.contains(section.id)) return@forEach
            if (PluginABManager.nonReinstallOnlyIds.contains(section.id)) {
                val reinstallCheckResult = Keva.getRepo("plugin_repo")
                    .getInt("reinstall_check_result", IPluginService.ReinstallCheck.REINSTALL_CHECK_UNKNOWN.value)
                if (ReinstallCheckHelper.fromValue(reinstallCheckResult) != IPluginService.ReinstallCheck.NON_REINSTALL) return@forEach
            }
            // shouldShow is nullable, and only an explicit true leads to exposure. A shown feature
            // without abExposeVid is skipped silently.
            if (section.showConfig.shouldShow == true) {
                section.abExposeVid?.let { vid ->
                    StringBuilderCache.logBuilder(StringBuilderCache.newStringBuilder9().append("Legacy full expose ").append(section.id).append(" instance: ").append(section.instanceId ?: 0))
                    val exposeMode = AbExposeConfig.mode
                    BoundExporterRegistry.getInstance()
                    BoundExporterRegistry.exposeVid(vid)
                }
            }
        }
        // Shown features are collected first. Each one whose auto-exposure type is FULL or
        // FULL_AND_PRECISE then exposes its fullExposureVid. Other types and a missing config are
        // ignored.
        val features2 = response.featureList
        if (!features2.isNullOrEmpty()) {
            val fullExposureConfigList = ArrayList<IPluginService.PluginData>()
            features2.forEach { feature ->
                if (feature.showConfig.shouldShow == true) fullExposureConfigList.add(feature)
            }
            fullExposureConfigList.forEach { section ->
                val autoExposureConfig = section.autoExposureConfig
                val exposureType = autoExposureConfig?.exposureType
                if (exposureType == null) return@forEach
                when (exposureType) {
                    IPluginService.AutoExposureConfig.ExposureType.FULL, IPluginService.AutoExposureConfig.ExposureType.FULL_AND_PRECISE -> {
                        val autoExposureConfig2 = section.autoExposureConfig
                        val fullExposureVid = autoExposureConfig2?.fullExposureVid
                        // A full exposure type with no vid cannot be exposed. It is reported as
                        // autoexpose_error with the feature id and instance instead.
                        if (fullExposureVid == null) {
                            val eventParams1 = EventParams3()
                            eventParams1.putInt(section.id, "id")
                            eventParams1.putObject(section.instanceId, "instance")
                            EventLogger13.trackEventAll("autoexpose_error", eventParams1.params)
                        } else {
                            StringBuilderCache.logBuilder(StringBuilderCache.newStringBuilder9().append("Full expose ").append(section.id).append(" instance: ").append(section.instanceId ?: 0).append(" vid: ").append(fullExposureVid))
                            val exposeMode = AbExposeConfig.mode
                            BoundExporterRegistry.getInstance()
                            BoundExporterRegistry.exposeVid(fullExposureVid)
                        }
                    }
                    else -> {}
                }
            }
        }
        pluginService.runtimeLogHelper.info("NU_Plugin", StringBuilderCache.logBuilder(StringBuilderCache.newStringBuilder9().append("plugin request success, isPreDIDRequest:").append(isPreDidRequest)))
        if (isPreDidRequest == true) {
            val eventParams3 = EventParams3()
            // Duration is the current elapsedRealtime minus the recorded app-start value. For
            // example, a start of 2000 and a current value of 5000 report 3000.
            eventParams3.putLong(SystemClock.elapsedRealtime() - ABSettingsCore.getAppStartInfo().appStartElapsedRealtime, "from_start_to_current_duration")
            EventLogger13.trackEventAll("hybridab_auto_full_expose", eventParams3.params)
        }
        response.clientTriggerConfig?.let { clientTriggerConfig -> pluginService.updateClientTriggerConfig(clientTriggerConfig) }
        response.feedSignal?.let { feedSignal -> pluginService.updateNUJFeedSignal(feedSignal) }
        val adScenario = response.adScenario
        // A null or empty ad scenario is ignored, so an earlier scenario is not cleared by an
        // empty field.
        if (adScenario != null && adScenario.length > 0) IntentionStateManager.updateAdScenario(adScenario)
        val serverPadStatus = response.serverPadStatus
        // A missing pad status is written as 0 rather than leaving the previous status in place.
        PadInfoManager.instance.setServerPadStatus(serverPadStatus ?: 0)
        val features3 = response.featureList
        // size is null when featureList is null, and the log then shows null.
        StringBuilderCache.logBuilder(StringBuilderCache.newStringBuilder9().append("Received ").append(features3?.size).append(" plugins"))
        if (features3 != null) {
            // updateRepo receives the full list together with expiredPluginIds. The lookups below
            // search this response's list, not the repo.
            pluginService.updateRepo(features3, response.expiredPluginIds)
            // Only the first feature with the onboarding flow id is used. Within it, the first
            // step carrying choices and the first step carrying an interest page are looked up
            // separately and may be different steps.
            features3.find { section ->
                section.id == PluginDataKey.ON_BOARDING_FLOW_DATA.value
            }?.let { plugin ->
                plugin.configData?.onboardingFlowData?.steps?.find { step ->
                    step.consistentContentAndAdChoices != null
                }?.let { step ->
                    pluggableSpi(IConsistentContentAndAdChoiceService::class.java)?.updateChoices(step.consistentContentAndAdChoices)
                }
                // A missing interest page skips persistence, so earlier reselection tags are not
                // touched.
                plugin.configData?.onboardingFlowData?.steps?.find { step ->
                    step.newUserInterestPage != null
                }?.let { newUserJourneyStep ->
                    pluginService.persistInterestTagsForReselection(newUserJourneyStep.newUserInterestPage)
                }
            }
            // An empty music URL is not passed on, and a missing reselection service drops the
            // URL.
            features3.find { section ->
                section.id == PluginDataKey.FEED_CARD_BACKGROUND_MUSIC_DATA.value
            }?.let { plugin ->
                plugin.configData?.feedCardBackgroundMusicData?.musicUrl?.let { musicUrl ->
                    if (musicUrl.length != 0) pluggableSpi(IInterestReselectionService::class.java)?.setBackgroundMusicUrl(musicUrl)
                }
            }
            // A debug service may ask to ignore the skip-consent entries.
            features3.find { section ->
                section.id == PluginDataKey.SHOULD_SKIP_CONSENT.value &&
                    pluggableSpi(INewUserDebugService::class.java)?.shouldIgnoreSkipConsent() != true
            }?.let { plugin ->
                plugin.abExposeVid?.let { vid ->
                    BoundExporterRegistry.getInstance()
                    // Unlike the two exposure loops above, this vid is exposed whether or not the
                    // feature is shown.
                    BoundExporterRegistry.exposeVid(vid)
                }
                // When the skip-consent feature is shown, tpc_consent records that a record was
                // found and that consent should not be shown. A hidden feature writes nothing, so
                // older values remain.
                if (plugin.showConfig.shouldShow == true) {
                    Keva.getRepo("tpc_consent").storeBoolean("ug_record_found", true)
                    Keva.getRepo("tpc_consent").storeBoolean("ug_should_show", false)
                }
            }
        }
        // Pre-DID responses publish REQUEST_SUCCESS and fill the container holder. Other responses
        // refresh the Notice7 fields instead, but only when sourceTag is non-empty.
        if (isPreDidRequest == true) {
            val initialRequestResultLiveData = pluginService.initialRequestResultLiveData
            // postValue hands the value off to the main thread, so observers receive
            // REQUEST_SUCCESS after this call returns.
            synchronized(initialRequestResultLiveData) {
                pluginService.initialRequestResultLiveData.postValue(RequestResult.REQUEST_SUCCESS)
            }
            val nuContainerInfo = response.nuContainerInfo
            val nuContainerGroup = nuContainerInfo?.nuContainerGroup
            val bizTag = nuContainerInfo?.bizTag
            // The holder is filled only once. Later pre-DID responses keep the first group and
            // tag, and a null nuContainerInfo still marks the holder initialized with null values.
            if (!NuContainerInfoHolder.initialized) {
                NuContainerInfoHolder.initialized = true
                NuContainerInfoHolder.containerGroup = nuContainerGroup
                NuContainerInfoHolder.bizTag = bizTag
                NuContainerInfoHolder.onInfoReady()
            }
        } else if (Notice7.sourceTag.length != 0) {
            // Reads the ecommerce landing data from the plugin service's current list rather than
            // from this response's feature list.
            val ecommercePlugin = ServiceManager.get().getService(IPluginService::class.java).currentPluginList
                .firstOrNull { section ->
                    section.type == PluginDataKey.ECOMMERCE_LANDING_PAGE_DATA
                }
            val ecommerceLandingPageData = ecommercePlugin?.value?.ecommerceLandingPageData
            // Each field becomes 1 or 0. A missing plugin or missing landing data gives 0 for
            // every field.
            Notice7.ecommNew = if (ecommerceLandingPageData?.isEcommNew == true) 1 else 0
            Notice7.onboardingTtsByAge = ecommerceLandingPageData?.isEnableOnboardingTTSByAge ?: 0
            val landingUrl = ecommerceLandingPageData?.landingUrl
            // A null landing URL and one rejected by isNotEmpty both give 0.
            Notice7.landingUrlValid = if (landingUrl != null && EditorSDKSimpleMusicPlayer13.isNotEmpty(landingUrl)) 1 else 0
            Notice7.showEcommFeedCard = if (ecommerceLandingPageData?.isShowEcommFeedCard == true) 1 else 0
            WelcomeCardMigration.instance.logStage(Notice7.buildParams(), "tts_plugin_req_recv")
        }
        // The receive event fires only when the caller recorded a start time. req_duration is now
        // minus that start; for example, a start of 10000 and a current value of 10450 give 450.
        val requestStartTime2 = requestStartTime.element
        if (requestStartTime2 != null) {
            val eventParams4 = EventParams3()
            eventParams4.putInt(1, "status")
            eventParams4.putLong(SystemClock.elapsedRealtime() - requestStartTime2, "req_duration")
            eventParams4.putLong(SystemClock.elapsedRealtime() - ABSettingsCore.getAppStartInfo().appStartElapsedRealtime, "from_app_start_to_req_recv")
            EventReporter46.report(eventParams4)
            val reqRecvParams = eventParams4.params
            Tracer.addBaseParams(reqRecvParams)
            EventLogger13.trackEventAll("hybrid_ab_req_recv", reqRecvParams)
            ServiceManager.get().getService(IHybridABInfoService::class.java).setRequestReceived(true)
        }
        AbTestManager.instance.getHybridAbHelper().onResponse()
        // The filter is rebuilt from this response's list, which may be null, before the
        // downstream id list is refreshed.
        FeedExperimentFilter.update(features3)
        pluginService.updateDownstreamExperimentFilterIdList()
        // Passes the caller's cache-age key together with whether the server confirmed bind-age. A
        // null confirmation counts as false.
        pluginService.tryClearCacheAge(cacheAgeKey, response.bindAgeSuccessful == true)
        // os_backup_check fires at most once per store. The flag is set only after the event is
        // tracked, so a throw before that point lets a later response retry.
        if (!pluginService.keva.getBoolean("fired_os_backup_et", false)) {
            val reinstallCheckResult2 = pluginService.keva.getInt("reinstall_check_result", IPluginService.ReinstallCheck.REINSTALL_CHECK_UNKNOWN.value)
            val reinstallCheck = ReinstallCheckHelper.fromValue(reinstallCheckResult2)
            // Maps the stored result to 1 for a reinstall, 0 for a non-reinstall, and -1
            // otherwise, including when nothing was stored.
            val isReinstall = when (reinstallCheck) {
                IPluginService.ReinstallCheck.REINSTALL -> 1
                IPluginService.ReinstallCheck.NON_REINSTALL -> 0
                else -> -1
            }
            val autobackupService = AutobackupService.getInstance()
            // A non-reinstall with previous install data counts as a device switch (1). A
            // non-reinstall without such data stays -1, a reinstall gives 0, and an unknown result
            // stays -1.
            var isSwitchDevice = -1
            if (isReinstall == 0) {
                if (autobackupService.hasPreviousInstallData()) {
                    isSwitchDevice = 1
                }
            } else if (isReinstall == 1) {
                isSwitchDevice = 0
            }
            val previousInstallAvailable = if (autobackupService.hasPreviousInstallData()) 1 else 0
            val eventParams5 = EventParams3()
            eventParams5.putInt(autobackupService.isAvailable().value, "os_cloud_backup_enabled")
            eventParams5.putInt(isReinstall, "is_reinstall")
            eventParams5.putInt(if (isPreDidRequest == true) 1 else 0, "is_pre_did")
            eventParams5.putInt(isSwitchDevice, "is_switch_device")
            eventParams5.putInt(previousInstallAvailable, "has_prev_install_data")
            EventLogger13.trackEventAll("os_backup_check", eventParams5.params)
            pluginService.keva.storeBoolean("fired_os_backup_et", true)
        }
        if (FeatureGateIotaTwo.isEnabled()) {
            val tpAgeRangeData = pluginService.getCurrentPluginData(PluginDataKey.PNS_AGE_RANGE)?.value
            // Without age-range data, an all-unknown action with a fallback wait of 1 is used. Its
            // range action is not FETCH, so neither fetch branch below runs.
            val ageAction = tpAgeRangeData?.ageAction ?: IPluginService.AgeAction(
                ThirdPartyAgeRange.THIRD_PARTY_AGE_RANGE_ENUM_UNKNOWN.value,
                ThirdPartyAgeRange.THIRD_PARTY_AGE_RANGE_ENUM_UNKNOWN.value,
                AgeConsentAction.AGE_CONSENT_ACTION_ENUM_UNKNOWN.value,
                1
            )
            // Fetch mode passed to the store age fetch; set to 1 when no user is logged in.
            var fetchMode = 2
            // The store service is reset and given this response's action before any fetch is
            // decided. This happens even when no fetch follows.
            pluggableSpi(IAgeGateService::class.java)?.getAgeFromStoreService()?.let { ageFromStoreService ->
                ageFromStoreService.reset()
                ageFromStoreService.updateAgeAction(
                    ageAction.thirdPartyAgeRangeAction,
                    ageAction.didThirdPartyAgeRangeAction,
                    0,
                    0,
                    ageAction.ageConsentAction,
                    ageAction.fallbackWaitDuration
                )
                AccountProxy.ensureInit()
                val curUserId = AccountProxy.instance.getUserService().curUserId
                // A blank user id or the literal "0" counts as logged out.
                val isLoggedIn = EditorSDKSimpleMusicPlayer13.isNotEmpty(curUserId) && curUserId != "0"
                val fetchStartTime = LongRef()
                fetchStartTime.element = System.currentTimeMillis()
                // Both cells start at the same time, and TimingRecord5 holds the cells themselves.
                // Resetting fetchStartTime just before a fetch therefore reaches the record.
                val requestTime = LongRef()
                requestTime.element = System.currentTimeMillis()
                val timingRecord5 = TimingRecord5(requestTime, fetchStartTime, isLoggedIn)
                if (FeatureGateTauZero.isEnabled()) {
                    StringBuilderCache.logBuilder(StringBuilderCache.newStringBuilder9().append("startPluginRequest: inside experiment 2 thirdPartyAgeRangeAction ").append(ageAction.thirdPartyAgeRangeAction == ThirdPartyAgeRange.THIRD_PARTY_AGE_RANGE_ENUM_FETCH.value))
                    StringBuilderCache.logBuilder(StringBuilderCache.newStringBuilder9().append("startPluginRequest: inside experiment 2 ageConsentAction ").append(ageAction.ageConsentAction == AgeConsentAction.AGE_CONSENT_ACTION_ENUM_NO_SHOW.value))
                    StringBuilderCache.logBuilder(StringBuilderCache.newStringBuilder9().append("startPluginRequest: inside experiment 2 if ").append(ageAction.thirdPartyAgeRangeAction == ThirdPartyAgeRange.THIRD_PARTY_AGE_RANGE_ENUM_FETCH.value && isLoggedIn))
                    // Under this gate, FETCH with NO_SHOW always fetches, using mode 1 when logged
                    // out. FETCH with any other consent action fetches only for a logged-in user,
                    // with mode 2. For example, FETCH with SHOW-type consent while logged out
                    // starts no fetch.
                    val shouldFetch = if (ageAction.thirdPartyAgeRangeAction == ThirdPartyAgeRange.THIRD_PARTY_AGE_RANGE_ENUM_FETCH.value && ageAction.ageConsentAction == AgeConsentAction.AGE_CONSENT_ACTION_ENUM_NO_SHOW.value) {
                        if (!isLoggedIn) {
                            fetchMode = 1
                        }
                        true
                    } else {
                        ageAction.thirdPartyAgeRangeAction == ThirdPartyAgeRange.THIRD_PARTY_AGE_RANGE_ENUM_FETCH.value && isLoggedIn
                    }
                    if (shouldFetch) {
                        fetchStartTime.element = System.currentTimeMillis()
                        pluggableSpi(IAgeGateService::class.java)?.getAgeFromStoreService()?.fetchAge(AppContextHolder7.getContext(), fetchMode, timingRecord5)
                        pluggableSpi(INewUserJourneyService::class.java)?.onAgeFetchStarted()
                    }
                } else if (ageAction.thirdPartyAgeRangeAction == ThirdPartyAgeRange.THIRD_PARTY_AGE_RANGE_ENUM_FETCH.value && ageAction.ageConsentAction == AgeConsentAction.AGE_CONSENT_ACTION_ENUM_NO_SHOW.value) {
                    val userService = pluggableSpi(IUserService::class.java)
                    if (userService == null || userService.currentUser == null) {
                        fetchMode = 1
                    }
                    pluggableSpi(IAgeGateService::class.java)?.getAgeFromStoreService()?.fetchAge(AppContextHolder7.getContext(), fetchMode, timingRecord5)
                    pluggableSpi(INewUserJourneyService::class.java)?.onAgeFetchStarted()
                }
            }
            // The precheck event needs a latency start from the caller. Its result is need_fetch
            // whenever the action is FETCH, even when no fetch was started above.
            latencyStart?.let { start ->
                val eventParams6 = EventParams3()
                eventParams6.putLong(SystemClock.elapsedRealtime() - start, "latency_ms")
                eventParams6.putString("result", if (ageAction.thirdPartyAgeRangeAction == ThirdPartyAgeRange.THIRD_PARTY_AGE_RANGE_ENUM_FETCH.value) "need_fetch" else "no_fetch")
                eventParams6.putInt(if (GateChecker.isFirstColdLaunch()) 1 else 0, "is_first_cold_launch")
                val user = pluggableSpi(IAccountService::class.java)?.getUserService()
                // Login here comes from IAccountService. Logged-out users are classified from
                // pluginService.deviceCheckResult as returning, new or unknown.
                val userType = if (user != null && user.isLogin) {
                    "loggined_user"
                } else {
                    val deviceCheckResult1 = pluginService.deviceCheckResult
                    if (deviceCheckResult1 == IPluginService.ReinstallCheck.REINSTALL) "returning_user"
                    else if (deviceCheckResult1 == IPluginService.ReinstallCheck.NON_REINSTALL) "new_user"
                    else "unknown_user"
                }
                eventParams6.putString("user_type", userType)
                EventLogger13.trackEventAll("store_age_precheck", eventParams6.params)
            }
        }
        val changeRegionService = pluggableSpi(IPNSChangeRegionService::class.java)
        // When region change is enabled, the response's store region is applied with source
        // config_api. If the service is missing or rejects the update, the region is reset
        // instead.
        if (changeRegionService != null && changeRegionService.isEnabled()) {
            val changeRegionService2 = pluggableSpi(IPNSChangeRegionService::class.java)
            val currentStoreRegion = response.currentStoreRegion
            if (changeRegionService2 == null || !changeRegionService2.updateStoreRegion(0, currentStoreRegion?.countryCode, currentStoreRegion?.localizedCountryName, "config_api")) {
                pluggableSpi(IPNSChangeRegionService::class.java)?.resetStoreRegion()
            }
            // A missing region or region option counts as enabled.
            pluggableSpi(IPNSChangeRegionService::class.java)
                ?.setRegionOptionEnabled(response.currentStoreRegion?.enabledRegionOption ?: true)
        }
        // Records result code 0 and success, using the start time the caller placed in startTime.
        PerformanceTracker.logRequestResult(requestCode, 0, startTime.element, "success", null)
        (ConfigListenerRegistry.listeners as CopyOnWriteArrayList<Any?>).add(PluginResponseHandler.configListener)
        // The response listener is added to the registry just before this dispatch.
        ConfigListenerRegistry.dispatch()
        // Pending tasks run only once an ad scenario is set, which may have been set from this
        // response above.
        if (IntentionStateManager.getAdScenario() != null) {
            for (runnable in IntentionStateManager.pendingTasks as ArrayList<Runnable>) {
                runnable.run()
            }
        }
        ServiceManager.get().getService(IAppsflyerApi::class.java).onPluginConfigReceived()
        // Pre-DID success is reported only after the config listeners and pending tasks above have
        // run.
        if (isPreDidRequest == true) AbTestManager.instance.getPreDidHelper().onPreDidRequestSuccess()
        // Previous-login data is reported only on the first cold launch with request code 101.
        // is_available reflects whether the plugin exists, even when it has no login nodes.
        if (GateChecker.isFirstColdLaunch() && requestCode == 101) {
            val features4 = response.featureList
            val previousLoginPlugin = features4?.find { section ->
                section.id == PluginDataKey.PREVIOUS_LOGIN_DATA.value
            }
            // Method and detail both come from the first login node. If the plugin or its nodes
            // are missing, both stay null for buildPlatformKey.
            val loginMethod = previousLoginPlugin?.configData?.previousLoginData?.previousLoginNodes?.let { nodes -> ListProtector.get(nodes, 0) }?.method
            val loginDetail = previousLoginPlugin?.configData?.previousLoginData?.previousLoginNodes?.let { nodes -> ListProtector.get(nodes, 0) }?.detail
            EventLogger13.trackEventAll("previous_login_data", EventParams3().apply {
                putInt(if (previousLoginPlugin != null) 1 else 0, "is_available")
                putString("platform", ServiceManager.get().getService(IPrevLoginPlatformService::class.java).buildPlatformKey(loginMethod, loginDetail))
            }.params)
        }
        // Hands the whole response on only after every update above has run.
        PluginResponseHandler.onPluginResponse(response)
        // Disposes the subscription the caller stored, if any, before the trace section closes.
        disposable.element?.dispose()
        TraceSection.end("PluginService@95b4.startPluginRequest\$1\$3")
    }
}
