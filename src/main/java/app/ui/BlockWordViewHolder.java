/*
 * Holds the views of one blocked-word row, namely the word text and the delete and more icons,
 * each looked up by id in the row view. It also keeps the function to call with that row's
 * BlockWord.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.broadcast.api.blockword.model.BlockWord;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlockWordViewHolder extends RecyclerView.ViewHolder {
    public final Function1<BlockWord, Unit> callback;
    public final LiveIconView deleteIcon;
    public final LiveIconView moreIcon;
    public final View rootView;
    public final ScalableTextView wordText;

    public BlockWordViewHolder(View view, Function1<? super BlockWord, Unit> function1) {
        super(view);
        this.rootView = view;
        // The unchecked cast holds because a function that accepts any supertype of BlockWord also
        // accepts BlockWord.
        this.callback = (Function1<BlockWord, Unit>) function1;
        this.wordText = (ScalableTextView) view.findViewById(R.id.bss);
        this.deleteIcon = (LiveIconView) view.findViewById(R.id.bst);
        this.moreIcon = (LiveIconView) view.findViewById(R.id.bsy);
    }
}
