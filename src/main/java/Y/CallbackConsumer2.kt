/*
 * Routes a value delivered to a single Consumer2 to one of 28 private handlers, chosen by the
 * integer kind fixed at construction. The two constructor arguments are kept untyped in firstArg
 * and secondArg, and each handler casts them to the types it needs, so a caller must pair each
 * kind with arguments of matching types or the cast fails when the value arrives. Handlers act as
 * success or error callbacks for asynchronous requests, coroutine resumptions, or UI updates. Some
 * create new instances of this class to chain the next step: kind 3 subscribes kinds 5 and 6 to an
 * upload, and kind 8 subscribes kind 9 as the upload's error handler. Every handler brackets its
 * work with TraceLogger.begin and end under the same label, calling end before any early return.
 */
package Y

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import app.ui.BoardItem2
import app.Consumer2
import app.Continuation
import app.ui.DrawGuessManager
import app.ui.Disposable7
import app.ui.EffectConstants
import app.ui.EffectDependencyCollector
import app.ui.EffectGroup
import app.ui.EffectMessageHandler
import app.ui.EffectModificationLogger
import app.ui.EmptyDataException
import app.EmptyList2
import app.ui.ErrorToaster
import app.ui.FileUtils2
import app.ui.FlagTrueStateG
import app.ui.GestureEventMessage
import app.ui.LiveEndTimeHolder
import app.ui.LiveSettings3
import app.ui.LongStateD
import app.ui.Logger26
import app.ui.ListUtils16
import app.ui.ReactiveAccountController
import app.ui.ResolveEmitter
import app.Result2
import app.ResultFailure
import app.ResponseMapper2
import app.ui.ServiceLocator22
import app.ui.ServiceLocator26
import app.ServiceLocator4
import app.ServiceManager2
import app.ui.SoundEffectRepository
import app.ui.StickerGiftEffectListener
import app.ui.StickerUploadTask
import app.StringBuilderUtils
import app.ui.TimeUtils5
import app.ui.ToastBuilder6
import app.ToastUtils
import app.ui.TraceLogger
import app.ui.ViewUtils5
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.soundeffect.SoundEffectResponse
import com.bytedance.android.live.effect.livegoal.LiveGoalBackgroundDialogFragment
import com.bytedance.android.live.interaction.drawguess.DrawGuessSessionIdChannel
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.effect.StickerImageUploader
import com.bytedance.android.livesdk.game.broadcast.fragment.GameDualDeviceQRCodeFragment
import com.bytedance.android.livesdk.interaction.drawguess.network.DrawGuessApi
import com.bytedance.android.livesdk.interaction.drawguess.network.StartDrawGuessResponse
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastBackgroundPhase2
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.retrofit2.mime.MultipartTypedOutput
import com.bytedance.retrofit2.mime.TypedFile
import com.ss.android.ugc.aweme.changeregion.api.RegionListAPI
import com.ss.android.ugc.aweme.changeregion.sdk.model.Country
import com.ss.android.ugc.aweme.changeregion.ui.RegionListViewModel
import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import java.util.Arrays
import java.util.Collections
import org.json.JSONObject
import webcast.api.room.Modification

/**
 * Open so it can be subclassed, but accept is final, so a subclass cannot change how kinds are
 * dispatched.
 */
open class CallbackConsumer2 : Consumer2 {

    /**
     * Selects the handler in accept. Only values 0 through 27 do anything; any other value makes
     * accept a no-op.
     */
    val kind: Int;

    /**
     * First captured argument. Its type depends on kind: an optional Function0 for 0 and 1, a
     * DataChannel for 10 and 12, a TextView for 18 and 19, a StickerImageUploader for 3 to 6. It
     * is a var and is read on every accept, so reassigning it changes later calls.
     */
    var firstArg: Any? = null;

    /**
     * Second captured argument. Its type also depends on kind, for example a Context for 0, 1, 13
     * and 14, a StickerUploadTask for 3 to 6, or a Continuation for 15 and 20.
     */
    var secondArg: Any? = null;


    // Failure of the live event user request: notify the caller, show the error and log it.
    private fun onGetLiveEventUserError(value: Any?) {
        // Kinds 0 and 1 differ only in their trace label and log text. The Throwable and the
        // Context may both be null, and the optional callback runs before the toast and the log.
        TraceLogger.begin("MultiLiveUtil@5147.getLiveEventUser\$3")
        val error = value as Throwable?
        val function0 = firstArg as Function0<Unit>?
        if (function0 != null) {
            function0.invoke()
        }
        ErrorToaster.showErrorSafe(secondArg as Context?, error)
        Logger26.logError(
            "getLiveEventUser",
            "request get_live_event_user, failed",
            error
        )
        TraceLogger.end("MultiLiveUtil@5147.getLiveEventUser\$3")
    }

