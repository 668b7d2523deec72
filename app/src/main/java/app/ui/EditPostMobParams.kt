/*
 * Holds four mutable values: group, author, entry point and an optional aweme type. Two instances
 * are equal only when all four match, and hashCode and toString are built from the same fields.
 */
package app.ui

class EditPostMobParams {
    var groupId: String = ""

    var authorId: String = ""

    var enterFrom: String = ""

    var awemeType: Int? = null

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EditPostMobParams -> false
            groupId != other.groupId -> false
            authorId != other.authorId -> false
            enterFrom != other.enterFrom -> false
            awemeType != other.awemeType -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var _hash = groupId.hashCode()
        _hash = _hash * 31 + authorId.hashCode()
        _hash = _hash * 31 + enterFrom.hashCode()
        // A null awemeType adds 0, the same as a type of 0, so only equals tells those two apart.
        _hash = _hash * 31 + (awemeType?.hashCode() ?: 0)
        return _hash
    }

    override fun toString(): String {
        return buildString {
            append("EditPostMobPara").append("(")
            append("groupId=").append(groupId).append(", ")
            append("authorId=").append(authorId).append(", ")
            append("enterFrom=").append(enterFrom).append(", ")
            append("awemeType=").append(awemeType)
            append(")")
        }
    }
}
