/*
 * Callback that receives the index of a clicked perk entry.
 */
package app.ui;

public interface OnPerkIndexClickListener {
    public void onPerkIndexClick(int index);
}
