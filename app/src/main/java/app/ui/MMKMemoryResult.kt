/*
 * Holds a memory snapshot as two usage ratios plus an optional count, and compares and hashes it
 * by value over all three.
 */
package app.ui

class MMKMemoryResult(
    val usedDeviceMemoryRatio: Float,
    val usedJavaHeapRatio: Float,
    val blockGCCount: Int? = null
) {
    override fun hashCode(): Int {
        // Adds the two ratios as float bits, device ratio first, then the count, with 31 as the
        // multiplier; a null blockGCCount adds 0.
        return (usedDeviceMemoryRatio.toBits() * 31 + usedJavaHeapRatio.toBits()) * 31 + (blockGCCount?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MMKMemoryResult) return false
        // compareTo makes NaN ratios equal to each other and separates 0.0f from -0.0f, so equals
        // agrees with the bit-based hash.
        if (this.usedDeviceMemoryRatio.compareTo(other.usedDeviceMemoryRatio) != 0) return false
        if (this.usedJavaHeapRatio.compareTo(other.usedJavaHeapRatio) != 0) return false
        // A null blockGCCount matches only another null.
        if (this.blockGCCount != other.blockGCCount) return false
        return true
    }

    override fun toString(): String {
        return "MMKMemoryResult(usedDeviceMemoryRatio=${usedDeviceMemoryRatio}, usedJavaHeapRatio=${usedJavaHeapRatio}, blockGCCount=${blockGCCount})"
    }
}