    // Failure of the live event invitation request: notify the caller, show the error and log it.
    private fun onInviteLiveEventUserError(value: Any?) {
        // Same steps as kind 0: the optional callback runs, then the error toast, then the error
        // log, each under this request's own label.
        TraceLogger.begin("MultiLiveUtil@5147.inviteLiveEventUser\$5")
        val error = value as Throwable?
        val function0 = firstArg as Function0<Unit>?
        if (function0 != null) {
            function0.invoke()
        }
        ErrorToaster.showErrorSafe(secondArg as Context?, error)
        Logger26.logError(
            "inviteLiveEventUser",
            "request invite_live_event_user, failed",
            error
        )
        TraceLogger.end("MultiLiveUtil@5147.inviteLiveEventUser\$5")
    }

    // End the current round: reset the round state on the channel and notify the caller.
    private fun onEndCurrentRound(value: Any?) {
        // firstArg must be a non-null DataChannel here, unlike kind 12. The long state is reset to
        // 0 and the flag state set to true before anything else runs. The delivered value is
        // ignored.
        TraceLogger.begin("DrawGuessUtil@bdeb.endCurrentRound\$3")
        (firstArg as DataChannel).updateValue(LongStateD::class.java, 0L)
        (firstArg as DataChannel).updateValue(FlagTrueStateG::class.java, true)
        // The toast is shown before the non-null Function0 in secondArg is invoked.
        ToastUtils.showToast(R.string.wnp)
        (secondArg as Function0<Unit>).invoke()
        TraceLogger.end("DrawGuessUtil@bdeb.endCurrentRound\$3")
    }

    /**
     * Reached through the DataChannel constructor with kind 11, which swaps the arguments so the
     * Function1 arrives in firstArg and the channel in secondArg. The callback gets true before
     * the free game state is cleared, and the delivered value is ignored.
     */
    private fun onExitFreeDrawGuess(value: Any?) {
        TraceLogger.begin("DrawGuessUtil@bdeb.exitFreeDrawGuess\$1")
        (firstArg as Function1<Boolean, Unit>).invoke(true)
        DrawGuessManager.clearFreeDrawGuess(secondArg as DataChannel?)
        TraceLogger.end("DrawGuessUtil@bdeb.exitFreeDrawGuess\$1")
    }

    // Stores the session id of a started free draw-guess game and reports the result.
    private fun onRequestFreeDrawGuess(value: Any?) {
        TraceLogger.begin("DrawGuessUtil@bdeb.requestFreeDrawGuess\$1")
        // With a null channel, neither null check runs and no session id is stored, yet the
        // callback below still receives true.
        val baseResponse = value as BaseResponse<*>?
        val dataChannel: DataChannel? = firstArg as DataChannel?
        if (dataChannel != null) {
            // A null response reports false and returns before the session id is stored or the
            // game is marked active.
            if (baseResponse == null) {
                (secondArg as Function1<Boolean, Unit>).invoke(false)
                TraceLogger.end("DrawGuessUtil@bdeb.requestFreeDrawGuess\$1")
                return
            }
            // A response whose data is null or not a StartDrawGuessResponse-typed null also
            // reports false and stops here.
            val startDrawGuessResponse = baseResponse.data as StartDrawGuessResponse?
            if (startDrawGuessResponse == null) {
                (secondArg as Function1<Boolean, Unit>).invoke(false)
                TraceLogger.end("DrawGuessUtil@bdeb.requestFreeDrawGuess\$1")
                return
            }
            // The session id is stored under the DrawGuessSessionIdChannel key, so later code can
            // read it from the same channel.
            dataChannel.putValue(DrawGuessSessionIdChannel::class.java, startDrawGuessResponse.sessionId)
        }
        (secondArg as Function1<Boolean, Unit>).invoke(true)
        // The free game is marked active after the result has been reported.
        DrawGuessManager.setFreeDrawGuessActive(firstArg as DataChannel?, true)
        TraceLogger.end("DrawGuessUtil@bdeb.requestFreeDrawGuess\$1")
    }

