/*
 * Computes a component-priority result for one feed item, meant to run on a fork-join pool. A
 * non-empty priority list already stored in the item's fcpProtocol JSON takes a cached path: a
 * configurer is built, a cache action is dispatched through its policy, and the configurer is
 * attached to the item. Otherwise the store is built afresh. When persist is set, that store's
 * active config is written back to fcpProtocol, so a later run on the same item can take the
 * cached path.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.fcpProtocol
import com.ss.android.ugc.aweme.feed.model.fcpStoreSource
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData
import java.util.concurrent.RecursiveTask
import kotlin.jvm.internal.AwS606S0100000_10

class AwemeFcpTask(
    val aweme: Aweme,
    val persist: Boolean
) : RecursiveTask<AwemeFcpResult>() {

    override fun compute(): AwemeFcpResult {
        val protocol = aweme.fcpProtocol
        val data = GsonUtils2.fromJson(
            protocol ?: "{}",
            FeedComponentPriorityData::class.java
        )

        if (data != null) {
            val priorityConfig = ComponentPriorityConfig.tagToLabel
            if (!data.priorityList.isNullOrEmpty()) {
                data.flatten()
                val now = ElapsedTime()
                // The result's fourth field is read back from now.element after the dispatch, so
                // it stays -1 unless the object passed to config updates it.
                now.element = -1L
                val handler = FcpReduxConfigurer()
                handler.config(AwS606S0100000_10(now, 114))
                handler.policy?.dispatch(
                    CacheFcpActionData(aweme, data, "For You"),
                    "cache_action"
                )
                // Stored on the item so that the full-build path below can read this configurer's
                // policy state back through the cast.
                aweme.fcpStoreSource = handler
                val result = AwemeFcpResult(aweme.aid, 0L, 0L, now.element, 6)
                CacheLogger.log()
                return result
            }
        }

        val result = FcpFeedItemListHandler.buildStore(aweme)
        val configData = (aweme.fcpStoreSource as? FcpReduxConfigurer)
            ?.policy
            ?.currentState()
            ?.activeConfig

        if (persist) {
            // With no active config, an empty FeedComponentPriorityData is serialized, so this
            // branch never writes null to fcpProtocol.
            aweme.fcpProtocol = GsonUtils2.toJson(configData ?: FeedComponentPriorityData())
            CacheLogger.log()
        }

        return result
    }
}
