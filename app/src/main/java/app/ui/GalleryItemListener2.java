/*
 * Callback contract for gallery item clicks, given the adapter position, clicked view and list,
 * plus a readiness signal.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface GalleryItemListener2 {
    void onItemClicked(int adapterPosition, View view, RecyclerView rv);

    void onGalleryReady();

}
