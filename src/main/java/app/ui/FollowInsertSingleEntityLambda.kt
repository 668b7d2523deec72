/*
 * After the given delay, inserts one following-read record through the service's DAO facade as a
 * one-element list, all inside trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.service.FollowReadService

class FollowInsertSingleEntityLambda(
    private val delayMillis: Long,
    private val service: FollowReadService,
    private val record: FollowingReadRecord
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceSection.begin("FollowReadService@b5d1.insertSingleEntity\$1")
        DelayHelper.delay(delayMillis)
        // Insert failures are caught and dropped here, so the end trace marker still runs.
        runCatching {
            service.daoFacade.insertFollowings(ListUtils9.arrayToList(arrayOf(record)))
        }
        TraceSection.end("FollowReadService@b5d1.insertSingleEntity\$1")
    }
}
