/*
 * Loads a story-streak resource file through a lazily created Forest instance and times each load.
 * loadGeckoResource2 builds a synchronous request for one file name, runs it, and keeps the
 * response only when it succeeded and points at a file. It records the elapsed time in
 * StreakTimingStats, in a field chosen by which file set the name belongs to.
 */
package app.ui

import com.bytedance.forest.Forest
import com.bytedance.forest.model.RequestParams
import java.io.File

object GeckoResourceLoader {

    /**
     * The Forest instance is created on first access and then reused by every load.
     */
    val forestLazy: LazyValue<Forest> = LazyFactory2.create { ForestFactory.create() }

    fun loadGeckoResource2(str: String): ResourceResponse2? {
        val start = System.currentTimeMillis()
        val instance: Forest = forestLazy.value
        val params = RequestParams()
        params.channel = "tiktok_social_friends_interaction_res"
        // The bundle path is the file name under story_streaks_post. For example, "a.json" gives
        // story_streaks_post/a.json when the separator is "/".
        params.bundle = StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.newBuilder()
                .append("story_streaks_post").append(File.separator).append(str)
        )
        params.waitGeckoUpdate = true
        params.resourceScene = ResourceType5.OTHER
        params.enableMemoryCache = true
        params.enableCDNCache = true
        params.enableRequestReuse = true
        // A null request leaves both results null, so the method returns null without executing
        // anything.
        val response = instance.createSyncRequest("", params)
        var result: ResourceResponse2? = null
        var r: ResourceResponse2? = null
        if (response != null) {
            r = response.execute()
            // A response that reports success but has a null or empty filePath is still rejected.
            if (r != null && r.success && r.filePath?.isNotEmpty() == true) {
                result = r
            }
        }
        val duration = System.currentTimeMillis() - start
        StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.newBuilder()
                .append("loadGeckoResource(): success:").append(r != null)
                .append(", filename: ").append(str)
                .append(", duration: ").append(duration)
        )
        // These checks are independent, so a name found in several sets writes several duration
        // fields.
        if (StreakFileSets.setA.contains(str)) {
            StreakTimingStats.firstDuration = duration
        }
        if (StreakFileSets.setB.contains(str)) {
            StreakTimingStats.secondDuration = duration
        }
        if (StreakFileSets.setC.contains(str)) {
            StreakTimingStats.thirdDuration = duration
        }
        if (str == "social_storystreak_fire.json") {
            StreakTimingStats.fireDuration = duration
        }
        return result
    }
}
