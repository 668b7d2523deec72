/*
 * Keeps duration and aspect ratio choices for each generation type and answers AigcDurationView
 * queries from them. It follows the selected type published by AIPlaygroundHeaderApi, copies it
 * into its own state, and clears every choice when the type goes back to NONE. Choices are stored
 * both in state, for the fragment, and in maps keyed by type, so switching between types keeps
 * each type's last pick. When nothing is stored, duration and aspect ratio fall back to defaults
 * or to the first uploaded image's reduced size.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.aiplayground.panel.component.AIPlaygroundGenerateApi
import com.ss.android.ugc.aweme.aigc.aiplayground.panel.component.AIPlaygroundHeaderApi
import com.ss.android.ugc.aweme.aigc.aiplayground.panel.component.AIPlaygroundPromptApi
import com.ss.android.ugc.aweme.aigc.aiplayground.panel.component.AIPlaygroundUploadApi
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import ui.slot.UISlotComponent

class AIPlaygroundHeaderComponent(
    val parentScene: SceneHost,
    override val diContainer: DiContainer
) : UISlotComponent<AigcDurationView, AIPlaygroundSettingsFragment, AIPlaygroundSettingsStates, AIPlaygroundSettingsActions>(parentScene),
    AigcDurationView, DiContainerOwner {

    // 其他组件的接口代理
    val aiPlaygroundHeaderApi: AIPlaygroundHeaderApi? by diContainer.injectOrNull(AIPlaygroundHeaderApi::class.java, null)
    private val aiPlaygroundPromptApi: AIPlaygroundPromptApi? by diContainer.injectOrNull(AIPlaygroundPromptApi::class.java, null)
    private val aiPlaygroundUploadApi: AIPlaygroundUploadApi? by diContainer.injectOrNull(AIPlaygroundUploadApi::class.java, null)
    private val aiPlaygroundGenerateApi: AIPlaygroundGenerateApi? by diContainer.injectOrNull(AIPlaygroundGenerateApi::class.java, null)

    /**
     * An absent key means no choice has been made for that type, and the getters below then use
     * their defaults.
     */
    private val durationIndexes = mutableMapOf<AIGenerationType, Int>()
    private val aspectRatioIndexes = mutableMapOf<AIGenerationType, Int>()

    private val statesSupplier: () -> AIPlaygroundSettingsStates = { AIPlaygroundSettingsStates() }
    private val actionsSupplier: () -> AIPlaygroundSettingsActions = { AIPlaygroundSettingsActions(this) }

    override fun getParamsSupplier(): () -> AIPlaygroundSettingsStates = statesSupplier

    override fun getStateSupplier(): () -> AIPlaygroundSettingsActions = actionsSupplier

    override fun onCreate() {
        super.onCreate()
        observeHeaderStates()
    }

    private fun observeHeaderStates() {
        aiPlaygroundHeaderApi?.selectedGenerationTypeLiveData?.observe(this) { type ->
            if (state.selectedGenerationType != type) {
                updateState { copy(selectedGenerationType = type) }
                if (type == AIGenerationType.NONE) resetState()
            }
        }

        aiPlaygroundPromptApi?.animationEventLiveData?.observe(this) { }
    }

    /**
     * Clears both maps and puts the state indices back to 0.
     */
    override fun resetState() {
        durationIndexes.clear()
        aspectRatioIndexes.clear()
        updateState { copy(selectedDurationIndex = 0, selectedAspectRatioIndex = 0) }
    }

    // --- Interface Implementation ---

    override val duration: Int
        get() {
            // For example, a stored index of 1 with a duration list entry of 10.0 gives 10000 ms;
            // an index outside the list gives 0.
            val index = durationIndexes[state.selectedGenerationType]
            if (index != null) {
                val seconds = AiGeneratorManager.getDurationList().getOrNull(index)
                return ((seconds ?: 0.0) * 1000).toInt()
            }
            // With no stored index, the default comes from AiDurationSettings when
            // isSeedance3Enabled is true, and is 5000 ms otherwise.
            if (AiModelVersionResolver.isSeedance3Enabled()) {
                return AiDurationSettings.defaultDuration.value.toInt()
            }
            return 5000
        }

    override val aspectRatio: String
        get() {
            val type = state.selectedGenerationType
            return when (type) {
                // Image types take the ratio from the first uploaded image: 1080x1920 reduces to
                // 9:16. No images gives an empty string, and a missing or non-positive size gives
                // 9:16.
                AIGenerationType.IMAGE_TO_VIDEO, AIGenerationType.AI_TRANSITION -> {
                    val images = aiPlaygroundUploadApi?.uploadImages
                    if (images.isNullOrEmpty()) return ""
                    val width = images.getOrNull(0)?.width ?: -1
                    val height = images.getOrNull(0)?.height ?: -1
                    val ratio = reducedRatio(width, height) ?: return "9:16"
                    "${ratio.first}:${ratio.second}"
                }
                // Text-to-video uses its stored list index and falls back to 9:16 when no index is
                // set or the index is out of range.
                AIGenerationType.TEXT_TO_VIDEO -> {
                    val index = aspectRatioIndexes[type]
                    val text = index?.let { AiGeneratorManager.getAspectRatioList().getOrNull(it) }
                    text ?: "9:16"
                }
                else -> ""
            }
        }

    /**
     * Applies only to TEXT_TO_VIDEO. The duration is turned into seconds to match the list
     * entries, so 5000 ms looks up 5.0. An aspect ratio that is not in the list falls back to
     * index 0.
     */
    override fun updateDurationAndRatio(durationMs: Int, aspectRatio: String) {
        if (state.selectedGenerationType == AIGenerationType.TEXT_TO_VIDEO) {
            val durationIndex = AiGeneratorManager.getDurationList().indexOf(durationMs.toDouble() / 1000)
            var ratioIndex = 0
            if (AiGeneratorManager.getAspectRatioList().contains(aspectRatio)) {
                ratioIndex = AiGeneratorManager.getAspectRatioList().indexOf(aspectRatio)
            }
            setAspectRatioIndex(ratioIndex)
            setDurationIndex(durationIndex)
        }
    }

    /**
     * Sets the state index and records it under the current type, so the duration getter and later
     * returns to this type see it.
     */
    fun setDurationIndex(index: Int) {
        updateState { copy(selectedDurationIndex = index) }
        durationIndexes[state.selectedGenerationType] = index
    }

    /**
     * Mirrors setDurationIndex for the aspect ratio, which the aspectRatio getter reads for
     * TEXT_TO_VIDEO.
     */
    fun setAspectRatioIndex(index: Int) {
        updateState { copy(selectedAspectRatioIndex = index) }
        aspectRatioIndexes[state.selectedGenerationType] = index
    }

    fun updateStyleName(styleName: String) {
        aiPlaygroundGenerateApi?.setStyleName(styleName)
    }

    /**
     * Euclid's method: gcd(1080, 1920) steps through (840, 1080), (240, 840), (120, 240) and (0,
     * 120), and returns 120.
     */
    private fun gcd(a: Int, b: Int): Int = if (a == 0) b else gcd(b % a, a)

    private fun reducedRatio(width: Int, height: Int): Pair<Int, Int>? {
        // Non-positive sides return null, which also keeps gcd from returning 0 and causing a
        // division by zero.
        if (width <= 0 || height <= 0) return null
        val g = gcd(width, height)
        return Pair(width / g, height / g)
    }
}
