/*
 * Requests experiment results for users whose experiments are not cached and stores each returned
 * result through QueryExpManager; empty inputs or a fully cached set return before any request.
 */
package app.ui

import com.bytedance.ies.im.core.bridge.init.queryexp.QueryExpApi
import com.bytedance.ies.im.core.bridge.init.queryexp.QueryExpManager
import com.bytedance.ies.im.core.bridge.init.queryexp.model.QueryExpReqBody

suspend fun pullExpForPartialUsers(secUids: List<String>, userIds: List<String>, scene: Int) {
    TraceSection.beginSection("QueryExpManager@84cc.pullExpForPartialUsers\$1")
    if (secUids.isEmpty() || userIds.isEmpty()) {
        TraceSection.endSection("QueryExpManager@84cc.pullExpForPartialUsers\$1")
        return
    }
    // only users whose experiments are not known yet
    val pending = userIds.filter { !QueryExpManager.isExpCached(it) }
    if (pending.isEmpty()) {
        TraceSection.endSection("QueryExpManager@84cc.pullExpForPartialUsers\$1")
        return
    }
    // Ids that fail to parse as a Long are dropped, so uidList may be shorter than pending or even
    // empty, while secUids is sent as given.
    val uidList = pending.mapNotNull(IdConverter::parseLongOrNull)
    val resp = QueryExpApi.queryExperiment(QueryExpReqBody(2, uidList, secUids, scene))
    resp.allUserExpResult?.forEach { result ->
        QueryExpManager.applyUserExpResult(result, 2)
    }
    TraceSection.endSection("QueryExpManager@84cc.pullExpForPartialUsers\$1")
}
