/*
 * Callback that receives the list position and the state of a tapped effect item.
 */
package app.ui;

public interface EffectClickListener5 {
    void onEffectClick(int position, EffectItemState2 item);
}
