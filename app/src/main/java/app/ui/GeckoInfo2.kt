/*
 * Immutable channel, version, lazy flag and nullable access key.
 */
package app.ui

data class GeckoInfo2(
    val channel: String,
    val version: Long,
    val lazy: Boolean,
    val accessKey: String?
) {
    /**
     * Forwards reordered arguments to the primary constructor.
     */
    constructor(version: Long, channel: String, accessKey: String?, lazy: Boolean) : this(channel, version, lazy, accessKey)
}
