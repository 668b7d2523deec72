/*
 * Describes one frequency request by scene, prompt lifecycle, rule config and exit config, and
 * derives a string key for it. Equality and hashing use only those four values, so requests that
 * differ only in their dynamic key are equal and share a hash even though their key strings
 * differ.
 */
package app.ui

import java.util.Objects

class FrequencyRequest {
    constructor(
        scene: String,
        frequencyLifecycle: PromptConfig,
        frequencyRuleConfig: FrequencyRuleConfig,
        exitRuleConfig: ExitRuleConfig
    ) : this(scene, frequencyLifecycle, frequencyRuleConfig, exitRuleConfig, null)

    constructor(
        scene: String,
        frequencyLifecycle: PromptConfig,
        frequencyRuleConfig: FrequencyRuleConfig,
        exitRuleConfig: ExitRuleConfig,
        key: String?
    ) {
        this.scene = scene
        this.frequencyLifecycle = frequencyLifecycle
        this.frequencyRuleConfig = frequencyRuleConfig
        this.exitRuleConfig = exitRuleConfig
        dynamicKey = key
        // Without a dynamic key, the lazy default key is read here, after the four fields above
        // are set, and joins its parts with no separators. With a dynamic key, the key is the
        // dynamic key, an underscore and the lifecycle key, e.g. "abc" gives "abc_" followed by
        // that key.
        this.key = if (dynamicKey == null) {
            defaultKey.value
        } else {
            buildString {
                append(dynamicKey)
                append('_')
                append(frequencyLifecycle.buildKey())
            }
        }
    }

    val scene: String
    val frequencyLifecycle: PromptConfig
    val frequencyRuleConfig: FrequencyRuleConfig
    val exitRuleConfig: ExitRuleConfig
    val dynamicKey: String?
    val defaultKey = lazy {
        "$scene${frequencyLifecycle.buildKey()}${frequencyRuleConfig.dimension}${exitRuleConfig.exitRule}"
    }
    val key: String

    companion object {
        /**
         * Reference request with scene text "null", the default lifecycle, FrequencyDimension and
         * NoExitRule, and no dynamic key.
         */
        val DEFAULT_KEY = FrequencyRequest(
            scene = "null",
            frequencyLifecycle = PromptConfig.DEFAULT,
            frequencyRuleConfig = FrequencyDimension,
            exitRuleConfig = NoExitRule
        )
    }

    override fun hashCode(): Int {
        return Objects.hash(
            scene, frequencyLifecycle, frequencyRuleConfig, exitRuleConfig
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is FrequencyRequest && other.scene == scene && other.frequencyLifecycle == frequencyLifecycle && other.frequencyRuleConfig == frequencyRuleConfig && other.exitRuleConfig == exitRuleConfig
    }

    override fun toString(): String {
        return "FrequencyKey(scene=$scene, frequencyLifecycle=$frequencyLifecycle, frequencyRuleConfig=$frequencyRuleConfig, exitRuleConfig=$exitRuleConfig, dynamicKey=$dynamicKey)"
    }
}
