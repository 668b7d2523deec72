/*
 * Carries a file path as a LoadState63 result, with equality, hashing and text all derived from
 * that path alone, so instances with equal paths compare equal and share a hash.
 */
package app.ui

class FilePathResult(@JvmField val filePath: String) : LoadState63() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FilePathResult) {
            return false
        }
        val otherResult = other as FilePathResult
        if (this.filePath != otherResult.filePath) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.filePath.hashCode()
    }

    /**
     * Prints the path inside a Success label, e.g. path /a/b gives Success(filePath=/a/b).
     */
    override fun toString(): String {
        return StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder()
                .append("Success(filePath=")
                .append(this.filePath)
                .append(')')
        )
    }
}