    // Publishes the region list, led by the current region when the service provides one.
    private fun onRegionListLoaded(value: Any?) {
        TraceLogger.begin("RegionListViewModel@b145.getRegionList\$1")
        // value must be a non-null RegionListAPIResponse, but its data may be null. Null data
        // leads to the generic error message below.
        val response = (value as RegionListAPI.RegionListAPIResponse).data
        val regionListViewModel = firstArg as RegionListViewModel
        val context = secondArg as Context
        if (response != null) {
            if (response.regionList != null) {
                val arrayList = ArrayList<Country>()
                // The current region is added only when the plugin service exists and reports a
                // non-null code. For example, a code plus three server regions gives a four-item
                // list, with that entry first under a localized label.
                val service = pluggableSpi(IPNSChangeRegionService::class.java)
                if (service != null) {
                    val regionCode = service.regionCode
                    if (regionCode != null) {
                        arrayList.add(Country(context.getString(R.string.qxz), regionCode))
                    }
                }
                // The server regions follow in their original order. No duplicate check is made
                // against the prepended current region.
                arrayList.addAll(response.regionList)
                regionListViewModel.countries.postValue(arrayList)
            } else if (response == null || response.description == null) {
                // Reached when data exists but its regionList is null. The server's description is
                // posted if it has one; otherwise the same generic string used for null data is
                // posted.
                regionListViewModel.errorMessage.postValue(context.getString(R.string.qy4))
            } else {
                regionListViewModel.errorMessage.postValue(response.description)
            }
        } else {
            regionListViewModel.errorMessage.postValue(context.getString(R.string.qy4))
        }
        TraceLogger.end("RegionListViewModel@b145.getRegionList\$1")
    }

    /**
     * The failure value is ignored. The list view model receives the same generic error string
     * that kind 13 posts when data is missing.
     */
    private fun onRegionListError(value: Any?) {
        TraceLogger.begin("RegionListViewModel@b145.getRegionList\$2")
        (firstArg as RegionListViewModel).errorMessage.postValue(
            (secondArg as Context).getString(
                R.string.qy4
            )
        )
        TraceLogger.end("RegionListViewModel@b145.getRegionList\$2")
    }

    // Caches the fetched sound effects and resumes the waiting coroutine with them.
    private fun onSoundEffectsFetched(value: Any?) {
        TraceLogger.begin("SoundEffectRepository@9056.fetchRemoteData\$2\$ignored\$1")
        // value must be a non-null BaseResponse. Null data or a null effectList both fall back to
        // EmptyList2, so they take the failure branch below.
        val soundEffectResponse = (value as BaseResponse<*>).data as SoundEffectResponse?
        val effectList = soundEffectResponse?.effectList ?: EmptyList2
        if (!effectList.isEmpty()) {
            val soundEffectRepository = firstArg as SoundEffectRepository
            // The repository's list is cleared and refilled in place, then persisted, before the
            // continuation resumes. A waiting caller therefore sees the cache already updated.
            soundEffectRepository.getSoundEffectList().clear()
            soundEffectRepository.getSoundEffectList().addAll(effectList)
            soundEffectRepository.persistSoundEffects()
        } else {
            val continuation =
                secondArg as Continuation<Any?>
            // An empty result resumes the waiting coroutine with a ResultFailure wrapping
            // EmptyDataException, and the cached list is left untouched.
            val error = EmptyDataException("empty data from remote")
            val failure = ResultFailure(error)
            Result2.constructor_impl(failure)
            continuation.resumeWith(failure)
            TraceLogger.end("SoundEffectRepository@9056.fetchRemoteData\$2\$ignored\$1")
            return
        }
        val continuation2 = secondArg as Continuation<Any?>
        // On success the coroutine resumes with a one-element list: a single EffectGroup named
        // "sound_effect" that holds every fetched effect.
        val singletonList =
            Collections.singletonList(EffectGroup("sound_effect", effectList, "sound_effect"))
        Result2.constructor_impl(singletonList)
        continuation2.resumeWith(singletonList)
        TraceLogger.end("SoundEffectRepository@9056.fetchRemoteData\$2\$ignored\$1")
    }

    /**
     * The delivered value is passed unchanged to the ResolveEmitter's onSuccess after the board id
     * of the BoardItem2 in firstArg is logged.
     */
    private fun onBoardSaved(value: Any?) {
        TraceLogger.begin("EffectBoardService@8565.addOrRefreshBoard\$1\$1\$2")
        Logger26.logDebug(
            "BoardEffectService",
            StringBuilderUtils.buildString(
                StringBuilderUtils.obtain().append("addOrRefreshBoard success: ")
                    .append((firstArg as BoardItem2).boardId)
            )
        )
        (secondArg as ResolveEmitter).onSuccess(value)
        TraceLogger.end("EffectBoardService@8565.addOrRefreshBoard\$1\$1\$2")
    }

