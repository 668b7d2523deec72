/*
 * Static handlers each take an ActionConsumer3 holder and one result or error value, cast the
 * holder's target to the type that handler expects, and act on it. Each handler opens a
 * TraceSection with a label and closes it with the same label at the end of the call. The
 * feed-load success handlers unwrap an ApiResponse, check the response code and pass a
 * CommonFeedModel or null to resumeWith on the target. The matching error handlers look up
 * IApplicationDependencyService and pass either a wrapped failure or null, depending on
 * isLocalTest. The other handlers show toasts, track or log events, store a setting, or forward a
 * value to a callback.
 */
package Y

import X.ApiResponse
import X.CountdownForAllAnchorModel
import X.EcomSaasReporter
import X.EcomSaasSwitchGate
import X.EventTracker43
import X.ExtraBaseResponse
import X.Logger26
import X.ParamsBuilder
import X.ResponseChecker
import X.ServiceLocator9
import X.SheetHelper
import X.StringBuilderUtils
import X.SuccessSheetState
import X.ToastBuilder6
import X.ToolsLog
import X.TraceSection
import X.UserFeedbackCallback
import X.ZeroLongSetting
import X._00x9
import X._01ih
import X._03KS
import X._0FfG
import X._0nF1
import android.os.SystemClock
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllEndResponse
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllStartResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.model.UserAttrResponse
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.compliance.privacy.impl.FollowingAndFollowerVisibilityGuideFragment
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.video.dto.CommonFeedModel
import com.ss.android.ugc.aweme.friends.model.ShortenUrlModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1

// Callbacks that react to service and network results by showing toasts, sending tracking
// events, logging, and handing outcomes to the waiting continuation or to the stored target.
class ActionConsumer3 : _0FfG {
    /**
     * The caller sets this before a handler runs, and each handler casts it to its own type, so a
     * holder works only with the handler written for that type. A null target fails at any
     * non-nullable cast that is reached. Only accept184 and accept185 cast to a nullable type and
     * skip the callback instead.
     */
    @JvmField
    var target: Any? = null

