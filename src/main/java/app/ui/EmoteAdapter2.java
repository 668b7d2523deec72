/*
 * Adapter for EmoteModel cells in the subscriber emote grid. It hands the binder, touch listener,
 * page name and subscription check to each EmoteUploadViewHolder and forces every cell to a square
 * of the configured size.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class EmoteAdapter2 extends BaseEmoteAdapter<EmoteModel, EmoteUploadViewHolder> {
    public final int size;
    public final ItemBinder5<EmoteModel> binder;
    public final EmoteTouchListener touchListener;
    public final String pageName;
    /**
     * Kept as a function and passed to each holder without being evaluated, so nothing is read
     * when the adapter is built.
     */
    public final Function0<Boolean> isSubscribed;

    public EmoteAdapter2(int size, ItemBinder5<EmoteModel> binder, EmoteTouchListener touchListener, String pageName, Function0<Boolean> isSubscribed) {
        this.size = size;
        this.binder = binder;
        this.touchListener = touchListener;
        this.pageName = pageName;
        this.isSubscribed = isSubscribed;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder createHolder(@NonNull LayoutInflater layoutInflater,
            @NonNull ViewGroup viewGroup) {
        EmoteUploadViewHolder holder = new EmoteUploadViewHolder(
                ViewUtils5.inflate(layoutInflater, R.layout.gs6,
                        viewGroup, false), binder, touchListener, pageName, isSubscribed);
        // The inflated layout's params are overwritten, so each cell is always size by size pixels
        // whatever the layout declares. This step needs the params to be non-null.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.width = lp.height = size;
        ViewUtils5.setLayoutParams(holder.itemView, lp);
        return holder;
    }
}
