/*
 * Holds the cover, title and subtitle views of one highlight row, plus the item bound to it last.
 * The adapter sets item on each bind, and the id provider, show reporter and click code read it.
 * The subtitle colour is resolved once from a theme attribute when the holder is built.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class HighlightViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until the first bind, which is why its readers check for null.
     */
    public ESportsHighLightItemUiState item;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    public HighlightViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.y1x);
        this.title = (TextView) view.findViewById(R.id.y6e);
        TextView textView = (TextView) view.findViewById(R.id.y6b);
        Context context = textView.getContext();
        Context context2 = ThemeContextFactory.create(context, true);
        // The attribute is resolved against a themed copy of the view's context, not the raw
        // context.
        Integer resolve = ThemeAttrResolver2.resolve(R.attr.esh, context2);
        // If the attribute can't be resolved, the colour int is 0, which is fully transparent.
        textView.setTextColor(resolve != null ? resolve.intValue() : 0);
        this.subtitle = textView;
    }
}
