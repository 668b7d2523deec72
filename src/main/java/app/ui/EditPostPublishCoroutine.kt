/*
 * Builds a VideoPublishEditModel from an aweme's stored draft and hands it to PublishEditHelper to
 * open the edit-post publish page.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.withContext

/**
 * Loads the draft of [aweme] on the IO dispatcher, then opens the publish page with it.
 */
public suspend fun editPostPublishCoroutine(activity: Activity, aweme: Aweme, requestCode: Int, from: String, isEditPostPublish: Boolean) {
    // Only the draft load leaves the caller's dispatcher; model setup and the activity start
    // resume on it.
    val awemeDraft: AwemeDraft? = withContext(CoroutineDispatchers.IO) {
        return@withContext AwemeDraftUtilsApi.loadDraft(aweme)
    }
    val model = VideoPublishEditModel()
    // With no draft the page still opens, using a fresh model without creative info.
    if (awemeDraft != null) {
        model.creativeInfo = awemeDraft.creativeInfo
        model.creativeModel.draftInfoModel.isPublishedDraft = awemeDraft.isPublishedDraft
    }
    PublishEditHelper.startEditPostPublishActivity(activity, model, aweme, requestCode, from, isEditPostPublish)
}