    private fun onBoardSaveError(value: Any?) {
        TraceLogger.begin("EffectBoardService@8565.addOrRefreshBoard\$1\$1\$4")
        // The error may be null. It is appended to the debug message as text and then forwarded
        // unchanged to the emitter's onError.
        val error = value as Throwable?
        Logger26.logDebug(
            "BoardEffectService",
            StringBuilderUtils.buildString(
                StringBuilderUtils.obtain().append("addOrRefreshBoard error: ")
                    .append((firstArg as BoardItem2).boardId)
                    .append(", ")
                    .append(error)
            )
        )
        (secondArg as ResolveEmitter).onError(error)
        TraceLogger.end("EffectBoardService@8565.addOrRefreshBoard\$1\$1\$4")
    }

    // Shows the help text in place of the QR code when loading fails.
    private fun onDualDeviceQrError(value: Any?) {
        // Shows three help lines separated by newlines. Each line is a format string resource
        // filled with one or two other string resources. Arrays.copyOf with the array's own length
        // yields an array of the same size for the format arguments.
        TraceLogger.begin("GameDualDeviceQRCodeFragment@4acc.initView\$1\$5")
        val error = value as Throwable?
        val textView = firstArg as TextView
        textView.setText(
            StringBuffer()
                .append(
                    ViewUtils5.formatString(
                        (secondArg as GameDualDeviceQRCodeFragment).getString(R.string.ou1),
                        Arrays.copyOf(arrayOf((secondArg as GameDualDeviceQRCodeFragment).getString(R.string.ou7)), 1)
                    )
                )
                .append("\n")
                .append(
                    ViewUtils5.formatString(
                        (secondArg as GameDualDeviceQRCodeFragment).getString(R.string.ou2),
                        Arrays.copyOf(arrayOf((secondArg as GameDualDeviceQRCodeFragment).getString(R.string.ou8), (secondArg as GameDualDeviceQRCodeFragment).getString(R.string.ou9)), 2)
                    )
                )
                .append("\n")
                .append(
                    ViewUtils5.formatString(
                        (secondArg as GameDualDeviceQRCodeFragment).getString(R.string.ou3),
                        Arrays.copyOf(arrayOf((secondArg as GameDualDeviceQRCodeFragment).getString(R.string.ou_)), 1)
                    )
                )
                .toString()
        )
        // The stack trace is logged as a warning only after the text has been set.
        Logger26.logWarning("GameDualDeviceQRCodeFragment", Log.getStackTraceString(error))
        TraceLogger.end("GameDualDeviceQRCodeFragment@4acc.initView\$1\$5")
    }

    /**
     * Like kind 18, but with one formatted line directly followed by a second plain string, with
     * no newline between them.
     */
    private fun onDualDeviceQrFallbackError(value: Any?) {
        TraceLogger.begin("GameDualDeviceQRCodeFragment@4acc.initView\$2\$5")
        val error = value as Throwable?
        val textView = firstArg as TextView
        textView.setText(
            StringBuffer()
                .append(
                    ViewUtils5.formatString(
                        (secondArg as GameDualDeviceQRCodeFragment).getString(R.string.ou0),
                        Arrays.copyOf(arrayOf((secondArg as GameDualDeviceQRCodeFragment).getString(R.string.ou6)), 1)
                    )
                )
                .append((secondArg as GameDualDeviceQRCodeFragment).getString(R.string.ou4))
                .toString()
        )
        Logger26.logWarning("GameDualDeviceQRCodeFragment", Log.getStackTraceString(error))
        TraceLogger.end("GameDualDeviceQRCodeFragment@4acc.initView\$2\$5")
    }

    // On event 206, hides the overlay and posts a delayed follow-up to the view.
    private fun onGestureEvent(value: Any?) {
        TraceLogger.begin("LiveGoalBackgroundDialogFragment@f67c.onViewCreated\$5")
        // value must be a non-null GestureEventMessage. Any event type other than 206 does nothing
        // besides the trace calls.
        if ((value as GestureEventMessage).eventType == 206) {
            (firstArg as LiveGoalBackgroundDialogFragment).setOverlayVisibility(false)
            // The overlay is hidden at once, and a FragmentRunnable for the same fragment is
            // posted to the view in secondArg with a 50 millisecond delay.
            HandlerHook.viewPostDelay(
                secondArg as View,
                FragmentRunnable(
                    firstArg as LiveGoalBackgroundDialogFragment, 34
                ), 50L
            )
        }
        TraceLogger.end("LiveGoalBackgroundDialogFragment@f67c.onViewCreated\$5")
    }

