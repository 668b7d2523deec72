/*
 * Completion callback bound to one ProfileEditPronounsNavBarAssem; onComplete calls that assem's
 * submitPronoun, so submission happens only when the callback fires.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.ui.ProfileEditPronounsNavBarAssem;

public final class PronounsCancelAction implements CompletionCallback {
   public final ProfileEditPronounsNavBarAssem assem;

   public PronounsCancelAction(ProfileEditPronounsNavBarAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void onComplete() {
      this.assem.submitPronoun();
   }
}
