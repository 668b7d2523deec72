/*
 * Wraps the template resource service's callback-based music fetch in a cold flow. The listener
 * receives this producer scope, so results reach the collector through it. The empty awaitClose
 * keeps the flow open until the listener closes it, and it does not abort the fetch when
 * collection is cancelled.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun downloadCCMusic(
    context: Context, 
    musicId: String, 
    authorName: String, 
    isUpgrade: Boolean?, 
    tag: String
): Flow<Any?> = callbackFlow {
    val resourceService = ServiceManager.get().getService(ITemplateResourceService::class.java)
    resourceService.fetchMusic(
        context,
        musicId,
        authorName,
        null,
        isUpgrade,
        MobParams("mix_editing", tag, TemplateType.CUT_SAME),
        MusicUrlDownloadListener(this, musicId, authorName)
    )
    awaitClose { }
}
