/*
 * Callback that receives the EffectIconItem whose view was clicked.
 */
package app.ui;

public interface ItemClickListener16 {

    void onItemClick(EffectIconItem share);
}
