/*
 * Timing record for one data path. Equality and hashing use only the path, so the mutable timing
 * fields never change set or map membership.
 */
package app.ui

class CoHostDataTime(val path: String) {
    var duration: Long = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var pauseTime: Long = 0
    var dataSource = CacheSource.NETWORK_REAL

    /**
     * Two records with the same path are equal even when their durations or sources differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoHostDataTime) return false

        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun toString(): String {
        return "CoHostDataTime(path=$path)"
    }
}
