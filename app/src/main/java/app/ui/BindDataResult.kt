/*
 * Holds the outcome of a data bind: a status code, an optional error and a map of timing values.
 * Equality and hashing cover all three fields, and EMPTY gives code 0 with no error and an empty
 * map.
 */
package app.ui

class BindDataResult(
    val code: Int,
    val error: Throwable?,
    val timingInfo: Map<String, Any?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindDataResult) return false

        if (this.code != other.code ||
            this.error != other.error ||
            this.timingInfo != other.timingInfo
        ) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash follows the same field order as equals, so equal results hash alike; a null
        // error adds 0 before the timing map is mixed in.
        val code = this.code * 31
        val error = if (this.error != null) this.error.hashCode() else 0
        return (code + error) * 31 + this.timingInfo.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.toStr(
            StringBuilderUtils.newBuilder().append("BindDataResult(code=").append(
                this.code
            ).append(", error=").append(this.error).append(", timingInfo=").append(
                this.timingInfo).append(')'
            )
        )
    }

    companion object {
        val EMPTY: BindDataResult = BindDataResult(0, null, MapUtilsKt.emptyMap())
    }
}