    // Marks the share package as failed and resumes with an empty link.
    private fun onExternalShareGroupError(value: Any?) {
        // The error value is ignored. Setting the extras flag to 1 records the failure on the
        // share package itself.
        TraceLogger.begin("ExternalShareGroupUtils@7fa9.getExternalShareGroupLink\$5")
        (firstArg as AwemeSharePackage).extras.putInt(
            "external_share_group_invitation_fail",
            1
        )
        // The coroutine resumes with an empty string rather than a failure, so the awaiting caller
        // receives "" as the link instead of an exception.
        val continuation = secondArg as Continuation<Any?>
        Result2.constructor_impl("")
        continuation.resumeWith("")
        TraceLogger.end("ExternalShareGroupUtils@7fa9.getExternalShareGroupLink\$5")
    }

    /**
     * Kinds 21 and 23 have identical bodies apart from their trace labels. The optional Runnable
     * runs first, then the controller is told the reactive flow was canceled.
     */
    private fun onReactiveCancelDismiss(value: Any?) {
        TraceLogger.begin("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick\$5")
        (firstArg as Runnable?)?.run()
        (secondArg as ReactiveAccountController).onReactiveCanceled()
        TraceLogger.end("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick\$5")
    }

    /**
     * Kinds 22 and 24 share this body. The optional Runnable runs, then a toast is built from the
     * controller's context and shown. The controller is not told of a cancel here.
     */
    private fun onReactiveCancelToast(value: Any?) {
        TraceLogger.begin("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick\$6")
        (firstArg as Runnable?)?.run()
        val toastBuilder = ToastBuilder6((secondArg as ReactiveAccountController).context)
        toastBuilder.setMessage(R.string.lft)
        toastBuilder.show()
        TraceLogger.end("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick\$6")
    }

    /**
     * Same as kind 21: the optional Runnable runs, then onReactiveCanceled is called.
     */
    private fun onReactiveCancelDismissAlt(value: Any?) {
        TraceLogger.begin("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick\$2")
        (firstArg as Runnable?)?.run()
        (secondArg as ReactiveAccountController).onReactiveCanceled()
        TraceLogger.end("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick\$2")
    }

    /**
     * Same as kind 22: the optional Runnable runs, then the same toast message is shown with the
     * controller's context.
     */
    private fun onReactiveCancelToastAlt(value: Any?) {
        TraceLogger.begin("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick\$3")
        (firstArg as Runnable?)?.run()
        val toastBuilder = ToastBuilder6((secondArg as ReactiveAccountController).context)
        toastBuilder.setMessage(R.string.lft)
        toastBuilder.show()
        TraceLogger.end("UserCanceledReactiveAccountImpl@11f3.handleReactiveClick\$3")
    }

    // The pair carries the downloaded paths (first) and the effect (second).
    private fun onEffectsDownloaded(value: Any?) {
        TraceLogger.begin("NaviAvatarRequest@9a41.downloadEffects\$1")
        // value must be a non-null Pair. Its second element is cast to Effect and its first to the
        // list of downloaded paths.
        val pair = value as Pair<*, *>
        val function0 = (firstArg as EffectDependencyCollector).onComplete
        // The collector's onComplete callback is read and invoked before its dependencies are
        // loaded.
        if (function0 != null) {
            function0.invoke()
        }
        (firstArg as EffectDependencyCollector).loadDependencies(
            pair.second as Effect,
            secondArg as List<String?>,
            pair.first as List<String?>
        )
        TraceLogger.end("NaviAvatarRequest@9a41.downloadEffects\$1")
    }

    /**
     * Like kind 25, but the value is only the path list, so loadDependencies receives null in
     * place of an Effect.
     */
    private fun onEffectsDownloadedList(value: Any?) {
        TraceLogger.begin("NaviAvatarRequest@9a41.downloadEffects\$3")
        val list = value as List<String?>
        val function0 = (firstArg as EffectDependencyCollector).onComplete
        if (function0 != null) {
            function0.invoke()
        }
        (firstArg as EffectDependencyCollector).loadDependencies(
            null,
            secondArg as List<String?>,
            list
        )
        TraceLogger.end("NaviAvatarRequest@9a41.downloadEffects\$3")
    }

    private fun onExtractedColorCompleted(value: Any?) {
        TraceLogger.begin("BackgroundColorUtils@7171.setExtractedColor\$2\$onCompleted\$2")
        // A null color becomes 0 both for the background and for the callback. For example, null
        // sets the background to 0, and the callback then receives 0.
        val color = value as Int?
        ((firstArg as SmartImageView).setBackgroundColor(color ?: 0))
        val function1 = secondArg as Function1<Int, Unit>?
        if (function1 != null) {
            // The callback receives the color that was applied.
            function1.invoke(color ?: 0)
        }
        TraceLogger.end("BackgroundColorUtils@7171.setExtractedColor\$2\$onCompleted\$2")
    }

