/*
 * Adapter delegate for playbook editor step items: it inflates the row layout into a
 * PlaybookEditorViewHolder2 that holds the event listener, then binds each PlaybookEditorStepItem.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class PlaybookTagGroupDelegate extends EoyBaseAdapter {
    public final PlaybookEventListener listener;

    public PlaybookTagGroupDelegate(PlaybookEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PlaybookEditorViewHolder2(ViewUtils5.inflate(inflater, R.layout.h_a, parent, false), listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item, List payloads) {
        PlaybookEditorViewHolder2 holder = (PlaybookEditorViewHolder2) viewHolder;
        PlaybookEditorStepItem data = (PlaybookEditorStepItem) item;
        // With payloads, the holder rebinds using its current position; without them, the base
        // class's bindDefault performs the full bind.
        if (!payloads.isEmpty()) {
            // The layout position is the row's place in the last completed layout, and it can
            // differ from the adapter position while updates are still pending.
            int pos = holder.getLayoutPosition();
            holder.bindItem(data, pos);
        } else {
            bindDefault(holder, data);
        }
    }
}
