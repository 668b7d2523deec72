/*
 * Base for comment-header banners: subclasses pass only a CommentBannerParams, and this class
 * supplies the header tracking config, the data factory, the view holder and the show handler
 * built from it. The header extra sends aweme.aid as item_id and enterFrom as enter_from, with a
 * null enterFrom sent as an empty string.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme

abstract class CommentBanner(
    val context: Context,
    aweme: Aweme,
    enterFrom: String?,
    onAction: (() -> Unit)?,
    params: CommentBannerParams,
) : ComponentSpec3<CommentBannerData> {

    val params = params
    private val factory = CommentBannerDataFactory(this)

    private val header =
        InfoBarConfig2(
            location = "comment_header",
            type = params.type,
            extra = mapOfPairs(
                "item_id" to aweme.aid,
                "enter_from" to (enterFrom ?: ""),
            ),
        )

    override fun getHeader(): InfoBarConfig2 = header

    override fun getDataFactory(): ComponentDataProvider<CommentBannerData> = factory

    override fun getViewHolderClass(): Class<out Component4<CommentBannerData>> =
        CommentBannerViewHolder::class.java

    override fun createViewHolder(
        parent: ComponentSpec3<CommentBannerData>,
        data: MaskCard,
    ): Component4<CommentBannerData> {
        // Any MaskCard that is not a CommentBannerData throws ClassCastException at this cast.
        return CommentBannerViewHolder(context, data as CommentBannerData, parent)
    }

    // Orchestration fields shared by all subclasses
    private val actions = BannerActionHandler2(this, onAction)

    override fun getAction(): EventTracker5 = actions
}
