/*
 * MvpView over MusicCellState2 that must also report a name.
 */
package app.ui;

public interface GiftPageProvider extends MvpView<MusicCellState2> {
    @Override
    String getName();
}
