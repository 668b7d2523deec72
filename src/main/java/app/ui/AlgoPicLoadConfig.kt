/*
 * Picture-load configuration keyed by a list of algorithm keys. The display count and the per-page
 * load count are both fixed at 35, and equality and hashing cover the keys and both counts.
 */
package app.ui

class AlgoPicLoadConfig(
    val algoKey: List<AlgoKey>,
) : PicLoadConfig {
    val picDisplayCount: Int = 35
    val picLoadPageCount: Int = 35
    override fun getCount(): Int {
        val self: Any = this
        // Reads count only when this object is a NormalPicLoadConfig. Otherwise it returns
        // picDisplayCount, which is 35.
        return when (self) {
            is NormalPicLoadConfig -> self.count
            else -> picDisplayCount
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlgoPicLoadConfig) return false
        if (algoKey != other.algoKey) return false
        if (picDisplayCount != other.picDisplayCount) return false
        return picLoadPageCount == other.picLoadPageCount
    }

    override fun hashCode(): Int {
        return (algoKey.hashCode() * 31 + picDisplayCount) * 31 + picLoadPageCount
    }

    override fun toString(): String {
        return "AlgoPicLoadConfig(algoKey=$algoKey, picDisplayCount=$picDisplayCount, picLoadPageCount=$picLoadPageCount)"
    }
}
