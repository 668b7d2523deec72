/*
 * Records per-filter statistics with overall totals; the derived counts come from the first and
 * last stage.
 */
package app.ui

/**
 * L1 及以上分层漏斗裁剪链路追踪结构
 */
public data class ClusterFilterTrace(
    val statistics: List<FilterStatistics>,
    val totalInputCount: Int,
    val totalOutputCount: Int
) {
    /**
     * Empty statistics give 0 for both derived counts.
     */
    public val inputCount: Int by lazy { statistics.firstOrNull()?.inputCount ?: 0 }
    public val outputCount: Int by lazy { statistics.lastOrNull()?.outputCount ?: 0 }

    public companion object {
        @JvmField
        public val EMPTY: ClusterFilterTrace = ClusterFilterTrace(emptyList(), 0, 0)
    }
}
