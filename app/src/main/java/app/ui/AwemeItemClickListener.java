/*
 * Callback contract that receives the adapter position of a clicked item.
 */
package app.ui;

public interface AwemeItemClickListener {
    void onItemClick(int position);
}
