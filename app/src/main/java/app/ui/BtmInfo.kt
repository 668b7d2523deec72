package app.ui

/**
 * BTM tracking information: a BTM identifier with an optional index and suffix.
 */
class BtmInfo(
    /** The BTM identifier */
    val btm: String,
    /** Optional index for the BTM instance */
    val index: Int?,
) {
    /** Optional suffix for the BTM instance */
    val suffix: String? = null

    /**
     * suffix is always null because it is not a constructor parameter, so in practice instances
     * compare by btm and index.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BtmInfo) return false
        if (btm != other.btm) return false
        if (index != other.index) return false
        if (suffix != other.suffix) return false
        return true
    }

    /**
     * Uses the same three fields as equals, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = btm.hashCode()
        result = 31 * result + (index?.hashCode() ?: 0)
        result = 31 * result + (suffix?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BtmInfo(btm=$btm, index=$index, suffix=$suffix)"
    }
}
