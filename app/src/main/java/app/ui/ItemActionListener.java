package app.ui;

public interface ItemActionListener {
    void onItemClick(CameoListItem item, int pos);

    void onItemLongClick(CameoListItem item, int pos);

    /**
     * RetryClickListener calls this after it swaps the retry text for the loading dots.
     */
    void onRetry();
}
