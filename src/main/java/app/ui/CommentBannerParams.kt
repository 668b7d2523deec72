package app.ui

// ---------------------------------------------------------------------------
// Parameters that configure a [CommentBanner].
// ---------------------------------------------------------------------------

data class CommentBannerParams(
    val bannerTitleRes: Int,
    val scene: CommentPushType,
    val type: String,
    val onShown: (() -> Unit)?,
    val onClick: (() -> Unit)?,
)
