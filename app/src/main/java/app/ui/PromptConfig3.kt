/*
 * Holds a fixed set of three prompt keys and a lazily computed global limit of zero.
 */
package app.ui

/**
 * Prompt configuration.
 */
object PromptConfig3 {
    /**
     * Supported prompt keys.
     */
    val promptKeys: Set<String> = setOf(
        "vsa_bubble",
        "pro_guide_rewards",
        "feed_favorite_revisit_guide"
    )

    val globalLimit: Lazy<Int> = lazy { 0 }
}
