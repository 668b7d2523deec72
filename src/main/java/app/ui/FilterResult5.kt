/*
 * Holds the assets left after a filter stage together with an optional trace, which is null when
 * tracing was off. Equality and hashing use both fields, and a null trace hashes as 0.
 */
package app.ui

class FilterResult5 {

    /**
     * Result assets after filtering (filtered in).
     */
    val assets: List<AutoPickAsset>

    /**
     * Trace records for filtered out assets.
     */
    val trace: ClusterFilterTrace?

    constructor(assets: List<AutoPickAsset>, trace: ClusterFilterTrace?) {
        this.assets = assets
        this.trace = trace
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterResult5) return false
        if (assets != other.assets) return false
        if (trace != other.trace) return false
        return true
    }

    override fun hashCode(): Int {
        return assets.hashCode()  * 31 + (trace?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The printed name is "FilterResult", not the class name.
        return "FilterResult(assets=$assets, trace=$trace)"
    }
}
