/*
 * Callback that reports which list position was selected; OfferListAdapter keeps one as its
 * listener.
 */
package app.ui;

public interface OfferSelectListener {
    public void onSelect(int position);
}
