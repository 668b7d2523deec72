/*
 * Forwards an item click to the presenter's onItemSelected callback, boxing the int position as an
 * Integer. The callbacks are fetched from the presenter on each click.
 */
package app.ui;

public final class CutoutItemClickAdapter implements CutoutItemClickListener {
    public final CutoutToolBarScene presenter;

    public CutoutItemClickAdapter(CutoutToolBarScene cutoutToolBarScene) {
        this.presenter = cutoutToolBarScene;
    }

    @Override
    public final void onItemClick(CutoutToolBarItem cutoutToolBarItem, int i) {
        ((CutoutToolBarCallbacks) this.presenter.getCallbacks()).onItemSelected.invoke(cutoutToolBarItem, Integer.valueOf(i));
    }
}
