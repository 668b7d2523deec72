/*
 * Adapter delegate for the add-tag title row: it inflates the title layout into a
 * PlaybookTitleViewHolder2 with the title listener, then binds a PlaybookEditorAddTagItem to it.
 */
package app.ui;

import app.listener.TitleClickListener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PlaybookTitleDelegate extends EoyBaseAdapter {
    public final PlaybookTitleListener listener;

    public PlaybookTitleDelegate(PlaybookTitleListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PlaybookTitleViewHolder2(ViewUtils5.inflate(inflater, R.layout.h9t, parent, false), listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item, List payloads) {
        PlaybookTitleViewHolder2 holder = (PlaybookTitleViewHolder2) viewHolder;
        PlaybookEditorAddTagItem data = (PlaybookEditorAddTagItem) item;
        // The payload path repeats the holder's bind inline: it sets the title text and attaches a
        // new TitleClickListener to the whole row.
        if (!payloads.isEmpty()) {
            int pos = holder.getLayoutPosition();
            holder.titleView.setText(data.title);
            ViewUtils5.bindClick(new TitleClickListener(holder, 302), holder.itemView);
        } else {
            bindDefault(holder, data);
        }
    }
}
