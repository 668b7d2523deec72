/*
 * Calls produceResult on the resource manager for each template in list order, all against the
 * same model; an empty list does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import unnamed.TimePortalTemplateData

suspend fun preMergeAllResCoroutine(list: List<TimePortalTemplateData>, timePortalResourceManager: TimePortalResourceManager, model: VideoPublishEditModel)
{
    for(each in list)
        timePortalResourceManager.produceResult(model, each)
}
