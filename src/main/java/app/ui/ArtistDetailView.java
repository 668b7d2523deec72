/*
 * View contract over ArtistDetailState that can hide its panel and supply a title.
 */
package app.ui;

public interface ArtistDetailView extends MvpView<ArtistDetailState> {
   void hidePanel();

   @Override
   String getTitle();
}
