/*
 * State for one guide card: a loading flag, the effect to reuse, display texts, the cover, and
 * tracking fields that end up in analytics and camera-launch parameters.
 */
package app.ui

data class GuideCreateVideoWithEffectModel(
    val isLoading: Boolean = false,
    val needFallback: Boolean = false,
    val effectID: String? = null,
    val effectResoruceID: String? = null,
    val effectCategory: String? = null,
    val effectPostCount: String? = null,
    val searchTopicId: String? = "",
    val recoId: String? = "",
    val title: String? = "",
    val description: String? = "",
    val buttonText: String? = "",
    val primaryScene: String? = "",
    val scenes: List<String>? = null,
    val topicType: Int? = null,
    val activityName: String? = null,
    val coverUrl: String? = null,
    val businessInfo: String? = null,
    val searchExtra: String? = null,
    val debugInfoJson: String? = null,
    val logId: String? = null
)