    /**
     * The handlers are static, so the holder comes in as an explicit first argument rather than as
     * the receiver.
     */
    companion object {

        /**
         * This is the success path for switching to private. It tracks the event with the
         * fragment's enter_from, shows a toast when the fragment still has an activity, and then
         * registers SuccessSheetState as the fragment's dismiss callback. The result argument is
         * never read.
         */
        @JvmStatic
        fun accept168(target: ActionConsumer3, result: Any?) {
            TraceSection.begin("FollowingAndFollowerVisibilityGuideFragment@82ed.switchToPrivate\$1")
            val fragment = target.target as FollowingAndFollowerVisibilityGuideFragment
            val params = ParamsBuilder()
            params.putSanitized("enter_from", fragment.enterFrom)
            // The event is sent before the activity check, so tracking happens even when
            // getActivity returns null and no toast is shown.
            EventTracker43.trackEventAll("change_following_fans_list_setting_success_notice", params.params)
            (target.target as FollowingAndFollowerVisibilityGuideFragment).getActivity()?.let { activity ->
                val toast = ToastBuilder6(activity)
                toast.setText(R.string.j4n)
                toast.setDuration(1000L)
                toast.show()
            }
            val pageId = TuxSheet._pnsPageId
            // This runs on every call, whether or not an activity was attached for the toast
            // above.
            SheetHelper.setFragmentDismissCallback(target.target as FollowingAndFollowerVisibilityGuideFragment, SuccessSheetState)
            TraceSection.end("FollowingAndFollowerVisibilityGuideFragment@82ed.switchToPrivate\$1")
        }

        /**
         * This is the failure counterpart of accept168 and only shows a toast with a different
         * string. There is no tracking and no dismiss callback, the result is ignored, and nothing
         * is shown when the fragment has no activity.
         */
        @JvmStatic
        fun accept169(target: ActionConsumer3, result: Any?) {
            TraceSection.begin("FollowingAndFollowerVisibilityGuideFragment@82ed.switchToPrivate\$2")
            (target.target as FollowingAndFollowerVisibilityGuideFragment).getActivity()?.let { activity ->
                val toast = ToastBuilder6(activity)
                toast.setText(R.string.ipj)
                toast.setDuration(1000L)
                toast.show()
            }
            TraceSection.end("FollowingAndFollowerVisibilityGuideFragment@82ed.switchToPrivate\$2")
        }

        /**
         * This handles the end-countdown response. When ResponseChecker accepts it, the
         * playContent of the end data goes to the model along with the request name as a tag. A
         * rejected response, or a null playContent, leaves the model untouched and never casts the
         * target.
         */
        @JvmStatic
        fun accept17(target: ActionConsumer3, result: Any?) {
            TraceSection.begin("CountDownForAllV2AnchorModel@1340.requestEndCountDownForAll\$1")
            // This cast statement smart-casts result for the lines below. A value that is not an
            // ExtraBaseResponse throws here, before the response check runs.
            result as ExtraBaseResponse<Any>
            if (ResponseChecker.isResponseOk(result)) {
                // data is cast only after isResponseOk passes, so a rejected response is never
                // required to carry the end data type.
                val endResponseData = result.data as CountdownForAllEndResponse.ResponseData
                endResponseData.playContent?.let { countdownContent ->
                    (target.target as CountdownForAllAnchorModel).setCountdownContent(countdownContent, "requestEndCountDownForAll")
                }
            }
            TraceSection.end("CountDownForAllV2AnchorModel@1340.requestEndCountDownForAll\$1")
        }

        /**
         * This forwards response.url to the stored String callback as it is, with no null or empty
         * check at this point.
         */
        @JvmStatic
        fun accept170(target: ActionConsumer3, shortenUrlResponse: Any?) {
            TraceSection.begin("InviteFriendsPageSharePackage@5006.getShortenUrl\$1")
            val response = shortenUrlResponse as ShortenUrlModel
            (target.target as Function1<String, Unit>).invoke(response.url)
            TraceSection.end("InviteFriendsPageSharePackage@5006.getShortenUrl\$1")
        }

        /**
         * This only logs the un-favorite success, with the effect's id under the DiyProp tag. The
         * result value is not read.
         */
        @JvmStatic
        fun accept171(target: ActionConsumer3, result: Any?) {
            TraceSection.begin("MyEffectsViewModel@4e1b.removeFavorite\$1")
            ToolsLog.info("DiyProp", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("successfully un-favorite ").append((target.target as Effect).effectId)))
            TraceSection.end("MyEffectsViewModel@4e1b.removeFavorite\$1")
        }

        /**
         * This is the success path of the poster JSON fetch and passes the raw result to
         * resumeWith on the stored target, unchanged.
         */
        @JvmStatic
        fun accept172(target: ActionConsumer3, result: Any?) {
            TraceSection.begin("StoryCelebrationPosterJsonRepo@92be.getJsonFromDiskOrRequest\$result\$1\$1")
            val cont = target.target as _03KS<Any?>
            _01ih.constructor_impl(result)
            cont.resumeWith(result)
            TraceSection.end("StoryCelebrationPosterJsonRepo@92be.getJsonFromDiskOrRequest\$result\$1\$1")
        }

        /**
         * This is the error path paired with accept172. The error is discarded and resumeWith
         * receives null, so the waiting side sees an absent result instead of an exception.
         */
        @JvmStatic
        fun accept173(target: ActionConsumer3, err: Any?) {
            TraceSection.begin("StoryCelebrationPosterJsonRepo@92be.getJsonFromDiskOrRequest\$result\$1\$2")
            val cont = target.target as _03KS<Any?>
            _01ih.constructor_impl(null)
            cont.resumeWith(null)
            TraceSection.end("StoryCelebrationPosterJsonRepo@92be.getJsonFromDiskOrRequest\$result\$1\$2")
        }

