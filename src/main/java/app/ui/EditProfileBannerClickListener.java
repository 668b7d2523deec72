/*
 * Click handler for a banner on the profile edit screen. It starts the social avatar flow with the
 * banner's context and the stored avatar status, hides the fragment's inline notice, saves a flag
 * that the notice was clicked and logs a click event.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment;

public final class EditProfileBannerClickListener extends BaseClickListener {
   public final MusProfileEditFragment fragment;
   public final View bannerView;
   public final SocialAvatarEntryStatus avatarStatus;

   public EditProfileBannerClickListener(MusProfileEditFragment fragment, View bannerView, SocialAvatarEntryStatus avatarStatus) {
      super();
      this.fragment = fragment;
      this.bannerView = bannerView;
      this.avatarStatus = avatarStatus;
   }

   @Override
   public final void onClick(View v) {
      this.fragment.getSocialAvatarService()
            .enterSocialAvatarFlow(new EnterSocialAvatarFlowParam(this.bannerView.getContext(), "click_edit_profile_top_banner", "sa_popup_banner_homepage_profile", null, null, 4, false, false, null, false, null, 4024), this.avatarStatus, null);
      View noticeView = this.fragment.inlineNoticeView;
      if (noticeView != null) {
         // 8 is View.GONE, so the notice also gives up its layout space.
         ViewVisibilityUtils.setVisibility(8, noticeView);
      }

      ProfileAvatarPopupHelper.getKeva().storeBoolean("edit_profile_inline_notice_has_clicked", true);
      SocialAvatarEventLogger.logAiSelfPopupBanner("click");
   }
}
