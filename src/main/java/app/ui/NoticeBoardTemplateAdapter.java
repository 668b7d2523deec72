/*
 * Binds template entries to list rows. It inflates the row layout into a NoticeboardViewHolder,
 * handing every holder the same context, listener, preview type and selection set. On bind it
 * passes the item, cast to TemplateContentInfo, together with the holder's adapter position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashSet;

public final class NoticeBoardTemplateAdapter extends ItemBinder {

    public final Context context;
    public final MultiGuestPlayListener listener;
    public final PreviewType previewType;
    /**
     * The same set reference is passed to each holder created below.
     */
    public final HashSet<Long> selectedIds;

    public NoticeBoardTemplateAdapter(
            Context context,
            MultiGuestPlayListener listener,
            PreviewType previewType,
            HashSet<Long> selectedIds
    ) {
        this.context = context;
        this.listener = listener;
        this.previewType = previewType;
        this.selectedIds = selectedIds;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new NoticeboardViewHolder(
                ViewUtils.inflate(
                        InflaterWrapper.wrapInflater(layoutInflater),
                        R.layout.h93,
                        parent,
                        false
                ),
                context,
                listener,
                previewType,
                selectedIds
        );
    }

    /**
     * Item data must be a TemplateContentInfo and the holder one created above; any other type
     * fails the casts.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object itemData) {
        NoticeboardViewHolder viewHolder = (NoticeboardViewHolder) holder;
        viewHolder.bindTemplate((TemplateContentInfo) itemData, viewHolder.getAdapterPosition());
    }
}
