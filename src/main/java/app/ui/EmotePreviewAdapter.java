/*
 * Adapter for the EmoteFooterItem row of the emote preview. It inflates R.layout.gp7 and builds an
 * EmotePreviewViewHolder that shares the adapter's event listener and page name, which the holder
 * uses to forward clicks and log shows.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class EmotePreviewAdapter extends BaseEmoteAdapter<EmoteFooterItem, EmotePreviewViewHolder> {
    public final EmoteEventListener listener;
    public final String pageName;

    public EmotePreviewAdapter(EmoteEventListener listener, String pageName) {
        this.listener = listener;
        this.pageName = pageName;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder createHolder(@NonNull LayoutInflater layoutInflater,
                                                        @NonNull ViewGroup viewGroup) {
        return new EmotePreviewViewHolder(ViewUtils5.inflate(layoutInflater, R.layout.gp7,
                viewGroup, false), listener, pageName);
    }
}
