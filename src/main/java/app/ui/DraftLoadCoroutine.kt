/*
 * Loads draft data in two steps within the caller's scope: the count query finishes before the
 * item query starts.
 */
package app.ui

import com.ss.android.ugc.aweme.music.v2.assem.MusicDraftAssem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

public suspend fun CoroutineScope.DraftLoadCoroutine(assem: MusicDraftAssem, params: DraftQueryParams, flag: Boolean): Unit {
    TraceSection.begin("MusicDraftAssem@abb.initData\$1\$1\$1")
    val countDeferred: Deferred<Unit> = async { DraftCountCoroutine(assem, params) }
    // Awaiting at once makes the two queries run one after the other, so async adds no concurrency
    // here.
    countDeferred.await()
    val itemsDeferred: Deferred<Unit> = async { DraftItemsCoroutine(assem, params, flag) }
    itemsDeferred.await()
    TraceSection.end("MusicDraftAssem@abb.initData\$1\$1\$1")
}
