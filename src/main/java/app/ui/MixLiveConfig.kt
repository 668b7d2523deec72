/*
 * Pairs an event type with a provider. Equality and hashing use both fields, and the provider is
 * compared through its own equals.
 */
package app.ui

class MixLiveConfig(
    val eventType: String,
    businessLogicProvider: MixLiveEnterProvider
) {
    /**
     * Stored under the wider LiveEnterProvider type, so callers see only that interface even
     * though construction requires a MixLiveEnterProvider.
     */
    val businessLogicProvider: LiveEnterProvider = businessLogicProvider

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MixLiveConfig) return false
        val ai = other
        if (this.eventType != ai.eventType) {
            return false
        }
        return this.businessLogicProvider == ai.businessLogicProvider
    }

    override fun hashCode(): Int {
        var result = this.eventType.hashCode()
        return (result * 31) + this.businessLogicProvider.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("MixLiveConfig(eventType=")
                .append(this.eventType).append(", businessLogicProvider=")
                .append(this.businessLogicProvider).append(')')
        )
    }
}