        /**
         * This reads the interval from a user attribute response and resumes the stored target
         * with it.
         */
        @JvmStatic
        fun accept174(target: ActionConsumer3, attrRes: Any?) {
            TraceSection.begin("ShowLocationUtil@5031.initLocationSwitchInterval\$2\$status\$1\$1")
            attrRes as BaseResponse<UserAttrResponse?>
            // Only status code 0 stores and returns the interval. Any other code resumes with 0
            // and leaves the stored setting untouched.
            if (attrRes.statusCode == 0) {
                // The value under key 18L becomes the interval. A null data, a null values map or
                // a missing key all collapse to 0L, which is then stored and resumed like any real
                // value. For example, values {18L: 300L} stores and resumes 300L, while values {}
                // stores and resumes 0L.
                val interval = attrRes.data?.values?.get(18L) ?: 0L
                // The value is stored under the ZeroLongSetting class key before resumeWith, so
                // the setting already holds the new value when the waiting side continues.
                DataChannelGlobal.instance.putLong(ZeroLongSetting::class.java, interval)
                val cont = target.target as _0nF1<Any?>
                _01ih.constructor_impl(interval)
                cont.resumeWith(interval)
            } else {
                val cont = target.target as _0nF1<Any?>
                val interval: Long? = 0L
                _01ih.constructor_impl(interval)
                cont.resumeWith(interval)
            }
            TraceSection.end("ShowLocationUtil@5031.initLocationSwitchInterval\$2\$status\$1\$1")
        }

        /**
         * A request failure ends the same way as a non-zero status in accept174. It resumes with
         * 0L, leaves the stored setting alone and drops the error.
         */
        @JvmStatic
        fun accept175(target: ActionConsumer3, err: Any?) {
            TraceSection.begin("ShowLocationUtil@5031.initLocationSwitchInterval\$2\$status\$1\$2")
            val cont = target.target as _0nF1<Any?>
            val interval: Long? = 0L
            _01ih.constructor_impl(interval)
            cont.resumeWith(interval)
            TraceSection.end("ShowLocationUtil@5031.initLocationSwitchInterval\$2\$status\$1\$2")
        }

        /**
         * This turns a loadMoreList result into a CommonFeedModel or null for resumeWith. An
         * ApiResponse is first unwrapped to its value.
         */
        @JvmStatic
        fun accept176(target: ActionConsumer3, res: Any?) {
            TraceSection.begin("ECAwemeListModel@117f.loadMoreList\$2\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$1")
            var actualVal: Any? = res
            if (res is ApiResponse<*>) {
                actualVal = res.value
            }
            var t: Any? = null
            // The left test is true whenever Response is not a supertype of CommonFeedModel. In
            // that case any Response goes through the code check, and every other value falls to
            // the safe cast in the else branch.
            if (!Response::class.java.isAssignableFrom(CommonFeedModel::class.java) && actualVal is Response<*>) {
                val response: Response<*> = actualVal
                if (response.isCodeOK) {
                    var model: Any? = response.data
                    // Null data is replaced with true, which is not a CommonFeedModel, so t stays
                    // null. For example, isCodeOK true with data null resumes null, and isCodeOK
                    // false resumes null without reading data.
                    if (model == null) {
                        model = true
                    }
                    if (model is CommonFeedModel) {
                        t = model
                    }
                }
                // Both code outcomes reach this resume, so a Response always produces exactly one
                // resumeWith call.
                val cont = target.target as _0nF1<Any?>
                _01ih.constructor_impl(t)
                cont.resumeWith(t)
            } else {
                val cont = target.target as _0nF1<Any?>
                // This is a safe cast: null or a value of any other type resumes with null instead
                // of throwing.
                val model = actualVal as? CommonFeedModel
                _01ih.constructor_impl(model)
                cont.resumeWith(model)
            }
            TraceSection.end("ECAwemeListModel@117f.loadMoreList\$2\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$1")
        }

