/*
 * Wraps one ExpressionItem as a list cell and decides how two cells compare, once for identity and
 * once for content, with no change payload.
 */
package app.ui

data class SocialAvatarCellItem(val avatar: ExpressionItem) :
    DiffItem {
    /**
     * Only the five URL fields are compared, so two cells whose expressionIndex or expressionName
     * differ still count as having the same content.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean =
        other is SocialAvatarCellItem
                && other.avatar.avatarUrl == avatar.avatarUrl
                && other.avatar.animationUrl == avatar.animationUrl
                && other.avatar.animationGifUrl == avatar.animationGifUrl
                && other.avatar.animationUserBucketUrl == avatar.animationUserBucketUrl
                && other.avatar.avatarUserBucketUrl == avatar.avatarUserBucketUrl

    /**
     * Identity uses data-class equality on the whole wrapped item, index and name included, so it
     * is stricter than the content check above.
     */
    override fun areItemTheSame(other: DiffItem): Boolean = other == this

    override fun getChangePayload(other: DiffItem): Any? = null

    override fun toString(): String = "SocialAvatarPreviewPowerItem(data=$avatar)"
}
