/*
 * Adapter for section-title rows. It inflates the title layout through a wrapped inflater into a
 * CountdownTitleViewHolder and binds TemplateTitleInfo items to it. Binding casts both the holder
 * and the item, so any other types throw.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class CountdownTitleAdapter extends BaseAdapter {

    @Override
    public void onBind(RecyclerView.ViewHolder holder, Object item) {
        CountdownTitleViewHolder titleHolder = (CountdownTitleViewHolder) holder;
        TemplateTitleInfo titleInfo = (TemplateTitleInfo) item;
        // The position is read but not used, because title binding doesn't depend on it.
        titleHolder.getAdapterPosition();
        titleHolder.bindTitle(titleInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        LayoutInflater liveInflater = Logger25.wrap(inflater);
        // The view is not attached to the parent here; RecyclerView attaches it.
        View view = ViewUtils5.inflate(liveInflater, R.layout.h95, parent, false);
        return new CountdownTitleViewHolder(view);
    }
}
