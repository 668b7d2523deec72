/*
 * View contract over PronounsEditState for loading display, showing pronouns and toggling the save
 * action.
 */
package app.ui;

public interface PronounsEditView extends MvpView<PronounsEditState> {
   void dismissLoading();

   @Override
   String getTitle();

   void setSaveEnabled(boolean enabled);

   void showLoading();

   void showPronouns(String pronouns);
}
