package app.ui

import com.ss.android.ugc.aweme.bean.MixRankSkylightItem
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse
import com.ss.android.ugc.aweme.feed.model.Aweme

object MixRankSkylightUtils {

    // User ids of the scene's items in biz group 2
    @JvmStatic
    fun getUserIds(response: MixRankSkylightResponse, scene: Long): List<String>? {
        // Items whose userId is null are dropped.
        return getSceneItems(response, scene)
            ?.filter { it.bizGroup?.toInt() == 2 }
            ?.mapNotNull { it.userId?.toString() }
    }

    // Story awemes of the scene's items in biz group 1
    @JvmStatic
    fun getAwemes(response: MixRankSkylightResponse, scene: Long): List<Aweme>? {
        // Items without a story aweme are dropped.
        return getSceneItems(response, scene)
            ?.filter { it.bizGroup?.toInt() == 1 }
            ?.mapNotNull { item ->
                item.bizData?.skylightStory?.aweme
            }
    }

    @JvmStatic
    fun isDemotion(response: MixRankSkylightResponse, scene: Long): Boolean {
        // A scene missing from the response, or without pageControl or isDemotion, counts as not
        // demoted.
        val sceneResponse = response.sceneResponses.find { it.scene == scene }
            ?: return false
        return sceneResponse.pageControl?.isDemotion ?: false
    }

    // Items of the scene, in the order of the scene's entity ids
    @JvmStatic
    fun getSceneItems(response: MixRankSkylightResponse, scene: Long): List<MixRankSkylightItem>? {
        // Returns null when the scene or its entity ids are missing. Ids with no matching item are
        // skipped, so the result can be shorter than the id list. Each id scans all items.
        val sceneResponse = response.sceneResponses.find { it.scene == scene } ?: return null
        val entityIds = sceneResponse.pageControl?.sceneEntityIds ?: return null
        return entityIds.mapNotNull { entityId ->
            response.skylightItems.find { it.entityId == entityId }
        }
    }
}