    // Uploads the compressed sticker image; on failure the uploader moves on to the next task.
    private fun onStickerImageCompressed(value: Any?) {
        // The casts happen before TraceLogger.begin, so a wrong argument type fails before any
        // trace is opened.
        val stickerImageUploader = firstArg as StickerImageUploader;
        val stickerUploadTask = secondArg as StickerUploadTask;
        val file = value as File?;
        TraceLogger.begin("StickerImageUploader@712f.uploadIfNeeded\$1L");
        // A null compressed file ends this task: the path is logged, isUploading is cleared, and
        // drainQueue runs so later queued tasks are not blocked.
        if (file == null) {
            Logger26.logWarning(
                "StickerImageUploader",
                StringBuilderUtils.buildString(
                    StringBuilderUtils.obtain().append("compress file fail->")
                        .append(stickerUploadTask.imagePath)
                )
            );
            stickerImageUploader.isUploading = false;
            stickerImageUploader.drainQueue()
            TraceLogger.end("StickerImageUploader@712f.uploadIfNeeded\$1L")
            return
        }
        val multipartTypedOutput = MultipartTypedOutput()
        // The request carries a single part named "data" with the compressed file as image/jpeg.
        multipartTypedOutput.addPart("data", TypedFile("image/jpeg", file))
        // Kinds 5 and 6 receive the same uploader and task and handle the upload's success and
        // error. The subscription is kept in uploadDisposable on the uploader.
        stickerImageUploader.uploadDisposable =
            ServiceLocator4.getInstance().getService(StickerImageUploader.UploadStickerImageApi::class.java)
                .upload(
                    multipartTypedOutput,
                    stickerUploadTask.uploadScene,
                    stickerUploadTask.uploadSource
                )
                .compose(ResponseMapper2()).subscribe(
                    CallbackConsumer2(stickerImageUploader, stickerUploadTask, 5),
                    CallbackConsumer2(stickerImageUploader, stickerUploadTask, 6)
                ) as Disposable7
        TraceLogger.end("StickerImageUploader@712f.uploadIfNeeded\$1L")
    }

    /**
     * A compression error gets the same handling as a null file in kind 3: log the path, clear
     * isUploading, and drain the queue.
     */
    private fun onStickerImageCompressError(value: Any?) {
        val stickerImageUploader = firstArg as StickerImageUploader
        val stickerUploadTask = secondArg as StickerUploadTask
        TraceLogger.begin("StickerImageUploader@712f.uploadIfNeeded\$2L")
        Logger26.logWarning(
            "StickerImageUploader",
            StringBuilderUtils.buildString(
                StringBuilderUtils.obtain().append("compress file  throw error->")
                    .append(stickerUploadTask.imagePath)
            )
        )
        stickerImageUploader.isUploading = false
        stickerImageUploader.drainQueue()
        TraceLogger.end("StickerImageUploader@712f.uploadIfNeeded\$2L")
    }

