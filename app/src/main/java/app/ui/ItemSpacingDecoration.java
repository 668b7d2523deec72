package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView's item decoration, androidx's RecyclerView.ItemDecoration, under the name the files give it. */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
}
