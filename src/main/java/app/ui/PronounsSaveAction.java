/*
 * Completion callback that, on completion, looks up the edit view and the edit store for its assem
 * and enables saving exactly when the store reports changes. Both lookups go through
 * ServiceLocator on every call, with a null third argument.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.ui.ProfileEditPronounsNavBarAssem;

public final class PronounsSaveAction implements CompletionCallback {
   public final ProfileEditPronounsNavBarAssem assem;

   public PronounsSaveAction(ProfileEditPronounsNavBarAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void onComplete() {
      ((PronounsEditView) ServiceLocator.get(this.assem, ReflectionFactoryHolder.createKClass(PronounsEditView.class), null)).setSaveEnabled(((PronounsEditStore) ServiceLocator.get(this.assem, ReflectionFactoryHolder.createKClass(PronounsEditStore.class), null)).hasChanges());
   }
}
