/*
 * Holds the title and cover views of a highlight row. They are found once in the constructor, so
 * later binds reuse them without searching the view again.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.story.highlights.widget.StoryHighlightsCoverView;
import com.ss.android.ugc.tiktok.lite.R;

public final class HighlightViewHolder3 extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public final StoryHighlightsCoverView coverView;

    public HighlightViewHolder3(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.znl);
        this.coverView = view.findViewById(R.id.euh);
    }
}
