/*
 * Receives the adapter position and the view of a clicked row.
 */
package app.ui;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View view);
}
