/*
 * Identifies a resource by its channel and bundle pair, with value equality so two instances
 * naming the same pair compare and hash alike.
 */
package app.ui

/**
 * 自定义亲密度资源业务channel&bundle
 */
class StreakGeckoResource(val channel: String, val bundle: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreakGeckoResource) return false

        if (channel != other.channel) return false
        if (bundle != other.bundle) return false

        return true
    }

    override fun hashCode(): Int {
        // Order matters in this combination, so swapping the channel and bundle values gives a
        // different hash.
        var result = channel.hashCode()
        result = 31 * result + bundle.hashCode()
        return result
    }

    override fun toString(): String {
        return "StreakGeckoResource(channel=$channel, bundle=$bundle)"
    }
}
