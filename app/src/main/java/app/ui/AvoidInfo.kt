/*
 * Holds one avoidance entry: a name, an optional sub payload, an optional standard name and the
 * hide, discard and immediate flags.
 */
package app.ui

data class AvoidInfo(
    val name: String,
    val sub: Any?,
    val standardName: String?,
    val hide: Boolean,
    val discard: Boolean,
    val immediate: Boolean
) {
    // 便捷构造：sub 为 null，immediate 为 false
    constructor(name: String, standardName: String?, hide: Boolean, discard: Boolean = false):
            this(
        name = name,
        sub = null,
        standardName = standardName,
        hide = hide,
        discard = discard,
        immediate = false
    )
}
