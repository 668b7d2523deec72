/*
 * Callbacks the highlights list uses to read item ids and cover views, and to report long presses,
 * moves, removals, and drops along with the id before the dropped item.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.story.highlights.widget.StoryHighlightsCoverView;

public interface HighlightsListener {

    StoryHighlightsCoverView getCoverView(RecyclerView.ViewHolder viewHolder);

    void onItemRemoved(int i);

    String getItemId(int i);

    void onMove(int fromPosition, int toPosition);

    void onItemLongPressed(int i);

    void onItemDropped(String itemId, String previousId);
}