    // Records the uploaded image URL for the active sticker or background effect.
    private fun onStickerUploadSuccess(value: Any?) {
        val stickerImageUploader = firstArg as StickerImageUploader;
        val stickerUploadTask = secondArg as StickerUploadTask;
        // value must be a non-null BaseResponse. Null data skips every URL step below, but the
        // uploader is still released at the end.
        val baseResponse = value as BaseResponse<*>
        TraceLogger.begin("StickerImageUploader@712f.uploadIfNeeded\$1L\$1L");
        Logger26.logWarning(
            "StickerImageUploader",
            StringBuilderUtils.buildString(
                StringBuilderUtils.obtain().append("upload sticker success pic->")
                    .append(stickerUploadTask.imagePath)
            )
        )
        if (baseResponse.data != null) {
            // A background task records the URL with true and stops there. Otherwise both the
            // sticker check and the background check below run, and either, both or neither may
            // act.
            if (stickerUploadTask.isBackground) {
                ServiceLocator22.getEffectService().getUploadEffectRelatedLog()
                EffectModificationLogger.onPendingUrlSet(
                    (baseResponse.data as StickerImageUploader.UploadResponse).url,
                    true
                )
            } else {
                val panelList = EffectMessageHandler.getInstance()
                    .getEffectsByPanel(EffectConstants.STICKER_PANEL)
                // The URL is recorded for the sticker panel only when its first effect uses an
                // uploaded image.
                if (!panelList.isEmpty() && ListProtector.get(panelList, 0).usesUploadedImage()) {
                    ServiceLocator22.getEffectService().getUploadEffectRelatedLog()
                    EffectModificationLogger.onPendingUrlSet(
                        (baseResponse.data as StickerImageUploader.UploadResponse).url,
                        false
                    )
                }
                val backgroundPanelList =
                    EffectMessageHandler.getInstance().getEffectsByPanel("livebackground")
                // The background modification is sent only when bgEffectSetting is 0, the
                // livebackground panel is not empty, and its first effect uses an uploaded image.
                if (LiveSettings3.bgEffectSetting.value == 0 && !backgroundPanelList.isEmpty() && ListProtector.get(backgroundPanelList, 0).usesUploadedImage()) {
                    ServiceLocator22.getEffectService().getUploadEffectRelatedLog()
                    val url = (baseResponse.data as StickerImageUploader.UploadResponse).url
                    val element = ListProtector.get(backgroundPanelList, 0)
                    // Here pendingUrl is set directly instead of through onPendingUrlSet as in the
                    // other two branches.
                    EffectModificationLogger.pendingUrl = url
                    val name = element.name
                    val liveEndTime = LiveEndTimeHolder.liveEndTime
                    // The timestamp is the held live end time, or the current time if none is
                    // held, in milliseconds divided by 1000. For example, 123456 becomes 123. A
                    // null effect name becomes "", and the last field is 1 only when
                    // LiveBroadcastBackgroundPhase2 is enabled.
                    val modification = Modification(
                        element.effectId,
                        if (name == null) "" else name,
                        element.resourceId,
                        8L,
                        (if (liveEndTime == null) TimeUtils5.currentTimeMillis() else liveEndTime) / 1000L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        null,
                        url,
                        (ServiceLocator26.getService(
                            IBroadcastService::
                            class.java
                        ) as IBroadcastService).broadcastScene,
                        null,
                        null,
                        1L,
                        if (LiveBroadcastBackgroundPhase2.enable()) 1 else 0
                    )
                    // Sends a one-item modification list for the room id held by
                    // EffectModificationLogger.
                    EffectModificationLogger.uploadModifications(
                        EffectModificationLogger.getRoomId(),
                        ListUtils16.asList(modification)
                    )
                }
            }
        }
        // This runs for every successful response, with or without data, so the next queued upload
        // can start.
        stickerImageUploader.isUploading = false
        stickerImageUploader.drainQueue()
        TraceLogger.end("StickerImageUploader@712f.uploadIfNeeded\$1L\$1L")
    }

    /**
     * An upload failure logs the path and releases the uploader the same way as a success, so the
     * queue keeps draining.
     */
    private fun onStickerUploadError(value: Any?) {
        val stickerImageUploader = firstArg as StickerImageUploader
        val stickerUploadTask = secondArg as StickerUploadTask
        TraceLogger.begin("StickerImageUploader@712f.uploadIfNeeded\$1L\$2L")
        Logger26.logWarning(
            "StickerImageUploader",
            StringBuilderUtils.buildString(
                StringBuilderUtils.obtain().append("upload sticker fail pic->")
                    .append(stickerUploadTask.imagePath)
            )
        )
        stickerImageUploader.isUploading = false
        stickerImageUploader.drainQueue()
        TraceLogger.end("StickerImageUploader@712f.uploadIfNeeded\$1L\$2L")
    }

    // Writes the gift SEI field for the given index and logs whether it succeeded.
    private fun onStickerGiftIndex(value: Any?) {
        TraceLogger.begin("StickerGiftEffectComposerImpl@71e0.startPlayStickerGift\$cont\$1\$temp\$1")
        // The delivered index is used only in the log message. It does not affect what is written.
        val writeIndex = (value as Number).toLong()
        val stickerGiftEffectListener = firstArg as StickerGiftEffectListener
        val captureEngine = stickerGiftEffectListener.captureEngine
        // status is false when there is no capture engine; otherwise it is the result of adding
        // the JSON in secondArg as a SEI field.
        val status = if (captureEngine != null) captureEngine.addSeiFieldV2(
            "live_cross_screen_gift_sei",
            secondArg as JSONObject?,
            1,
            "1610666010"
        ) else false
        // The log tag is "CROSS_SEI_" plus the session key. The message repeats the key with the
        // index and the status.
        Logger26.logInfo(
            StringBuilderUtils.buildString(
                StringBuilderUtils.obtain().append("CROSS_SEI_")
                    .append(stickerGiftEffectListener.sessionKey)
            ), StringBuilderUtils.buildString(
                StringBuilderUtils.obtain().append(stickerGiftEffectListener.sessionKey)
                    .append(" addSeiFieldV2; write index: ")
                    .append(writeIndex)
                    .append("; status: ")
                    .append(status)
            )
        )
        TraceLogger.end("StickerGiftEffectComposerImpl@71e0.startPlayStickerGift\$cont\$1\$temp\$1")
    }

