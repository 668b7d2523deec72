/*
 * Handles the outcome of loading the signed-in user's own profile; it is invoked with a success
 * flag, an optional error and optional profile data. A usable response is timed, cached, bound and
 * reported, and its data becomes the view model's selfUser with a Success status. Anything else is
 * reported as a failure, and an error action is launched. An exception from either path is caught,
 * reported, and shown via a separate action. The finally block hands the shared load counter back
 * to the view model on every outcome.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.utils.SocialAvatarUserInfoCache
import com.ss.android.ugc.profile.platform.base.data.ProfileUser
import com.ss.android.ugc.profile.platform.base.viewmodel.ProfilePlatformViewModel
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * The constructor captures the request's context, including startTime in System.currentTimeMillis
 * terms, so each reported cost is the elapsed time at callback; for example, a start of 1000 and a
 * callback at 1350 report 350.
 */
internal class ProfileLoadCallback(
    val startTime: Long,
    val tag: String,
    val viewModel: ProfilePlatformViewModel,
    val reportTags: ArrayList<String>,
    val loadCounter: AtomicInteger,
    val loadMode: LoadMode5
) : (Boolean, Throwable?, ProfileUser?) -> Unit {
    override fun invoke(success: Boolean, error: Throwable?, data: ProfileUser?): Unit {
        try {
        // A response is usable only if the call succeeded, data is non-null and at least one
        // component list is present. If it succeeds but all three lists are null, it takes the
        // failure branch, where the null error becomes "data is null".
        if (success && data != null && (data.headerComponents != null || data.navBarComponents != null || data.tabsComponents != null)) {
            ComponentCostReporter.reportFetchCost(System.currentTimeMillis() - this.startTime, true, true)
            PageModelManager.cachePageModel(data)
            try {
                // Binding holds the view model's dataLock so it cannot interleave with other
                // holders of that lock. A binding exception is only reported, and the load still
                // completes as a success.
                synchronized(viewModel.dataLock) {
                    JsonFieldBinder.bindProfile(data)
                }
            } catch (e: Exception) {
                ComponentCostReporter.reportGsonError(JsonFieldBinder.gson, e)
            }
            // If any link in the common, profile info and avatar chain is missing, the matching
            // avatar JSON is null rather than causing a failure.
            if (SaProfileFixFlag.isSaProfileFixEnabled()) {
                val avatar = data.common?.userProfileInfo?.avatar
                val socialJson = avatar?.socialAvatarWithBackground
                val socialWithoutBgJson = avatar?.socialAvatarWithoutBackground
                val dynamicSocialJson = avatar?.dynamicSocialAvatar
                val socialBizInfo = AvatarMetaBuilder.build(data)
                val defaultAvatarJson = avatar?.staticAvatar
                val socialUserInfoCache = SocialAvatarUserInfoCache(
                    socialJson,
                    socialWithoutBgJson,
                    dynamicSocialJson,
                    socialBizInfo,
                    defaultAvatarJson
                )
                val io = Dispatchers2.mainDispatcher
                // The notify task runs on a fresh scope from IoDispatcher, so this callback does
                // not wait for it.
                CoroutineLauncher4.launch(
                    scope = CoroutineScopeFactory.create(IoDispatcher),
                    context = null, start = null,
                    block = NotifySocialAvatarResultTask(socialUserInfoCache)
                )
            }
            if (FeatureGate32.isEnabled()) {
                ComponentCostReporter.reportLoadResult(
                    type = 1,
                    tag = this.tag,
                    isSelf = true,
                    logPb = data.logPb?.imprId,
                    isActionLegal = viewModel.isActionLegal(),
                    isFullLaunch = ProfileResultCode.SUCCESS.value
                )
            } else {
                ComponentCostReporter.reportSkipped()
            }
            if (RtlLayoutUtils.shouldReportUid()) {
                ComponentCostReporter.reportUid(data.common?.userProfileInfo?.uid, user = data)
            }
            // Stamps the fetch end time and, with no error, dispatches code 0 with "success".
            ProfileReporter.markFetchEnd(error = null)
            // The copy updates selfUser, the Success status and this request's loadMode in one
            // state change.
            viewModel.setState {
                copy(
                    selfUser = data,
                    loadStatus = LoadStatus2.Success,
                    loadModel = this@ProfileLoadCallback.loadMode
                )
            }
            viewModel.addReportTag("self", this.reportTags)
        } else {
            ComponentCostReporter.reportFetchCost(System.currentTimeMillis() - this.startTime, false, true)
            val exception = error ?: Exception("data is null")
            if (FeatureGate32.isEnabled()) {
                ComponentCostReporter.reportLoadResult(
                    type = 0,
                    tag = this.tag,
                    error = exception,
                    isSelf = true,
                    logPb = data?.logPb?.imprId,
                    isActionLegal = viewModel.isActionLegal(),
                    isFullLaunch = ProfileResultCode.FAILED.value
                )
            } else {
                ComponentCostReporter.reportLoadError(this.tag, exception)
            }
            val io = Dispatchers2.mainDispatcher
            // The error is shown asynchronously on a new scope, so the reporting below does not
            // wait for it.
            CoroutineLauncher4.launch(
                scope = CoroutineScopeFactory.create(IoDispatcher),
                context = null, start = null,
                block = ShowErrorAction(viewModel, exception)
            )
            viewModel.addReportTag("self_error", this.reportTags)
            ProfileReporter.markFetchEnd(exception)
        }
        } catch (e: Exception) {
            // This catch receives exceptions thrown from either branch above.
            viewModel.addReportTag("self_error", this.reportTags)
            ComponentCostReporter.reportFetchCost(System.currentTimeMillis() - this.startTime, false, true)
            if (FeatureGate32.isEnabled()) {
                ComponentCostReporter.reportLoadResult(
                    type = 0,
                    tag = this.tag,
                    error = e,
                    isSelf = true,
                    logPb = data?.logPb?.imprId,
                    isActionLegal = viewModel.isActionLegal(),
                    isFullLaunch = ProfileResultCode.FAILED.value
                )
            } else {
                ComponentCostReporter.reportLoadError(this.tag, e)
            }
            ProfileReporter.markFetchEnd(e)
            val io = Dispatchers2.mainDispatcher
            CoroutineLauncher4.launch(
                scope = CoroutineScopeFactory.create(IoDispatcher),
                context = null, start = null,
                block = ShowExceptionAction(viewModel, e)
            )
        } finally {
            // This runs after success, failure or an exception, so the view model gets the counter
            // once per invocation.
            viewModel.onLoadFinished(this.loadCounter)
        }
    }
}
