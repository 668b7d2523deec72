/*
 * Immutable prefetch settings (a lifetime limit, a global off switch, an optional deny list and a
 * fallback flag) with value equality over all four fields.
 */
package app.ui

class PrefetchSettings2(
    val maxAliveDuration: Long, val disableGlobal: Boolean, val denyList: List<String>?,
    val fallBackToV1: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrefetchSettings2) return false

        if (this.disableGlobal != other.disableGlobal ||
            this.denyList != other.denyList ||
            this.fallBackToV1 != other.fallBackToV1
        ) return false
        return this.maxAliveDuration == other.maxAliveDuration
    }

    override fun hashCode(): Int {
        // The hash folds disableGlobal, denyList (0 when null) and fallBackToV1, multiplying by 31
        // at each step, then adds maxAliveDuration last, so it covers the same fields equals
        // checks.
        val fallBackToV1 = (ViewUtils5.hashBoolean(this.disableGlobal) * 31 +
                (if(this.denyList != null) this.denyList.hashCode() else 0)) * 31 +
                ViewUtils5.hashBoolean(
            this.fallBackToV1
        )
        return fallBackToV1 * 31 + ViewUtils5.hashLong(this.maxAliveDuration)
    }

    override fun toString(): String {
        return StringBuilderUtils.toStr(
            StringBuilderUtils.newBuilder().append("LynxPrefetchSettingConfig(disableGlobal=").append(
                this.disableGlobal
            ).append(", denyList=").append(this.denyList).append(", fallBackToV1=").append(
                this.fallBackToV1
            ).append(", maxAliveDuration=").append(this.maxAliveDuration).append(')')
        )
    }
}
