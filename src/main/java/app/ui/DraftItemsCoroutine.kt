/*
 * Fetches a limited list of draft info and passes it, with the flag, to a continuation on the main
 * dispatcher. A missing draft service yields a null list, which is still passed on, so the
 * continuation must accept null.
 */
package app.ui

import com.ss.android.ugc.aweme.music.v2.assem.MusicDraftAssem
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun DraftItemsCoroutine(assem: MusicDraftAssem, params: DraftQueryParams, flag: Boolean): Unit {
    TraceSection.begin("MusicDraftAssem@abb.initData\$1\$1\$1\$itemsDeferred\$1")
    val iAVDraftService: IAVDraftService? = assem.draftService.value as IAVDraftService?
    val queryDraftsInfoWithLimited: List<*>? = iAVDraftService?.queryDraftsInfoWithLimited(params)
    withContext(Dispatchers.Main, { DraftItemsContinuation(queryDraftsInfoWithLimited, assem, flag) })
    TraceSection.end("MusicDraftAssem@abb.initData\$1\$1\$1\$itemsDeferred\$1")
}
