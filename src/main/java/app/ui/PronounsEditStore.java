/*
 * View contract over PronounsStoreState that reports pronouns and change status and accepts a
 * maximum length.
 */
package app.ui;

public interface PronounsEditStore extends MvpView<PronounsStoreState> {
   boolean hasChanges();

   String getPronouns();

   @Override
   String getTitle();

   void setMaxLength(int maxLength);
}
