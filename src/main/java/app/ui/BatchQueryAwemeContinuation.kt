/*
 * Fetches details and statuses for a batch of ids in one request and writes each result into
 * AwemeFetchManager's cache. Every uncached id is first put into the loading state. The response
 * is then split into two maps, one of awemes and one of statuses, each keyed by id. Ids with no
 * status are marked failed, and ids with a status update the cache. Any exception marks every
 * still-uncached id failed.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.common.model.AwemeDetailList
import com.ss.android.ugc.aweme.im.common.model.AwemeStatusBean
import com.ss.android.ugc.aweme.im.saas.host.api.feature.upvote.UpvoteFeature
import com.ss.android.ugc.aweme.im.service.impl.AwemeFetchManager
import kotlin.Pair

suspend fun batchQueryAweme(onses: List<String>) {
    TraceSection.begin("AwemeFetchManager@5bcc.batchQueryAweme\$2")
    val fetchManager = AwemeFetchManager.INSTANCE
    // Mark every id without a cached result as loading.
    for (it in onses) {
        if (!fetchManager.isCached(it)) {
            val atomicReference = AwemeFetchManager.cacheStates
            val obj = atomicReference.get(it)
            // With no holder for the id, a new holder starts in the loading state. Otherwise the
            // existing holder is reused, so anything already watching it sees the change.
            if (obj == null) {
                atomicReference.put(it, ValueHolders.create(LoadingCacheState))
            } else {
                obj.setValue(LoadingCacheState)
            }
        }
    }
    try {
        val list = onses
        // The request sends the whole list as one string, so ids a and b go as "[a, b]".
        val it = list.toString()
        val chat: AwemeDetailList? = ImApiHolder.queryAwemeDetails(it, "chat")
        // A null response or a null list gives an empty map. Awemes with a null aid are dropped.
        val map = if (chat != null && chat.awemeList != null) {
            val list2 = chat!!.awemeList
            val arrayList = ArrayList<Pair<String, Aweme>>()
            for (aweme in list2) {
                val aid = aweme.getAid()
                val pair = if (aid != null) Pair(aid, aweme) else null
                if (pair != null) {
                    arrayList.add(pair)
                }
            }
            MapUtils5.toMap(arrayList) ?: MapUtils5.emptyMap()
        } else MapUtils5.emptyMap()
        // Null beans and beans with a null aweme id are skipped.
        val map2 = if (chat != null && chat.awemeStatus != null) {
            val list3 = chat!!.awemeStatus
            val arrayList2 = ArrayList<Pair<String, AwemeStatusBean>>()
            for (bean in list3) {
                if (bean != null) {
                    val awemeId = bean.getAwemeId()
                    val pair2 = if (awemeId != null) Pair(awemeId, bean) else null
                    if (pair2 != null) {
                        arrayList2.add(pair2)
                    }
                }
            }
            MapUtils5.toMap(arrayList2) ?: MapUtils5.emptyMap()
        } else MapUtils5.emptyMap()
        val fd = UpvoteFeature.defaultUpvoteFeature
        // Each flag is false when no feature is returned. updateCache receives true if either flag
        // is set.
        val z = fd.getFeature()?.isEnabled() ?: false
        val z2 = fd.getFeature()?.isOptionEnabled() ?: false
        val list4 = ArrayList<Aweme?>()
        for (aid in list) {
            val value = map2.get(aid)
            // The status alone decides success: an id with a detail but no status is still marked
            // failed.
            if (value == null) {
                val sb = StringBuilderUtils.newStringBuilder().append("aweme id: ").append(aid).append(" not returned")
                StringBuilderUtils.release(sb)
                AwemeFetchManager.markFetchFailed(aid)
            } else {
                val valueToPut = map.get(aid)
                // With a status but no detail, the cache is still updated, with a null detail.
                if (valueToPut == null) {
                    val sb2 = StringBuilderUtils.newStringBuilder().append("aweme id: ").append(aid).append(" is Normal but detail not returned")
                    StringBuilderUtils.release(sb2)
                } else if (z && !list4.contains(valueToPut)) {
                    list4.add(valueToPut)
                }
                AwemeFetchManager.INSTANCE.updateCache(aid, value, valueToPut, z || z2)
            }
        }
    } catch (e: Exception) {
        // Ids that were already cached keep their value. Ids still in the loading state become
        // failed.
        for (it in onses) {
            if (!AwemeFetchManager.INSTANCE.isCached(it)) {
                AwemeFetchManager.markFetchFailed(it)
            }
        }
    }
    TraceSection.end("AwemeFetchManager@5bcc.batchQueryAweme\$2")
}
