/*
 * Carries one avatar update's compiled, dynamic and static avatar strings with its style,
 * expression, id, count and first-avatar values, and computes its hash and text by hand.
 */
package app.ui

data class AvatarUpdateInfo(
    val compiledAvatar: String,
    val avatarId: Long,
    val styleSelection: Int,
    val isFirstAvatar: Boolean,
    val expressionIndex: Int,
    val avatarCount: Int,
    val dynamicAvatar: String,
    val staticAvatar: String
) {
    // Hash and string follow the field order below, not the constructor order.
    override fun hashCode(): Int {
        var result = compiledAvatar.hashCode()
        // Each step multiplies the running value by 31 and adds the next field's hash, wrapping
        // silently on Int overflow.
        result = result * 31 + dynamicAvatar.hashCode()
        result = result * 31 + staticAvatar.hashCode()
        result = result * 31 + styleSelection
        result = result * 31 + expressionIndex
        result = result * 31 + avatarId.hashCode()
        result = result * 31 + avatarCount
        // A Boolean hashes to 1231 when true and 1237 when false.
        result = result * 31 + isFirstAvatar.hashCode()
        return result
    }

    override fun toString(): String =
        "SocialAvatarUpdateAvatarInfo(compiledAvatar=$compiledAvatar, dynamicAvatar=$dynamicAvatar, " +
            "staticAvatar=$staticAvatar, styleSelection=$styleSelection, expressionIndex=$expressionIndex, " +
            "avatarId=$avatarId, avatarCount=$avatarCount, isFirstAvatar=$isFirstAvatar)"
}
