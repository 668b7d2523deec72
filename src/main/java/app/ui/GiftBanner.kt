/*
 * Shows the gift's banner in one of two ways. If bannerLynxUrl has text, it uses a lynx view;
 * otherwise it uses a native GiftPanelBannerView bound through BannerHelper3.bindPanelBanner. On
 * the lynx path it fills the URL template with sender, user, room and recipient details. It
 * reloads only when the URL or lynx extra differs from what the view already holds, and it
 * reinstalls a click-block check. canShow only requires info.giftBanner to be non-null.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import com.bytedance.android.livesdk.userservice.UserService

class GiftBanner(view: View, val context: Context, val viewModel: GiftPanelLeafViewModel?) : TopBanner {

    override val bannerType: BannerType9 = BannerType9.GIFT
    val bannerLazy: Lazy<BlastBannerView> = lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById<BlastBannerView>(2131168126)
    }
    /**
     * Native view used when the banner has no lynx URL. It is looked up lazily from the same root
     * view.
     */
    val fallbackView = lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById<GiftPanelBannerView>(2131168127)
    }

    override fun canShow(info: GiftPanelTopBannerInfo): Boolean {
        return info.giftBanner != null
    }

    override fun show(info: GiftPanelTopBannerInfo, callback: ResultCallbackB, bannerCallback: BannerCallback2): View? {
        val banner = info.giftBanner ?: return null
        val bannerUrl = banner.bannerLynxUrl

        val hasUrl = ViewUtils.hasText(bannerUrl)
        if (hasUrl) {
            val tab = info.currentTab
            // The early return applies only for tab value 16 when both the old and new items are
            // MatchItemRow. It skips the lynx-disabled check and the reload logic below.
            if (tab == 16) {
                val oldItem = info.compareItem
                val newItem = info.item
                val isBeauty = oldItem is MatchItemRow && newItem is MatchItemRow
                if (isBeauty) {
                    // Reselecting the same item keeps the banner that is already loaded
                    val sameItem = (newItem as MatchItemRow).isSameItemAs(oldItem as MatchItemRow)
                    if (sameItem) {
                        return getBannerView()
                    }
                }
            }

            val sender = CurrentUserProvider2.getCurrentUser()
            // The sender is CurrentUserProvider2's user, falling back to the room owner. When both
            // are null, senderId, sec and the formatted sender name get null input.
            val owner = sender ?: info.room?.getOwner()
            val service = UserService.getInstance()
            val currentUser = service.user().getCurrentUser()
            val bannerView = getBannerView()
            val template = bannerUrl
            val anchorId = viewModel?.anchorIdLiveData?.value
            val senderId = owner?.getId()
            val sec = owner?.getSecUid()
            val senderName = UserNameFormatter.format(owner)
            val userName = UserNameFormatter.format(currentUser)
            val room = info.room
            val roomId = room?.getId()
            val recipientType = CurrentUserProvider2.getRecipientCountType()
            val gift = info.gift
            val lockInfo = gift?.giftSubInfo
            // True only when the gift has sub info with mLockType 8. Any other lock type, or a
            // missing gift or sub info, gives false.
            val hasGiftSubInfo = lockInfo != null && lockInfo.mLockType == 8

            val taskUrl1 = BlastBannerView.buildTaskUrl(
                template,
                (anchorId ?: null),
                senderId,
                sec,
                senderName,
                userName,
                roomId,
                recipientType,
                hasGiftSubInfo
            )

            // Checked after the URL is built. A disabled panel returns null and the view's current
            // content is left untouched.
            val disabled = BannerHelper3.isLynxDisabled(info)
            if (disabled) {
                return null
            }

            val currentUrl = bannerView.showingUrl
            val currentExtra = bannerView.lynxExtra
            // urlEquals needs both showingUrl and lynxExtra to be non-null, so a view that has
            // never loaded always reloads. extraEquals uses Kotlin's nullable equals, so a null
            // extra on both sides compares equal.
            val urlMatch = currentUrl != null && currentExtra != null
            val urlEquals = urlMatch && currentUrl.equals(taskUrl1)
            val oldLynxExtra = banner.bannerLynxExtra
            val extraEquals = currentExtra.equals(oldLynxExtra)
            // Example: same URL but a changed bannerLynxExtra gives shouldLoad true and reloads.
            // Same URL and same extra skips load and keeps the current content.
            val shouldLoad = !urlEquals || !extraEquals

            if (shouldLoad) {
                val lynxExtra = banner.bannerLynxExtra
                var fragment: Fragment? = null
                val parent = info.parentLeaf
                if (parent != null) {
                    val holder = parent.fragmentHolder
                    if (holder != null) {
                        fragment = holder.getFragment()
                    }
                }
                // The result callback receives this banner and the banner data along with the
                // caller's callback.
                bannerView.load(taskUrl1, lynxExtra, fragment, GiftBannerLoadCallback(info), GiftBannerResultCallback(info, banner, this, callback))
            }

            val clickBlock = BannerClickBlockCheck(info)
            // Reinstalled on every show, even when loading was skipped.
            bannerView.setShouldBlockClick(clickBlock)
            return bannerView
        } else {
            val item = info.giftBanner
            if (item == null) {
                return null
            }
            val view = fallbackView.value
            // The native path does no lynx-disabled check, so it still shows when lynx rendering
            // is blocked.
            BannerHelper3.bindPanelBanner(view, context, item, info)
            return view
        }
    }

    override fun getBannerView(): BlastBannerView {
        return bannerLazy.value
    }

    override fun isAlwaysVisible(): Boolean {
        return false
    }

    override fun isBlockingPanel(): Boolean {
        return false
    }

    override fun onDetach() {
    }

    override fun refreshState() {
    }

    override fun release() {
    }
}
