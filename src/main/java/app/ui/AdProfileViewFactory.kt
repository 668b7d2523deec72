/*
 * Picks the profile presentation for an ad comment item and builds the matching holder.
 * resolveProfileType sorts an item into a CIP pop-up, a full-screen or a plain pop-up profile.
 * createHolder records the chosen type in currentType and creates that holder. accepts then
 * compares each new item's type against the recorded one.
 */
package app.ui

import android.widget.LinearLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

class AdProfileViewFactory : DefaultCommerceCommentHandler() {

    companion object {
        @JvmStatic
        fun resolveProfileType(data: CommentTypeProvider?): ProfileType {
            // Anything that is not an AdStubItem, including null, falls back to the plain pop-up.
            if (data !is AdStubItem) return ProfileType.POP_UP_PROFILE
            val item: Aweme? = data.aweme
            // CIP info takes priority over every full-screen check below, even on a full-screen
            // ad.
            if (item?.awemeRawAd?.cipInfo != null) {
                return ProfileType.CIP_POP_UP_PROFILE
            }
            // The computed flag is used only by shouldShowFullScreenAfterClick.
            val isRegisterCpt =
                EnterSourceProvider.currentSource == "click_app_full_screen_ad" || EnterSourceProvider.currentSource == "scroll_to_slide"
            // A full-screen ad that carries a live room does not return here and falls through to
            // the later checks.
            if (AdTypeChecker.isFullScreenAd(item?.awemeRawAd)) {
                val ad = item?.awemeRawAd
                // Full screen unless the ad carries a live room
                if (item == null || ad == null || ad.adLive == null) {
                    return ProfileType.FULL_SCREEN_PROFILE
                }
            }
            val adRaw = item?.awemeRawAd
            if (item != null && adRaw != null && AdTypeChecker.isFullScreenLandingAd(adRaw)) {
                return ProfileType.FULL_SCREEN_PROFILE
            }
            if (item != null && AdUtils2.isFullScreenBottomBarAd(item, false)) {
                return ProfileType.FULL_SCREEN_PROFILE
            }
            if (item != null && AdUtils2.shouldShowFullScreenAfterClick(item, isRegisterCpt)) {
                return ProfileType.FULL_SCREEN_PROFILE
            }
            if (item != null && AdUtils2.isHomepageAd(item, "homepage_ad", "button")) {
                return ProfileType.FULL_SCREEN_PROFILE
            }
            if (item != null && AdUtils2.isFullScreenNavigationAd(item)) {
                return ProfileType.FULL_SCREEN_PROFILE
            }
            if (item != null && AdUtils2.isFullScreenPdpAd(item)) {
                return ProfileType.FULL_SCREEN_PROFILE
            }
            if (item != null && AdUtils2.isFullPageAd(item)) {
                return ProfileType.FULL_SCREEN_PROFILE
            }
            return ProfileType.POP_UP_PROFILE
        }
    }

    /**
     * Type of the most recently built holder; it stays null until createHolder handles an
     * AdStubItem.
     */
    private var currentType: ProfileType? = null

    override fun accepts(data: AdStubItem?): Boolean {
        // Returns true before any holder exists, and afterwards only when the item resolves to a
        // type different from the recorded one.
        val type = currentType ?: return true
        return resolveProfileType(data) != type
    }

    override fun createHolder(data: CommentTypeProvider?): AdBaseInterface? {
        if (data is AdStubItem) {
            val type = resolveProfileType(data)
            // The type is recorded before building, so it stays updated even if the pop-up branch
            // returns null.
            currentType = type
            return when (type) {
                ProfileType.CIP_POP_UP_PROFILE -> {
                    FloatingNoticeAdPresenter()
                }

                ProfileType.POP_UP_PROFILE -> {
                    val stub = data.commentStub ?: return null
                    stub.setLayoutResource(R.layout.ecr)
                    // The cast requires the layout root to be a LinearLayout, otherwise a
                    // ClassCastException is thrown.
                    val inflate = stub.inflate() as LinearLayout
                    BottomBannerHolder(inflate)
                }

                ProfileType.FULL_SCREEN_PROFILE -> {
                    AdSessionHolder()
                }
            }
        }
        return null
    }
}