        /**
         * This is the error path for loadMoreList. When isLocalTest is true, it resumes with the
         * exception wrapped in _00x9. Otherwise the exception is dropped and null is resumed, the
         * same value a failed response gives.
         */
        @JvmStatic
        fun accept177(target: ActionConsumer3, exception: Any?) {
            TraceSection.begin("ECAwemeListModel@117f.loadMoreList\$2\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$2")
            val exceptionCaught = exception as Throwable
            // With EcomSaasSwitchGate on, the service is created through
            // ApplicationDependencyService. The report carries the start time, the interface name,
            // the created class name, and whether creation gave a non-null service. With the gate
            // off, the service comes from the ServiceLocator9 registry. Both branches call init
            // first.
            val ttFeedDependency = if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.instance.init()
                // The start time is read just before creation, so the reported span covers only
                // the create call.
                val start = SystemClock.elapsedRealtime()
                val service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                EcomSaasReporter.reportElapsed(start, 1, IApplicationDependencyService::class.java.name, service?.javaClass?.name, service != null)
                service
            } else {
                ServiceLocator9.instance.init()
                ServiceLocator9.registry.get(IApplicationDependencyService::class.java)
            }
            // This is a non-null cast, so a null lookup result throws here and neither resume
            // below runs.
            if ((ttFeedDependency as IApplicationDependencyService).isLocalTest()) {
                val cont = target.target as _0nF1<Any?>
                val failure = _00x9(exceptionCaught)
                _01ih.constructor_impl(failure)
                cont.resumeWith(failure)
            } else {
                val cont = target.target as _0nF1<Any?>
                _01ih.constructor_impl(null)
                cont.resumeWith(null)
            }
            TraceSection.end("ECAwemeListModel@117f.loadMoreList\$2\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$2")
        }

        /**
         * This uses the same unwrapping and code check as accept176, applied to the first
         * refreshList batch. Keep the two in step when changing the rules.
         */
        @JvmStatic
        fun accept178(target: ActionConsumer3, res: Any?) {
            TraceSection.begin("ECAwemeListModel@117f.refreshList\$2\$firstBatchJobDeferred\$1\$invokeSuspend\$\$inlined\$invoke\$1")
            var actualVal: Any? = res
            if (res is ApiResponse<*>) {
                actualVal = res.value
            }
            var t: Any? = null
            if (!Response::class.java.isAssignableFrom(CommonFeedModel::class.java) && actualVal is Response<*>) {
                val response: Response<*> = actualVal
                if (response.isCodeOK) {
                    var model: Any? = response.data
                    if (model == null) {
                        model = true
                    }
                    if (model is CommonFeedModel) {
                        t = model
                    }
                }
                val cont = target.target as _0nF1<Any?>
                _01ih.constructor_impl(t)
                cont.resumeWith(t)
            } else {
                val cont = target.target as _0nF1<Any?>
                val model = actualVal as? CommonFeedModel
                _01ih.constructor_impl(model)
                cont.resumeWith(model)
            }
            TraceSection.end("ECAwemeListModel@117f.refreshList\$2\$firstBatchJobDeferred\$1\$invokeSuspend\$\$inlined\$invoke\$1")
        }

        /**
         * This is the error handler for the first refreshList batch, with the same flow as
         * accept177. It resumes a wrapped failure only when isLocalTest is true and null
         * otherwise.
         */
        @JvmStatic
        fun accept179(target: ActionConsumer3, exception: Any?) {
            TraceSection.begin("ECAwemeListModel@117f.refreshList\$2\$firstBatchJobDeferred\$1\$invokeSuspend\$\$inlined\$invoke\$2")
            val exceptionCaught = exception as Throwable
            val ttFeedDependency = if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.instance.init()
                val start = SystemClock.elapsedRealtime()
                val service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                EcomSaasReporter.reportElapsed(start, 1, IApplicationDependencyService::class.java.name, service?.javaClass?.name, service != null)
                service
            } else {
                ServiceLocator9.instance.init()
                ServiceLocator9.registry.get(IApplicationDependencyService::class.java)
            }
            if ((ttFeedDependency as IApplicationDependencyService).isLocalTest()) {
                val cont = target.target as _0nF1<Any?>
                val failure = _00x9(exceptionCaught)
                _01ih.constructor_impl(failure)
                cont.resumeWith(failure)
            } else {
                val cont = target.target as _0nF1<Any?>
                _01ih.constructor_impl(null)
                cont.resumeWith(null)
            }
            TraceSection.end("ECAwemeListModel@117f.refreshList\$2\$firstBatchJobDeferred\$1\$invokeSuspend\$\$inlined\$invoke\$2")
        }

        /**
         * This handles the start-countdown response. On an accepted response, it sets the content
         * and then the config from the same playContent. The config is set only when playContent
         * and its playConfig are both non-null, and a null playConfig still lets the content be
         * set.
         */
        @JvmStatic
        fun accept18(target: ActionConsumer3, result: Any?) {
            TraceSection.begin("CountDownForAllV2AnchorModel@1340.requestStartCountDownForAll\$1")
            result as ExtraBaseResponse<Any>
            if (ResponseChecker.isResponseOk(result)) {
                val startResponseData = result.data as CountdownForAllStartResponse.ResponseData
                startResponseData.playContent?.let { countdownContent ->
                    (target.target as CountdownForAllAnchorModel).setCountdownContent(countdownContent, "requestStartCountDownForAll")
                }
                (result.data as CountdownForAllStartResponse.ResponseData).playContent?.playConfig?.let { config ->
                    (target.target as CountdownForAllAnchorModel).setCountdownConfig(config)
                }
            }
            TraceSection.end("CountDownForAllV2AnchorModel@1340.requestStartCountDownForAll\$1")
        }

        /**
         * This is the success handler for the later refreshList request, with the same conversion
         * as accept176. An OK Response with CommonFeedModel data, or a bare CommonFeedModel,
         * resumes that model. Every other input resumes null.
         */
        @JvmStatic
        fun accept180(target: ActionConsumer3, res: Any?) {
            TraceSection.begin("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$1")
            var actualVal: Any? = res
            if (res is ApiResponse<*>) {
                actualVal = res.value
            }
            var t: Any? = null
            if (!Response::class.java.isAssignableFrom(CommonFeedModel::class.java) && actualVal is Response<*>) {
                val response: Response<*> = actualVal
                if (response.isCodeOK) {
                    var model: Any? = response.data
                    if (model == null) {
                        model = true
                    }
                    if (model is CommonFeedModel) {
                        t = model
                    }
                }
                val cont = target.target as _0nF1<Any?>
                _01ih.constructor_impl(t)
                cont.resumeWith(t)
            } else {
                val cont = target.target as _0nF1<Any?>
                val model = actualVal as? CommonFeedModel
                _01ih.constructor_impl(model)
                cont.resumeWith(model)
            }
            TraceSection.end("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$1")
        }

        /**
         * This is the error handler paired with accept180. Its service lookup, timing report and
         * isLocalTest choice match accept177.
         */
        @JvmStatic
        fun accept181(target: ActionConsumer3, exception: Any?) {
            TraceSection.begin("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$2")
            val exceptionCaught = exception as Throwable
            val ttFeedDependency = if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.instance.init()
                val start = SystemClock.elapsedRealtime()
                val service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                EcomSaasReporter.reportElapsed(start, 1, IApplicationDependencyService::class.java.name, service?.javaClass?.name, service != null)
                service
            } else {
                ServiceLocator9.instance.init()
                ServiceLocator9.registry.get(IApplicationDependencyService::class.java)
            }
            if ((ttFeedDependency as IApplicationDependencyService).isLocalTest()) {
                val cont = target.target as _0nF1<Any?>
                val failure = _00x9(exceptionCaught)
                _01ih.constructor_impl(failure)
                cont.resumeWith(failure)
            } else {
                val cont = target.target as _0nF1<Any?>
                _01ih.constructor_impl(null)
                cont.resumeWith(null)
            }
            TraceSection.end("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$2")
        }

        /**
         * This is another success handler for the same refreshList step, traced with the $4 label.
         * Its conversion matches accept176 case by case.
         */
        @JvmStatic
        fun accept182(target: ActionConsumer3, res: Any?) {
            TraceSection.begin("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$4")
            var actualVal: Any? = res
            if (res is ApiResponse<*>) {
                actualVal = res.value
            }
            var t: Any? = null
            if (!Response::class.java.isAssignableFrom(CommonFeedModel::class.java) && actualVal is Response<*>) {
                val response: Response<*> = actualVal
                if (response.isCodeOK) {
                    var model: Any? = response.data
                    if (model == null) {
                        model = true
                    }
                    if (model is CommonFeedModel) {
                        t = model
                    }
                }
                val cont = target.target as _0nF1<Any?>
                _01ih.constructor_impl(t)
                cont.resumeWith(t)
            } else {
                val cont = target.target as _0nF1<Any?>
                val model = actualVal as? CommonFeedModel
                _01ih.constructor_impl(model)
                cont.resumeWith(model)
            }
            TraceSection.end("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$4")
        }

        /**
         * This error handler is traced with the $5 label and uses the same lookup and isLocalTest
         * choice as accept177.
         */
        @JvmStatic
        fun accept183(target: ActionConsumer3, exception: Any?) {
            TraceSection.begin("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$5")
            val exceptionCaught = exception as Throwable
            val ttFeedDependency = if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.instance.init()
                val start = SystemClock.elapsedRealtime()
                val service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                EcomSaasReporter.reportElapsed(start, 1, IApplicationDependencyService::class.java.name, service?.javaClass?.name, service != null)
                service
            } else {
                ServiceLocator9.instance.init()
                ServiceLocator9.registry.get(IApplicationDependencyService::class.java)
            }
            if ((ttFeedDependency as IApplicationDependencyService).isLocalTest()) {
                val cont = target.target as _0nF1<Any?>
                val failure = _00x9(exceptionCaught)
                _01ih.constructor_impl(failure)
                cont.resumeWith(failure)
            } else {
                val cont = target.target as _0nF1<Any?>
                _01ih.constructor_impl(null)
                cont.resumeWith(null)
            }
            TraceSection.end("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$5")
        }

        /**
         * This passes the create-info error to the stored feedback callback. Because the cast is
         * nullable, a null target is skipped, while an error value that is not a Throwable throws
         * at the cast.
         */
        @JvmStatic
        fun accept184(target: ActionConsumer3, error: Any?) {
            TraceSection.begin("BasePlaybookEditorViewModel@d1fd.getCreateInfo\$2")
            val e = error as Throwable
            (target.target as UserFeedbackCallback?)?.onFailed(e)
            TraceSection.end("BasePlaybookEditorViewModel@d1fd.getCreateInfo\$2")
        }

        /**
         * This handler logs and then notifies. The error log is written even when the target is
         * null and no callback runs.
         */
        @JvmStatic
        fun accept185(target: ActionConsumer3, e: Any?) {
            TraceSection.begin("PlaybookEditorUtilsKt@e840.quickRePublishRequest\$2")
            val error = e as Throwable
            // The log line carries the message only, not the stack trace, under the quickPublish
            // tag.
            Logger26.error("quickPublish", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("quickPublish onError, error=").append(error.message)))
            (target.target as UserFeedbackCallback?)?.onFailed(error)
            TraceSection.end("PlaybookEditorUtilsKt@e840.quickRePublishRequest\$2")
        }
    }
}
