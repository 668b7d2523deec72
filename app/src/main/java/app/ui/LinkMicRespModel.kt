/*
 * Carries a link-mic response as two optional byte arrays plus a string map. Equality, hashing and
 * text all compare array contents rather than array identity, so two responses decoded into
 * distinct arrays still compare equal when their bytes match.
 */
package app.ui

class LinkMicRespModel(
    val rspData: ByteArray?,
    val bizData: ByteArray?,
    val customData: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkMicRespModel) {
            return false
        }
        // Nullable contentEquals treats two nulls as equal, and a null against an array as
        // unequal.
        if (!rspData.contentEquals(other.rspData)) {
            return false
        }
        if (!bizData.contentEquals(other.bizData)) {
            return false
        }
        if (customData != other.customData) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null array hashes to 0; otherwise the hash is computed from the bytes.
        var res = rspData.contentHashCode()
        res = res * 31 + bizData.contentHashCode()
        res = res * 31 + customData.hashCode()
        return res
    }

    override fun toString(): String {
        return buildString {
            append("LinkMicRespModel(")
            append("rspData=${rspData.contentToString()}, ")
            append("bizData=${bizData.contentToString()}, ")
            append("customData=$customData")
            append(")")
        }
    }
}
