/*
 * Keeps references to an item's root view and to the TextView found by id inside it, so binding
 * code does not repeat the lookup.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SugTextHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView textView;

    public SugTextHolder(View view) {
        super(view);
        this.rootView = view;
        this.textView = view.findViewById(R.id.tf3);
    }
}
