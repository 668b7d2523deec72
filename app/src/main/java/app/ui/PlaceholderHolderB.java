/*
 * RecyclerView view holder that just passes its item view to the superclass.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderHolderB extends RecyclerView.ViewHolder {
    public PlaceholderHolderB(View v) {
        super(v);
    }
}
