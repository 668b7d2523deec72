/*
 * Runs the handlers that a Consumer2 calls when an asynchronous result or error arrives; each one
 * reads the shared target field, casts it to the type that handler expects, and acts on it with
 * the incoming value. The handlers forward values to callbacks, dispose a boxed Disposable, put
 * bitmaps into views, update view models, or resume a suspended continuation. Network handlers
 * come in success/error pairs bound to the same continuation: the success side unwraps an
 * ApiResponse and a Response envelope, and the error side resumes with null unless the application
 * dependency service reports a local test build. Each handler opens and closes a trace section
 * under one fixed label, so target must be set before any handler runs.
 */
package Y

import android.graphics.Bitmap
import android.os.SystemClock
import android.widget.ImageView
import app.ui.ApiResponse
import app.ui.BitmapImageView
import app.ui.Callback23
import app.ui.CancellableContinuation3
import app.ui.Consumer2
import app.ui.Continuation
import app.ui.Disposable
import app.ui.DraweeImageView
import app.ui.EcomSaasSwitchGate
import app.ui.ErrorReporter5
import app.ui.LinkMicFeedCoverViewManager
import app.ui.Logger26
import app.ui.LoginResultEvent
import app.ui.MonitorReporter4
import app.ui.ServiceLocator9
import app.ui.TraceLogger
import app.ui.ValueBox
import com.bytedance.tiktok.homepage.mainpagefragment.SocialAvatarIconFlipPrerequisiteViewModel
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.DistrictData
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.LocateDistrictData
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.live.liveshare.LiveShareStickerViewModel

