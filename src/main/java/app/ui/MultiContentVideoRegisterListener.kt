/*
 * Marker object that pairs a key with optional progress and player-state callbacks; equality,
 * hashing and text are all derived from these three fields.
 */
package app.ui

class MultiContentVideoRegisterListener(
    val key: String,
    val progress: Function1<PlayProgressInfo, Unit>?,
    val state: Function1<PlayerEvent3, Unit>?
): AbstractMarker() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiContentVideoRegisterListener) return false

        // Callbacks are compared with their own equals, so for callbacks that keep identity
        // equality only the same instance matches.
        if (this.key != other.key) return false
        if (this.progress != other.progress) return false
        if (this.state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        val initial = key.hashCode() * 31

        // Uses 0 for a null callback; for example, key hash 1, no progress and state hash 2 give
        // (31 + 0) * 31 + 2 = 963.
        return (initial + (progress?.hashCode() ?: 0)) * 31 + (state?.hashCode() ?: 0)
    }

    override fun toString(): String = StringBuilderUtils.build(
        StringBuilderUtils.newBuilder()
            .append("MultiContentVideoRegisterListener(key=")
            .append(key)
            .append(", progress=")
            .append(progress)
            .append(", state=")
            .append(state)
            .append(')')
    )
}
