/*
 * Immutable settings for effect resource levels: an on/off flag, an allow list, two thresholds and
 * LRU cleanup options, all off, empty or zero by default.
 */
package app.ui

data class EffectResourceLevelData(
    val enabled: Boolean = false,
    val allowList: List<String> = emptyList(),
    val cleanupThreshold: Long = 0L,
    val retentionThreshold: Long = 0L,
    val enableLruClean: Boolean = false,
    val lruCacheTime: Long = 0L
) {
    /**
     * The text is labelled EffectResourceLevelConfig and shows enabled under the key isOpen.
     */
    override fun toString(): String =
        "EffectResourceLevelConfig(isOpen=$enabled, allowList=$allowList, cleanupThreshold=$cleanupThreshold, " +
            "retentionThreshold=$retentionThreshold, enableLruClean=$enableLruClean, lruCacheTime=$lruCacheTime)"
}
