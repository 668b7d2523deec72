/*
 * Layout-change request with a max position, layout id, scene version and biz parameters, which
 * toMessage converts into a ChangeLayoutParam message. Equality and hashing also include invokeId.
 */
package app.ui

class LinkMicChangeLayoutParam(
    val maxPosition: Long,
    val layoutId: String,
    val sceneVersion: Long,
    val bizParams: LinkMicMultiLiveBizChangeLayoutParams
) {
    /**
     * This is set at construction rather than passed in, so every instance holds the same id.
     * toMessage forwards it as invoke_id, and it never distinguishes two instances in equals.
     */
    val invokeId: String = ""

    /**
     * Builds the message field by field. From bizParams, only displayId is copied, into a new
     * LinkMicMultiLiveBizChangeLayoutParams2.
     */
    fun toMessage(): ChangeLayoutParam {
        return ChangeLayoutParam(
            invoke_id = invokeId,
            max_position = maxPosition,
            layout_id = layoutId,
            scene_version = sceneVersion,
            biz_params = LinkMicMultiLiveBizChangeLayoutParams2(
                display_id = bizParams.displayId,
            )
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkMicChangeLayoutParam) {
            return false
        }
        if (invokeId != other.invokeId) {
            return false
        }
        if (maxPosition != other.maxPosition) {
            return false
        }
        if (layoutId != other.layoutId) {
            return false
        }
        if (sceneVersion != other.sceneVersion) {
            return false
        }
        if (bizParams != other.bizParams) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var res = invokeId.hashCode()
        res = res * 31 + maxPosition.hashCode()
        res = res * 31 + layoutId.hashCode()
        // Long.hashCode folds the high and low 32 bits, so for example a sceneVersion of 3 hashes
        // to 3.
        res = res * 31 + sceneVersion.hashCode()
        res = res * 31 + bizParams.hashCode()
        return res
    }

    override fun toString(): String {
        return buildString {
            append("LinkMicChangeLayoutParam(")
            append("invokeId=$invokeId, ")
            append("maxPosition=$maxPosition, ")
            append("layoutId=$layoutId, ")
            append("sceneVersion=$sceneVersion, ")
            append("bizParams=$bizParams")
            append(")")
        }
    }
}
