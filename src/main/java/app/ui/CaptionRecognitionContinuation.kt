/*
 * Runs as a coroutine state machine. The first invokeSuspend call makes sure the presenter has a
 * caption repository, asks it for captions for the app's language detail, and then either finishes
 * at once or returns the suspended marker. When the fetch resumes, invokeSuspend is called again
 * with label 1 and takes the presenter back from spilledPresenter. On both paths the resulting
 * map, which may be null, is written to the presenter's recognizeCaption.
 */
package app.ui

import android.app.Application
import com.ss.android.ugc.aweme.shortvideo.inlinecaption.experiment.LanguageDetail

// Suspend block of startCaptionRecognition: loads the caption map for the app language
// and stores it on the component.
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.shortvideo.subtitle.SilentAutoCaptionComponent\$startCaptionRecognition\$3",
    f = "SilentAutoCaptionComponent.kt",
    l = [397],
    m = "invokeSuspend"
)
class SilentAutoCaptionComponent6(
    val presenter: SubtitleCaptionPresenter,
    continuation: Continuation<in SilentAutoCaptionComponent6>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Keeps the presenter across the suspension point so that the resumed call can write to it.
     */
    var spilledPresenter: SubtitleCaptionPresenter? = null
    /**
     * Resume state: 0 before the first run, 1 while waiting on fetchCaptions; any other value is
     * rejected.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Builds a fresh instance for the same presenter, bound to the given completion; invoke
        // runs that copy, not this one.
        return SilentAutoCaptionComponent6(presenter, completion as Continuation<in SilentAutoCaptionComponent6>?) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SilentAutoCaptionComponent6).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("SilentAutoCaptionComponent@7851.startCaptionRecognition\$3")
        val suspended = CoroutineIntrinsics.getSuspendedMarker()
        var outcome = result
        val target: SubtitleCaptionPresenter?
        val captions: HashMap<*, *>?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            target = spilledPresenter
            ResultChecks.throwOnFailure(outcome)
            captions = outcome as HashMap<*, *>?
        } else {
            // A failure passed into the first run is rethrown before any repository work starts.
            ResultChecks.throwOnFailure(outcome)
            if (presenter.captionRepository == null) {
                presenter.captionRepository = CaptionTemplateRepository(presenter.getPanelHolder(), "", presenter.getPanelController())
            }
            target = presenter
            val repository = presenter.captionRepository
            if (repository == null) {
                captions = null
            } else {
                val application: Application = AppContextHolder19.get()
                val detail: LanguageDetail = CaptionLanguageHelper.getLanguageDetail(application)
                spilledPresenter = target
                // The label must be set before fetchCaptions runs, because it gets this object as
                // its continuation and resumes it into the label 1 branch.
                label = 1
                outcome = repository.fetchCaptions(detail, this)
                if (outcome === suspended) {
                    // Tracing also ends here, so begin and end stay paired when the body is left
                    // suspended.
                    TraceLogger.end("SilentAutoCaptionComponent@7851.startCaptionRecognition\$3")
                    return suspended
                }
                captions = outcome as HashMap<*, *>?
            }
        }
        target!!.recognizeCaption = captions
        TraceLogger.end("SilentAutoCaptionComponent@7851.startCaptionRecognition\$3")
        return Unit
    }
}
