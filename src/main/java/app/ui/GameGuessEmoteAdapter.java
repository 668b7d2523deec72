/*
 * Adapter for EmoteModel cells of the game guess emote input. It builds EmoteViewHolder2 cells
 * from R.layout.gs6 with a fixed page name and an enabled flag, then resizes each cell to a square
 * of the given size.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class GameGuessEmoteAdapter extends BaseEmoteAdapter<EmoteModel, EmoteViewHolder2> {
    public final int size;
    public final ItemBinder5<EmoteModel> binder;
    public final EmoteTouchListener touchListener;
    public final String pageName;
    public final boolean isEnabled;

    /**
     * pageName is always the game guess page, and isEnabled is handed to every holder this adapter
     * creates.
     */
    public GameGuessEmoteAdapter(int size, ItemBinder5 binder,
                                 EmoteTouchListener touchListener, EmoteItemListener itemListener,
                                 boolean isEnabled) {
        this.size = size;
        this.binder = binder;
        this.touchListener = touchListener;
        this.pageName = "live_room_game_guess_emote_input_page";
        this.isEnabled = isEnabled;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder createHolder(@NonNull LayoutInflater layoutInflater,
                                                             @NonNull ViewGroup viewGroup) {
        EmoteViewHolder2 holder = new EmoteViewHolder2(
                ViewUtils5.inflate(layoutInflater, R.layout.gs6,
                        viewGroup, false), binder, touchListener, pageName, isEnabled);

        // Params width and height both become size, overriding the layout, so the cells are
        // square, and the params must be non-null.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.width = lp.height = size;
        ViewUtils5.setLayoutParams(holder.itemView, lp);
        return holder;
    }
}
