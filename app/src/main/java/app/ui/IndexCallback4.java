package app.ui;

/** Index-event callback: receives an integer index. */
public interface IndexCallback4 {
    /**
     * This interface sets no range on the index; implementations must accept any int.
     */
    void onIndex(int index);
}
