/*
 * Holds the per-channel compression record that the pipeline stages read and rewrite through
 * AccessEventReporter: when the channel was last accessed, whether its files are kept compressed,
 * the version they belong to, and which line delivered them.
 */
package app.ui

data class CompressRecord(
    var lastAccessTime: Long,
    var version: String = "0",
    var zstdMd5: String = "",
) {
    var compressState: Boolean = false
        get() {
            return field
        }
    var packageFrom: Int = 0
        get() {
            return field
        }
    val willDelete: Boolean = false
        get() {
            return field
        }

    /**
     * Overridden so that the body properties compressState, packageFrom and willDelete also count.
     * A data class's generated equals compares only the three constructor properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompressRecord) return false

        if (lastAccessTime != other.lastAccessTime) return false
        if (compressState != other.compressState) return false
        if (zstdMd5 != other.zstdMd5) return false
        if (version != other.version) return false
        if (packageFrom != other.packageFrom) return false
        if (willDelete != other.willDelete) return false
        return true
    }

    /**
     * Combines the same six fields as equals with the usual multiply-by-31 scheme, so equal
     * records also hash alike.
     */
    override fun hashCode(): Int {
        var result = lastAccessTime.hashCode()
        result = 31 * result + compressState.hashCode()
        result = 31 * result + zstdMd5.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + packageFrom
        result = 31 * result + willDelete.hashCode()
        return result
    }

    override fun toString(): String {
        return "lastAccessTime: $lastAccessTime, compressState: $compressState, zstdMd5: $zstdMd5, version: $version, packageFrom: $packageFrom, willDelete: $willDelete"
    }
}
