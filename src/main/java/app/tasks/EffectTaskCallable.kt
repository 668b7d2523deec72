/*
 * Bundles six editing-related background jobs into one Callable. call() picks a private method by
 * task index; that method casts the untyped payload, runs the work between TraceLogger begin and
 * end labels, and returns the result. Indexes 0 and 1 run the same music replacement under
 * different trace labels, and so do 4 and 5 for the effect-enabled check. An index outside 0..5
 * returns null, and no task catches a wrongly typed payload.
 */
package app.tasks

import app.ui.ChannelResultHandler
import app.ui.DisposeHandler
import app.ui.EffectConfigHolder
import app.ui.EffectFilterDataFetcher
import app.ui.FilterDataResponse
import app.ui.MusicReplacer
import app.ui.RecordSceneContext
import app.ui.RecordStickerHelper
import app.ui.ResultSubject
import app.ui.TaskHandle
import app.ui.TraceLogger
import app.ui.ValueBox
import app.ui.WrappedStream

import com.ss.android.ugc.aweme.services.edit.ReplaceMusicRequest

import java.util.concurrent.Callable

/** Runs one of several background tasks, selected by [taskIndex], on [payload]. */
class EffectTaskCallable(
    var payload: Any?,
    val taskIndex: Int
) : Callable<Any?> {

    override fun call(): Any? {
        return when (taskIndex) {
            0 -> doReplaceMusicRequest()
            1 -> processMusicReplaceRequestForPhotoMode()
            2 -> initStickerModule()
            3 -> requestActual()
            4 -> initObservableFirst()
            5 -> initObservableSecond()
            else -> null
        }
    }

    private fun doReplaceMusicRequest(): Any? {
        TraceLogger.begin("ReplaceMusicServiceImpl@cb3a.doRequest$1")
        // Returns the MusicReplacer response directly as the callable's result.
        val response = MusicReplacer.replaceMusic(
            payload as ReplaceMusicRequest
        )
        TraceLogger.end("ReplaceMusicServiceImpl@cb3a.doRequest$1")
        return response
    }

    private fun processMusicReplaceRequestForPhotoMode(): Any? {
        TraceLogger.begin("ReplaceMusicToolbarScene@df63.processMusicReplaceRequestForPhotoMode$1")
        val response = MusicReplacer.replaceMusic(
            payload as ReplaceMusicRequest
        )
        TraceLogger.end("ReplaceMusicToolbarScene@df63.processMusicReplaceRequestForPhotoMode$1")
        return response
    }

    private fun initStickerModule(): Any? {
        TraceLogger.begin("RecordDockBarScene@443f.initStickerModule$2$1")
        val ctx = payload as RecordSceneContext
        val shortVideoContext = ctx.shortVideoContext
        val effectPanelView = ctx.effectPanel
        // Only an explicit true enables the panel; a null flag counts as false.
        val panelEnabled = ctx.panelApi.isEnabled().enabledFlag == true
        RecordStickerHelper.initSticker(shortVideoContext, effectPanelView, panelEnabled, "")
        TraceLogger.end("RecordDockBarScene@443f.initStickerModule$2$1")
        return Unit
    }

    /**
     * Returns a stream of filter data. Without a network it returns a subject that already carries
     * an error. Otherwise it starts the fetch with a ChannelResultHandler that feeds the subject,
     * and returns the subject wrapped with a DisposeHandler attached to disposal.
     */
    private fun requestActual(): Any? {
        TraceLogger.begin("EffectPlatformFilterDataFetcher@30b2.requestActual$1")
        val fetcher = payload as EffectFilterDataFetcher
        val subject = ResultSubject<FilterDataResponse>()
        val observable = if (!fetcher.networkAvailable.invoke()) {
            // The error is emitted before the subject is returned, so the stream has already ended
            // in an error when a caller gets it.
            subject.onError(RuntimeException("network not available"))
            subject.onComplete()
            subject
        } else {
            // The same box goes to both ChannelResultHandler and DisposeHandler, so the two share
            // one TaskHandle slot.
            val dispHolder = ValueBox<TaskHandle>()
            fetcher.serviceProvider.get().fetchFilterData(
                fetcher.requestProvider.get(),
                ChannelResultHandler(dispHolder, fetcher, subject)
            )
            WrappedStream(subject.doOnDispose(DisposeHandler(dispHolder, 0)))
        }
        TraceLogger.end("EffectPlatformFilterDataFetcher@30b2.requestActual$1")
        return observable
    }

    private fun initObservableFirst(): Any? {
        TraceLogger.begin("EffectConfigPresenter@ba9f.initObservable$1$1")
        // Returns the effect-enabled flag as the callable's result.
        val enabled = (payload as EffectConfigHolder).isEffectEnabled()
        TraceLogger.end("EffectConfigPresenter@ba9f.initObservable$1$1")
        return enabled
    }

    private fun initObservableSecond(): Any? {
        TraceLogger.begin("EffectConfigPresenter@ba9f.initObservable$2$1")
        val enabled = (payload as EffectConfigHolder).isEffectEnabled()
        TraceLogger.end("EffectConfigPresenter@ba9f.initObservable$2$1")
        return enabled
    }
}
