/*
 * Counts the drafts that match the query and reports the result to the assem on the main
 * dispatcher. A missing draft service counts as zero. A positive count goes to one continuation,
 * and zero or less goes to another.
 */
package app.ui

import com.ss.android.ugc.aweme.music.v2.assem.MusicDraftAssem
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun DraftCountCoroutine(assem: MusicDraftAssem, params: DraftQueryParams): Unit {
    TraceSection.begin("MusicDraftAssem@abb.initData\$1\$1\$1\$countDeferred\$1")
    val iAVDraftService: IAVDraftService? = assem.draftService.value as IAVDraftService?
    val queryDraftCount: Int = if (iAVDraftService != null) iAVDraftService.queryDraftCount(params) else 0
    if (queryDraftCount > 0) {
        withContext(Dispatchers.Main, { DraftCountContinuation(assem, queryDraftCount) })
    } else {
        withContext(Dispatchers.Main, { MusicDraftCountCoroutine(assem) })
    }
    TraceSection.end("MusicDraftAssem@abb.initData\$1\$1\$1\$countDeferred\$1")
}
