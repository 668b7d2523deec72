/*
 * On each aweme change, updates profile user info for the activity's profile target and, for a
 * non-null aweme, also pushes it to the MS adaption service.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService;
import com.ss.android.ugc.aweme.homepage.msadapt.DoubleFragmentMainActivity;
import com.ss.android.ugc.aweme.profile.IProfileService;

public final class ProfileInfoUpdater implements AwemeChangeListener2 {
   public final DoubleFragmentMainActivity activity;

   public ProfileInfoUpdater(DoubleFragmentMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAwemeChanged(Aweme aweme) {
      // The profile update runs even for a null aweme, which is passed through as is.
      ServiceManager.get().getService(IProfileService.class).updateUserInfo(this.activity.getProfileUpdateTarget(true), aweme);
      if (aweme != null) {
         ServiceManager.get().getService(IMSAdaptionService.class).updateAweme(aweme);
      }

   }
}
