/*
 * Callback that receives a clicked toolbar item together with its int position.
 */
package app.ui;

public interface CutoutItemClickListener {
    void onItemClick(CutoutToolBarItem cutoutToolBarItem, int i);
}
