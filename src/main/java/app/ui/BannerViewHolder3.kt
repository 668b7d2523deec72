/*
 * Binds a subscription banner row. The item is cast to PgcSubBannerItem, the row is made visible,
 * an impression is reported with the subscribe state, banner source and banner id, and 16dp side
 * margins are set. When the page info carries a banner, its fields are copied into a
 * SubFestBannerData and passed to SubBannerBinder together with the avatar and two text views
 * found once in init.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.subscribe.model.BannerBackground
import com.ss.android.ugc.tiktok.lite.R

class BannerViewHolder3(view: View): PrivilegeBaseViewHolder(view) {
    var avatarView: AvatarView9? = null
    var titleView: TitleTextView? = null
    var contentView: TitleTextView? = null

    init {
         avatarView = view.findViewById(R.id.vs9)
         titleView = view.findViewById(R.id.vsa)
         contentView = view.findViewById(R.id.vs6)
    }

    override fun bind(item: BaseItemModel) {
        // Any other model type fails here with a ClassCastException.
        val bannerItem = item as PgcSubBannerItem
        bindItemOnce(bannerItem)
        this.itemView?.let { ViewHelper.setViewVisibility(0, it) }
        // A missing banner or a missing id is reported as an empty string.
        SubscribeBannerReporter.reportBanner(
            DrawableUtils3.subscribeStateOf(bannerItem.pageInfo), bannerItem.bannerSource, bannerItem.pageInfo.banner?.id?.toString() ?: ""
        )
        val itemLayoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        itemLayoutParams.leftMargin = ResourceUtils4.dp2Px(16f).toInt()
        itemLayoutParams.rightMargin = ResourceUtils4.dp2Px(16f).toInt()
        ViewHelper.applyLayoutParams(itemView, itemLayoutParams)
        // Without a banner, only visibility, reporting and margins are applied.
        bannerItem.pageInfo.banner?.let { banner ->
            SubBannerBinder.bindFestBanner(itemView?.getContext(), itemView, avatarView, titleView, contentView, SubFestBannerData(
                banner.title,
                banner.image,
                banner.text,
                banner.activityName,
                banner.schemaUrl,
                banner.textColor,
                banner.bannerBackground?.let { background ->
                    BannerBackground().apply {
                        // The background is rebuilt field by field and stays null when the banner
                        // has none.
                        leftBackgroundColor = background.leftBackgroundColor
                        rightBackgroundColor = background.rightBackgroundColor
                        backgroundImage = background.backgroundImage
                    }
                },
                banner.id,
                banner.hideNavigationBar
            ), PrivilegeBannerTrackAction(bannerItem)
            )
        }
    }
}
