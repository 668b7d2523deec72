/*
 * Extends the option-selected callback with a dismiss callback for the same listener.
 */
package app.ui;

public interface ItemActionListener2 extends OnOptionSelectedListener {

    @Override
    void onOptionSelected(SharePanelItem item, int position);

    void onDismiss();
}
