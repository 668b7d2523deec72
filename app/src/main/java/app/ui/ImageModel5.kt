/*
 * Pairs an optional image with a node id, which also serves as its label. Equality and hashing
 * cover both fields, with a null image hashing as 0, so equal pairs act as one key.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class ImageModel5(
    val image: Image?,
    val nodeId: String
) : Labeled2() {
    override fun getLabel(): String = nodeId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageModel5) return false
        if (image != other.image) return false
        if (nodeId != other.nodeId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + nodeId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageModel(image=$image, nodeId=$nodeId)"
    }
}
