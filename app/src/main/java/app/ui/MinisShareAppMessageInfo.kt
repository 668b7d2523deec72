/*
 * Carries the details of an app message to share: template type, title, subtitle, preview image
 * URL, client key and query map. It gives them value semantics, so two instances are equal, hash
 * alike and print alike when all six fields match.
 */
package app.ui

class MinisShareAppMessageInfo(
    val templateType: Int?,
    val title: String?,
    val subtitle: String?,
    val previewImageUrl: String?,
    var clientKey: String?,
    val query: Map<String, Any>?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinisShareAppMessageInfo) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (previewImageUrl != other.previewImageUrl) return false
        if (clientKey != other.clientKey) return false
        if (query != other.query) return false
        if (templateType != other.templateType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (previewImageUrl?.hashCode() ?: 0)
        // clientKey is the only mutable field, and it feeds both equals and hashCode. Reassigning
        // it changes the hash of an instance already stored in a hash-based set or used as a map
        // key.
        result = 31 * result + (clientKey?.hashCode() ?: 0)
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + (templateType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MinisShareAppMessageInfo(title=$title, subtitle=$subtitle, previewImageUrl=$previewImageUrl, clientKey=$clientKey, query=$query, templateType=$templateType)"
    }

}
