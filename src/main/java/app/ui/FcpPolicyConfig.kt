/*
 * Value holder for policy options, with field-by-field equality, a matching hash and a readable
 * text form; the defaults are no signal, SecondPriorityMarker behavior, async on and no callback.
 */
package app.ui

public class FcpPolicyConfig(
    public val signal: PolicySignal? = null,
    public val behavior: ChangeKind = SecondPriorityMarker,
    public val async: Boolean = true,
    public val callback: AnnotationListener? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FcpPolicyConfig) return false

        val that = other
        if (signal != that.signal) return false
        if (behavior != that.behavior) return false
        if (async != that.async) return false
        return callback == that.callback
    }

    override fun hashCode(): Int {
        var result = signal?.hashCode() ?: 0
        // Uses the usual multiply-by-31 fold over the four fields. A null signal or callback
        // contributes 0, so configs that are equal also hash equally.
        result = ((result * 31 + behavior.hashCode()) * 31 + HashUtils.hashBoolean(async)) * 31
        return result + (callback?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FcpPolicyConfig(signal=").append(signal).append(", behavior=").append(behavior).append(", async=").append(async).append(", callback=").append(callback).append(')'))
    }
}
