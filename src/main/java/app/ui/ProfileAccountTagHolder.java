/*
 * Holds a single default account tag, built once in the static initializer with its flag false and
 * a fixed string.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.edit.ProfileLemon8AccountTag;

public final class ProfileAccountTagHolder {
   public static final ProfileLemon8AccountTag accountTagDefault;

   static {
      accountTagDefault = new ProfileLemon8AccountTag(false, "https://www.profile-link.example/bind/profile");
   }
}
