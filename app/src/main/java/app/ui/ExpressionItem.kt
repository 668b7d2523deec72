/*
 * Holds one avatar expression's data: the static avatar URL, its animation URL, an optional GIF
 * URL and optional user-bucket copies of both images, plus an index and a display name.
 */
package app.ui

data class ExpressionItem(
    val avatarUrl: String,
    val animationUrl: String,
    val expressionIndex: Int,
    val animationGifUrl: String?,
    val avatarUserBucketUrl: String?,
    val animationUserBucketUrl: String?,
    val expressionName: String
) {
    /**
     * The text printed is labelled SocialAvatarPreviewItem rather than ExpressionItem, so log
     * lines show that label.
     */
    override fun toString(): String =
        "SocialAvatarPreviewItem(avatarUrl=$avatarUrl, animationUrl=$animationUrl, expressionIndex=$expressionIndex" +
                ", animationGifUrl=$animationGifUrl, avatarUserBucketUrl=$avatarUserBucketUrl" +
                ", animationUserBucketUrl=$animationUserBucketUrl, expressionName=$expressionName)"
}
