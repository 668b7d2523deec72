/*
 * RecyclerView holder storing a row's label and linear layout, both supplied by the caller rather
 * than looked up from the view.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaItemHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final LinearLayout layout;

    public MediaItemHolder(View view, LinearLayout linearLayout, TextView textView) {
        super(view);
        this.label = textView;
        this.layout = linearLayout;
    }
}
