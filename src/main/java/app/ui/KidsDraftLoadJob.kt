/*
 * Loads kids draft videos and their info on the IO dispatcher and publishes both to the view
 * model's live data.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.draft.ftc.viewmodel.KidsDraftFeedViewModel
import coroutines.CoroutineScope

suspend fun CoroutineScope.KidsDraftLoadJob(model: KidsDraftFeedViewModel) {
    TraceLogger.begin("KidsDraftFeedViewModel@b2da.loadDraftVideos$1")

    CoroutineLauncher6.runInContext(this, CoroutineDispatchers.ioDispatcher) {
        TraceLogger.begin("KidsDraftFeedViewModel@b2da.loadDraftVideos$1$1")

        // Drafts are loaded before info, so they are loaded even when info turns out null.
        var drafts = model.draftParams.loadDrafts()
        var info = model.draftParams.loadInfo()
        // Both values are posted only when info is non-null, so otherwise neither live data
        // changes.
        if (info != null) {
            // postValue is used because this runs off the main thread, and info is posted before
            // drafts.
            model.infoLiveData.postValue(info)
            model.draftsLiveData.postValue(drafts)
        }

        TraceLogger.end("KidsDraftFeedViewModel@b2da.loadDraftVideos$1$1")
    }

    TraceLogger.end("KidsDraftFeedViewModel@b2da.loadDraftVideos$1")
}
