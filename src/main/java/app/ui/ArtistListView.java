/*
 * View contract over ArtistListState for enabling, hiding content, refreshing and showing empty
 * state.
 */
package app.ui;

public interface ArtistListView extends MvpView<ArtistListState> {
   void setEnabled(boolean enabled);

   @Override
   String getTitle();

   void hideContent();

   void refresh();

   void showEmpty();
}
