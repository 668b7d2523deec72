/*
 * Binds the banner row of the member privilege page. It makes the row visible, reports a banner
 * show and sets 16 dp side margins. It then copies the response's banner fields into a
 * SubFestBannerData, which SubBannerBinder renders into the avatar, title and text views with a
 * click reporter.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

/**
 * 会员身份权益页横幅
 */
class PrivilegeBannerViewHolder(view: View) : SubPrivilegeItemHolder(view) {
    val avatarView: RoundCornerView = view.findViewById(R.id.vs9)

    val titleView: ScalableTextView = view.findViewById(R.id.vsa)

    val bannerText: ScalableTextView = view.findViewById(R.id.vs6)

    override fun bind(item: PrivilegeItem) {
        // The item must be a SubBannerItem; any other PrivilegeItem makes this cast throw
        // ClassCastException.
        item as SubBannerItem
        bindItemOnce(item)
        itemView?.let { ViewCompatHelper.setVisibility(View.VISIBLE, it) }
        // The show is reported before banner data is checked, so a row with no banner still
        // reports, with an empty event code.
        SubscribeBannerReporter.reportBannerShow(
            subState = SubscribeStateUtils.getSubscribeState(item.data),
            itemId = item.itemId,
            eventCode = item.data.banner?.id?.toString() ?: "",
        )
        itemView.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = DisplayUtils.dpToPx(16F).toInt()
                rightMargin = DisplayUtils.dpToPx(16F).toInt()
                ViewCompatHelper.setLayoutParams(itemView, this)
            }
        }
        // With no banner the row stays visible and margined, but its views are left as they were.
        val bannerData = item.data.banner ?: return
        val festBannerData = SubFestBannerData(
            title = bannerData.title,
            avatar = bannerData.image,
            text = bannerData.text,
            activityName = bannerData.activityName,
            schemaUrl = bannerData.schemaUrl,
            titleColor = bannerData.textColor,
            bannerBackGround = bannerData.bannerBackground,
            id = bannerData.id,
            isHideNavigationBar = bannerData.hideNavigationBar,
        )
        SubBannerBinder.bindFestBanner(
            context = itemView.context,
            itemView = itemView,
            avatarView = avatarView,
            titleView = titleView,
            textView = bannerText,
            festBannerData = festBannerData,
            clickHandler = BannerClickReporter(item = item),
        )
    }
}