// Callbacks that the consumer runs when its asynchronous results arrive.
// Each one begins a trace, updates the target it was bound to, and ends the trace.
class ActionConsumer3 : Consumer2 {
    /**
     * Shared by every handler and set by whoever builds the consumer; each handler casts it
     * without checking. Only the handlers that cast to a nullable type (accept$6, $70, $71, $74,
     * $75) accept a null target. In every other handler a null or wrongly typed target throws at
     * the cast before any work is done.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Passes the value unchanged to the target, which is treated as a one-argument function;
         * with a null target nothing runs and only the trace section is recorded.
         */
        @JvmStatic
        fun `accept$6`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("PreloadMediaDataTask@4ab2.fetchVideoDataList\$1")
            (consumer.target as ((Any?) -> Unit)?)?.invoke(value)
            TraceLogger.end("PreloadMediaDataTask@4ab2.fetchVideoDataList\$1")
        }

        /**
         * Error handler: value must be a Throwable or the cast throws. It only logs the manager's
         * awemeId and the error message, and a null message appears as the text "null". The
         * manager's state is not changed.
         */
        @JvmStatic
        fun `accept$7`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LinkMicFeedCoverViewManager@d149.requestAwemeInfo\$3")
            val error = value as Throwable
            Logger26.log(
                "LinkMicFeedCoverViewManager",
                "requestAwemeInfo error " + ((consumer.target as LinkMicFeedCoverViewManager).awemeId) + ' ' + error.message
            )
            TraceLogger.end("LinkMicFeedCoverViewManager@d149.requestAwemeInfo\$3")
        }

        /**
         * Applies a login result to the view model, logs it, and then calls refresh, so refresh
         * always sees the flags already updated. With a successful event, coldStartEntranceEnabled
         * takes event.value, and a null value counts as false; for example, success with value
         * null gives false and leaves iconFlipPending as it was.
         */
        @JvmStatic
        fun `accept$57`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("SocialAvatarIconFlipPrerequisiteViewModel@7f93.onPrepared\$1")
            val event = value as LoginResultEvent?
            if (event != null && event.success) {
                (consumer.target as SocialAvatarIconFlipPrerequisiteViewModel).coldStartEntranceEnabled =
                    event?.value ?: false
            } else {
                (consumer.target as SocialAvatarIconFlipPrerequisiteViewModel).let {
                    // Only the failure path, meaning a null event or success false, also clears
                    // iconFlipPending; the success path never touches it.
                    it.coldStartEntranceEnabled = false
                    it.iconFlipPending = false
                }
            }
            (consumer.target as SocialAvatarIconFlipPrerequisiteViewModel).getLogger().log(
                "iconFlipVM",
                "getIconFlipColdStartEntranceEnabledState get it as $event"
            )
            (consumer.target as SocialAvatarIconFlipPrerequisiteViewModel).refresh()
            TraceLogger.end("SocialAvatarIconFlipPrerequisiteViewModel@7f93.onPrepared\$1")
        }

        /**
         * The incoming value is ignored; the handler disposes whatever Disposable the box holds at
         * that moment, and an empty box does nothing. The element is not cleared afterwards, so a
         * second call disposes the same Disposable again.
         */
        @JvmStatic
        fun `accept$58`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LoginAndConsentAssem@d9ba.checkAndShowMandatoryLoginPage\$2")
            (consumer.target as ValueBox<Disposable?>).element?.dispose()
            TraceLogger.end("LoginAndConsentAssem@d9ba.checkAndShowMandatoryLoginPage\$2")
        }

        /**
         * Same body as accept$58 under a different trace label; it disposes the boxed Disposable
         * and ignores the value.
         */
        @JvmStatic
        fun `accept$59`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LoginAndConsentAssem@d9ba.checkNonFirstNUJ\$1\$2")
            (consumer.target as ValueBox<Disposable?>).element?.dispose()
            TraceLogger.end("LoginAndConsentAssem@d9ba.checkNonFirstNUJ\$1\$2")
        }

        /**
         * Success half of a pair with accept$61, resuming a continuation of DistrictData?. An
         * ApiResponse is replaced by its body first; a Response is then opened; any other value is
         * passed on only if it already is a DistrictData. This handler always resumes with
         * success, never failure, even when the response code is not OK.
         */
        @JvmStatic
        fun `accept$60`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DistrictFragment@520d.onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$1")
            var result = value
            if (result is ApiResponse<*>) {
                result = result.body
            }
            // Only a successful response hands its data on; anything else resumes with null.
            val assignableFrom = Response::class.java.isAssignableFrom(DistrictData::class.java)
            // assignableFrom is fixed for a given data class and is false here, so a Response
            // always takes the unpacking branch. It would be true only if the expected type were
            // itself a Response, and then the envelope would be passed on unopened.
            var districtData: DistrictData? = null
            if (!assignableFrom && result is Response<*>) {
                val response = result
                if (response.isCodeOK()) {
                    var data = response.data
                    // Null data is replaced by true, which is not a DistrictData. For example, an
                    // OK response with null data leaves districtData null, and the continuation
                    // resumes with null.
                    if (data == null) {
                        data = true
                    }
                    if (data is DistrictData) {
                        districtData = data
                    }
                }
                // This resumes the continuation whether or not the code was OK; a non-OK response
                // or data of another type resumes with null.
                val continuation: Continuation<DistrictData?> = consumer.target as CancellableContinuation3<DistrictData?>
                continuation.resumeWith(Result.success(districtData))
            } else {
                val continuation: Continuation<DistrictData?> = consumer.target as CancellableContinuation3<DistrictData?>
                // Reached for a non-Response value: a DistrictData passes through, and null or
                // anything else becomes null instead of throwing.
                continuation.resumeWith(Result.success(result as? DistrictData))
            }
            TraceLogger.end("DistrictFragment@520d.onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$1")
        }

        /**
         * Error half of the accept$60 pair. The dependency service is looked up again on every
         * call, and ensureLoaded runs before either lookup path.
         */
        @JvmStatic
        fun `accept$61`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DistrictFragment@520d.onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$2")
            val error = value as Throwable
            // Resolves the application dependency service, through the plugin when the gate is on.
            val service: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.loader.ensureLoaded()
                // The start time is taken before the plugin creates the service, and it is passed
                // to reportServiceCreate together with the interface name.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                // created is true only when the plugin returned a service; in that case the report
                // also carries the class name of the implementation, otherwise null.
                val created = service != null
                MonitorReporter4.reportServiceCreate(
                    elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                    if (service != null) service.javaClass.name else null, created
                )
            } else {
                ServiceLocator9.loader.ensureLoaded()
                service = ServiceLocator9.registry.getService(IApplicationDependencyService::class.java)
            }
            // Local test builds pass the error on; other builds resume with null.
            if ((service as IApplicationDependencyService?)?.isLocalTest() == true) {
                // Failure is resumed only when a service was found and isLocalTest returns true; a
                // missing service resumes with null, the same as a non-test build.
                val continuation: Continuation<Any?> = consumer.target as CancellableContinuation3<Any?>
                continuation.resumeWith(Result.failure(error))
            } else {
                val continuation: Continuation<Any?> = consumer.target as CancellableContinuation3<Any?>
                continuation.resumeWith(Result.success(null))
            }
            TraceLogger.end("DistrictFragment@520d.onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$2")
        }

        /**
         * Success half of a pair with accept$63; it decodes a Response into DistrictData? exactly
         * as accept$60 does.
         */
        @JvmStatic
        fun `accept$62`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DistrictPage@aef9.requestDistricts\$\$inlined\$invoke\$1")
            var result = value
            if (result is ApiResponse<*>) {
                result = result.body
            }
            val assignableFrom = Response::class.java.isAssignableFrom(DistrictData::class.java)
            // Stays null unless the response code is OK and the data really is a DistrictData.
            var districtData: DistrictData? = null
            if (!assignableFrom && result is Response<*>) {
                val response = result
                if (response.isCodeOK()) {
                    var data = response.data
                    // As in accept$60, null data becomes true, fails the DistrictData check, and
                    // so the continuation resumes with null.
                    if (data == null) {
                        data = true
                    }
                    if (data is DistrictData) {
                        districtData = data
                    }
                }
                val continuation: Continuation<DistrictData?> = consumer.target as CancellableContinuation3<DistrictData?>
                continuation.resumeWith(Result.success(districtData))
            } else {
                val continuation: Continuation<DistrictData?> = consumer.target as CancellableContinuation3<DistrictData?>
                continuation.resumeWith(Result.success(result as? DistrictData))
            }
            TraceLogger.end("DistrictPage@aef9.requestDistricts\$\$inlined\$invoke\$1")
        }

        /**
         * Error half of the accept$62 pair; it chooses between failure and null with the same
         * service lookup as accept$61.
         */
        @JvmStatic
        fun `accept$63`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DistrictPage@aef9.requestDistricts\$\$inlined\$invoke\$2")
            val error = value as Throwable
            val service: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.loader.ensureLoaded()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                val created = service != null
                MonitorReporter4.reportServiceCreate(
                    elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                    if (service != null) service.javaClass.name else null, created
                )
            } else {
                ServiceLocator9.loader.ensureLoaded()
                service = ServiceLocator9.registry.getService(IApplicationDependencyService::class.java)
            }
            // With a null service the safe call gives null, the comparison with true fails, and
            // the continuation resumes with null.
            if ((service as IApplicationDependencyService?)?.isLocalTest() == true) {
                val continuation: Continuation<DistrictData?> = consumer.target as CancellableContinuation3<DistrictData?>
                continuation.resumeWith(Result.failure(error))
            } else {
                val continuation: Continuation<DistrictData?> = consumer.target as CancellableContinuation3<DistrictData?>
                continuation.resumeWith(Result.success(null))
            }
            TraceLogger.end("DistrictPage@aef9.requestDistricts\$\$inlined\$invoke\$2")
        }

        /**
         * Success half of a pair with accept$65; it follows the accept$60 decoding, but the
         * expected type is LocateDistrictData.
         */
        @JvmStatic
        fun `accept$64`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DistrictFragment@520d.fetchLocation\$1\$2\$invokeSuspend\$\$inlined\$invoke\$1")
            var result = value
            if (result is ApiResponse<*>) {
                result = result.body
            }
            val assignableFrom = Response::class.java.isAssignableFrom(LocateDistrictData::class.java)
            var locateData: LocateDistrictData? = null
            if (!assignableFrom && result is Response<*>) {
                val response = result
                if (response.isCodeOK()) {
                    var data = response.data
                    // Null data becomes true, which is not a LocateDistrictData, so an OK response
                    // without data resumes with null.
                    if (data == null) {
                        data = true
                    }
                    if (data is LocateDistrictData) {
                        locateData = data
                    }
                }
                val continuation: Continuation<LocateDistrictData?> = consumer.target as CancellableContinuation3<LocateDistrictData?>
                continuation.resumeWith(Result.success(locateData))
            } else {
                val continuation: Continuation<LocateDistrictData?> = consumer.target as CancellableContinuation3<LocateDistrictData?>
                // A LocateDistrictData that arrived without a Response envelope is passed through;
                // any other value becomes null.
                continuation.resumeWith(Result.success(result as? LocateDistrictData))
            }
            TraceLogger.end("DistrictFragment@520d.fetchLocation\$1\$2\$invokeSuspend\$\$inlined\$invoke\$1")
        }

        /**
         * Error half of the accept$64 pair; the gate check, service resolution and local-test rule
         * are the same as in accept$61.
         */
        @JvmStatic
        fun `accept$65`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("DistrictFragment@520d.fetchLocation\$1\$2\$invokeSuspend\$\$inlined\$invoke\$2")
            val error = value as Throwable
            val service: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.loader.ensureLoaded()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                val created = service != null
                MonitorReporter4.reportServiceCreate(
                    elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                    if (service != null) service.javaClass.name else null, created
                )
            } else {
                ServiceLocator9.loader.ensureLoaded()
                service = ServiceLocator9.registry.getService(IApplicationDependencyService::class.java)
            }
            if ((service as IApplicationDependencyService?)?.isLocalTest() == true) {
                val continuation: Continuation<LocateDistrictData?> = consumer.target as CancellableContinuation3<LocateDistrictData?>
                continuation.resumeWith(Result.failure(error))
            } else {
                val continuation: Continuation<LocateDistrictData?> = consumer.target as CancellableContinuation3<LocateDistrictData?>
                continuation.resumeWith(Result.success(null))
            }
            TraceLogger.end("DistrictFragment@520d.fetchLocation\$1\$2\$invokeSuspend\$\$inlined\$invoke\$2")
        }

        /**
         * Success half of a pair with accept$67, where the expected type is Any. Any non-null data
         * passes the type check, so an OK response with data resumes with that data, and a non-OK
         * response resumes with null.
         */
        @JvmStatic
        fun `accept$66`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("ECMixFeedDetailPageComponent@b5f1.onViewCreated\$2\$onPageSelected\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$1")
            var result = value
            if (result is ApiResponse<*>) {
                result = result.body
            }
            val assignableFrom = Response::class.java.isAssignableFrom(Any::class.java)
            var payload: Any? = null
            if (!assignableFrom && result is Response<*>) {
                val response = result
                if (response.isCodeOK()) {
                    var data = response.data
                    // Because true is an Any, an OK response with null data resumes with the
                    // Boolean true here, not with null as in the typed handlers.
                    if (data == null) {
                        data = true
                    }
                    if (data is Any) {
                        payload = data
                    }
                }
                val continuation: Continuation<Any?> = consumer.target as CancellableContinuation3<Any?>
                continuation.resumeWith(Result.success(payload))
            } else {
                val continuation: Continuation<Any?> = consumer.target as CancellableContinuation3<Any?>
                // Every non-Response value, including an unwrapped ApiResponse body and null, is
                // passed on unchanged, since the cast to Any? cannot fail.
                continuation.resumeWith(Result.success(result as? Any))
            }
            TraceLogger.end("ECMixFeedDetailPageComponent@b5f1.onViewCreated\$2\$onPageSelected\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$1")
        }

        /**
         * Error half of the accept$66 pair; the service lookup and the local-test rule are the
         * same as in accept$61.
         */
        @JvmStatic
        fun `accept$67`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("ECMixFeedDetailPageComponent@b5f1.onViewCreated\$2\$onPageSelected\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$2")
            val error = value as Throwable
            val service: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.loader.ensureLoaded()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                val created = service != null
                MonitorReporter4.reportServiceCreate(
                    elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                    if (service != null) service.javaClass.name else null, created
                )
            } else {
                ServiceLocator9.loader.ensureLoaded()
                service = ServiceLocator9.registry.getService(IApplicationDependencyService::class.java)
            }
            if ((service as IApplicationDependencyService?)?.isLocalTest() == true) {
                val continuation: Continuation<Any?> = consumer.target as CancellableContinuation3<Any?>
                continuation.resumeWith(Result.failure(error))
            } else {
                val continuation: Continuation<Any?> = consumer.target as CancellableContinuation3<Any?>
                continuation.resumeWith(Result.success(null))
            }
            TraceLogger.end("ECMixFeedDetailPageComponent@b5f1.onViewCreated\$2\$onPageSelected\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$2")
        }

        /**
         * Puts the loaded bitmap into the icon view; a value that is not a Bitmap throws at the
         * cast, and a null target throws as well.
         */
        @JvmStatic
        fun `accept$68`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("CollectionListMainUIAssem\$CollectionVH@a3f0.onBindItemView\$2\$2\$1")
            (consumer.target as TuxIconView).setImageBitmap(value as Bitmap?)
            TraceLogger.end("CollectionListMainUIAssem\$CollectionVH@a3f0.onBindItemView\$2\$2\$1")
        }

        /**
         * Same as accept$68 under another trace label; it sets the value as the icon view's
         * bitmap.
         */
        @JvmStatic
        fun `accept$69`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("CollectionListMainUIAssem\$CollectionVHNew@519.bindCollaborativeAvatar\$1\$2\$1")
            (consumer.target as TuxIconView).setImageBitmap(value as Bitmap?)
            TraceLogger.end("CollectionListMainUIAssem\$CollectionVHNew@519.bindCollaborativeAvatar\$1\$2\$1")
        }

        /**
         * Passes the value to the callback's onSuccess; a null target is skipped. No error path is
         * handled here.
         */
        @JvmStatic
        fun `accept$70`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("PowerPreloadInitHelper@30e2.init\$config\$3\$toShot\$1")
            (consumer.target as Callback23<Any?>?)?.onSuccess(value)
            TraceLogger.end("PowerPreloadInitHelper@30e2.init\$config\$3\$toShot\$1")
        }

        /**
         * Same as accept$70 under a different trace label.
         */
        @JvmStatic
        fun `accept$71`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("PowerPreloadInitHelper@30e2.init\$config\$5\$toShot\$1")
            (consumer.target as Callback23<Any?>?)?.onSuccess(value)
            TraceLogger.end("PowerPreloadInitHelper@30e2.init\$config\$5\$toShot\$1")
        }

        /**
         * Error handler: it logs the localized message and then sets the room info value to null,
         * so observers receive null in place of room data.
         */
        @JvmStatic
        fun `accept$72`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LiveShareStickerViewModel@53d1.getRoomInfoByRoomId\$4")
            val error = value as Throwable
            Logger26.log(
                "LiveShareSticker",
                "preloadRoom error: " + error.localizedMessage
            )
            (consumer.target as LiveShareStickerViewModel).roomInfoLiveData.value = null
            TraceLogger.end("LiveShareStickerViewModel@53d1.getRoomInfoByRoomId\$4")
        }

        /**
         * value must be a Throwable or the cast throws; the handler then disposes the boxed
         * Disposable the same way accept$58 does.
         */
        @JvmStatic
        fun `accept$73`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("PluginService@95b4.prefetchABSettings\$2")
            (value as Throwable).message
            (consumer.target as ValueBox<Disposable?>).element?.dispose()
            TraceLogger.end("PluginService@95b4.prefetchABSettings\$2")
        }

        /**
         * The target is cast twice to DraweeImageView, once viewed as an ImageView to set
         * CENTER_CROP and once as a BitmapImageView to set the bitmap, so the scale type is in
         * place before the image arrives. A null target skips both steps.
         */
        @JvmStatic
        fun `accept$74`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("UnifiedTemplateVideoImageMixedAdapter\$UnifiedTemplateVideoImageMixedViewHolder@1132.loadRecordCover\$2")
            val bitmap = value as Bitmap?
            val imageView: ImageView? = consumer.target as DraweeImageView?
            imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
            val bitmapView: BitmapImageView? = consumer.target as DraweeImageView?
            bitmapView?.setImageBitmap(bitmap)
            TraceLogger.end("UnifiedTemplateVideoImageMixedAdapter\$UnifiedTemplateVideoImageMixedViewHolder@1132.loadRecordCover\$2")
        }

        /**
         * Same steps as accept$74 under another trace label: CENTER_CROP first, then the bitmap.
         */
        @JvmStatic
        fun `accept$75`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("UgcTemplateVideoImageMixedAdapter\$UgcTemplateVideoImageMixedViewHolder@995a.loadRecordCover\$2")
            val bitmap = value as Bitmap?
            val imageView: ImageView? = consumer.target as DraweeImageView?
            imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
            val bitmapView: BitmapImageView? = consumer.target as DraweeImageView?
            bitmapView?.setImageBitmap(bitmap)
            TraceLogger.end("UgcTemplateVideoImageMixedAdapter\$UgcTemplateVideoImageMixedViewHolder@995a.loadRecordCover\$2")
        }

        /**
         * Error handler for a thumbnail load: it resumes the continuation with a null Bitmap and
         * only then reports the error, which may be null. The caller always gets a success result
         * and never sees the failure.
         */
        @JvmStatic
        fun `accept$76`(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("LocalImageThumbnailUtils@4a0b.loadThumbnailBitmap\$2\$disposable\$2")
            val error = value as Throwable?
            val continuation: Continuation<Bitmap?> = consumer.target as CancellableContinuation3<Bitmap?>
            continuation.resumeWith(Result.success(null))
            ErrorReporter5.report(error)
            TraceLogger.end("LocalImageThumbnailUtils@4a0b.loadThumbnailBitmap\$2\$disposable\$2")
        }
    }
}
