/*
 * View holder for one hashtag row in HashtagListAdapter. It looks up the name, index and count
 * title views once at construction so binding does not search the layout again. It keeps the
 * adapter so the row's click listener can reach the adapter's card.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class HashtagViewHolder extends RecyclerView.ViewHolder {
    public final HashtagListAdapter adapter;
    public final TitleTextView hashtagText;
    public final TitleTextView indexText;
    public final TitleTextView countText;

    public HashtagViewHolder(HashtagListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.hashtagText = (TitleTextView)view.findViewById(R.id.yxe);
        this.indexText = (TitleTextView)view.findViewById(R.id.zcf);
        this.countText = (TitleTextView)view.findViewById(R.id.za3);
    }
}
