/*
 * Holds a RecyclerView row that shows only a title. Its constructor finds the single title text
 * view once, using the same id that ShareChannelViewHolder uses for its title.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareTitleViewHolder extends RecyclerView.ViewHolder {
    public final TuxTextView titleView;

    public ShareTitleViewHolder(View view) {
        super(view);
        this.titleView = (TuxTextView) view.findViewById(R.id.znl);
    }

}