    private fun onDrawGuessImageFile(value: Any?) {
        TraceLogger.begin("DrawGuessUtil@bdeb.uploadImage\$1")
        // The file and both captured arguments may be null. Each is passed along as is to the
        // upload and to its callbacks.
        val file = value as File?
        val dataChannel: DataChannel? =  firstArg as DataChannel?
        val function1 : Function1<String, Unit>? =   secondArg  as  (Function1< String,  Unit>? )
        val multipartTypedOutput = MultipartTypedOutput()
        // The upload sends the file as a single part named "file".
        multipartTypedOutput.addPart("file", TypedFile("multipart/form-data", file))
        (ServiceManager2.getService(
            DrawGuessApi::class.java
        ) as DrawGuessApi).uploadImage(multipartTypedOutput)
            .compose(ResponseMapper2())
            .subscribe(
                ActionCallbacks(function1, dataChannel, file, 1),
                CallbackConsumer2(file, function1, 9)
            )
        TraceLogger.end("DrawGuessUtil@bdeb.uploadImage\$1")
    }

    /**
     * Kind 9 ignores the error, deletes the file by path (firstArg must be non-null), then reports
     * an empty string to the optional callback.
     */
    private fun onDrawGuessFileReady(value: Any?) {
        TraceLogger.begin("DrawGuessUtil@bdeb.uploadImageWhenFileReady\$2")
        FileUtils2.deleteFile((firstArg as File).path)
        (secondArg as Function1<String, Unit>?)?.invoke("")
        TraceLogger.end("DrawGuessUtil@bdeb.uploadImageWhenFileReady\$2")
    }

    /**
     * Chosen when the arguments are statically typed as DataChannel and Function. For every kind
     * except 11, the channel goes to firstArg. For example, (channel, callback, 11) gives firstArg
     * = callback and secondArg = channel, which is the order onExitFreeDrawGuess casts.
     */
    constructor(dataChannel : DataChannel? , function : Function<*>? , i : Int ) {
        kind = i;
        // Kind 11 keeps the callback first and the channel second.
        if (i != 11) {
            firstArg = dataChannel;
            secondArg = function;
        } else {
            firstArg = function;
            secondArg = dataChannel;
        }
    }

    /**
     * Stores both arguments in the order given for any kind. This suits kind 9, whose first
     * argument is a File, not a DataChannel.
     */
    constructor(p0: Any?, p1: Any?, i : Int ) {
        kind = i;
        firstArg = p0;
        secondArg = p1;
    }

    /**
     * Passes the delivered value unchanged to the handler for kind. Unknown kinds return without
     * side effects.
     */
    final override  fun accept(value: Any?) {
        when (kind) {
            0 -> onGetLiveEventUserError(value)
            1 -> onInviteLiveEventUserError(value)
            2 -> onGestureEvent(value)
            3 -> onStickerImageCompressed(value)
            4 -> onStickerImageCompressError(value)
            5 -> onStickerUploadSuccess(value)
            6 -> onStickerUploadError(value)
            7 -> onStickerGiftIndex(value)
            8 -> onDrawGuessImageFile(value)
            9 -> onDrawGuessFileReady(value)
            10 -> onEndCurrentRound(value)
            11 -> onExitFreeDrawGuess(value)
            12 -> onRequestFreeDrawGuess(value)
            13 -> onRegionListLoaded(value)
            14 -> onRegionListError(value)
            15 -> onSoundEffectsFetched(value)
            16 -> onBoardSaved(value)
            17 -> onBoardSaveError(value)
            18 -> onDualDeviceQrError(value)
            19 -> onDualDeviceQrFallbackError(value)
            20 -> onExternalShareGroupError(value)
            21 -> onReactiveCancelDismiss(value)
            22 -> onReactiveCancelToast(value)
            23 -> onReactiveCancelDismissAlt(value)
            24 -> onReactiveCancelToastAlt(value)
            25 -> onEffectsDownloaded(value)
            26 -> onEffectsDownloadedList(value)
            27 -> onExtractedColorCompleted(value)
            else -> Unit
        }
    }
}
