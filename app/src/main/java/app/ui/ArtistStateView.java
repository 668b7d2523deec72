/*
 * View contract over NoOpState that can reset, show loading and supply a title.
 */
package app.ui;

public interface ArtistStateView extends MvpView<NoOpState> {
   void reset();

   @Override
   String getTitle();

   void showLoading();
}
