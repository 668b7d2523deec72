/*
 * Draws debugging overlays on the RecyclerView's item views. Each item gets its rank position in a
 * box at the top-right, and across its top a translucent band with two lines of text. The first
 * line holds the feed's incremental id and Aweme id, the second its universal rank and insert
 * type. Positions are made relative to the mix-feed list by subtracting the adapter's position
 * offset, then used to look the feed up in the adapter's mmItems.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.Iterator;
import java.util.List;

public final class DebugRankItemDecoration extends ItemSpacingDecoration5 {

    public final SearchMixFeedAdapter adapter;

    /**
     * White text 30 px tall, drawn over the darkened rectangles.
     */
    public final TextPaint textPaint;

    /**
     * Black at alpha 100 out of 255, so its rectangles dim the item beneath instead of covering
     * it.
     */
    public final TextPaint backgroundPaint;

    public DebugRankItemDecoration(final SearchMixFeedAdapter adapter) {
        this.adapter = adapter;
        textPaint = new TextPaint();
        textPaint.setTextSize(30f);
        textPaint.setColor(Color.WHITE);

        backgroundPaint = new TextPaint();
        backgroundPaint.setColor(Color.BLACK);
        backgroundPaint.setTextSize(30f);
        backgroundPaint.setAlpha(100);
    }

    @Override
    public final void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerState state) {
        Iterable<View> children = new ViewChildIterable(parent, 0);
        SearchMixFeedAdapter wrapperAdapter = adapter;
        Iterator<View> iterator = children.iterator();

        while (iterator.hasNext()) {
            View child = iterator.next();
            RecyclerView.ViewHolder holder = parent.findContainingViewHolder(child);
            // Child views with no containing view holder get no overlay.
            if (holder == null) continue;
            // Subtracting the position offset turns an adapter position into an index into
            // mmItems; binding position 5 with offset 2 gives index 3, the fourth feed.
            int position = holder.getBindingAdapterPosition() - wrapperAdapter.getPositionOffset();

            // Draw rank index
            c.drawRect(holder.itemView.getRight() - 100, holder.itemView.getTop(), holder.itemView.getRight(), holder.itemView.getTop() + 50, backgroundPaint);
            // The rank text starts 50 px left of the item's right edge with its baseline 30 px
            // below the top, inside the 100 by 50 px box drawn just before.
            c.drawText(String.valueOf(position), holder.itemView.getRight() - 50, holder.itemView.getTop() + 30, textPaint);

            // Draw id and type
            c.drawRect(holder.itemView.getLeft(), holder.itemView.getTop(), holder.itemView.getRight(), holder.itemView.getTop() + 100, backgroundPaint);
            // Without mmItems, or without a feed at that index, only the background rectangles and
            // the rank are drawn.
            List<SearchMixFeed> mixItems = wrapperAdapter.mmItems;
            if (mixItems != null) {
                SearchMixFeed data = ListUtils17.getOrNull(position, mixItems);
                if (data != null) {
                    StringBuilder idBuilder = StringBuilderUtils.newBuilder()
                            .append(data.retrieveIncrementalId())
                            .append(" - ");
                    Aweme aweme = data.getAweme();
                    // The first line reads as incremental id, a dash, then the Aweme's aid, or the
                    // text null when the feed has no Aweme.
                    String idString = StringBuilderUtils.build(idBuilder.append(aweme != null ? aweme.getAid() : null));
                    // The two text lines sit at baselines 30 and 60 px below the item's top, both
                    // inside the 100 px band.
                    c.drawText(idString, holder.itemView.getLeft(), holder.itemView.getTop() + 30, textPaint);

                    StringBuilder rankBuilder = StringBuilderUtils.newBuilder()
                            .append("uRank: ")
                            .append(data.universalRank)
                            .append(" - type:");
                    InsertType insertType = data.insertType;
                    String typeValue;
                    // A missing insert type or value prints as an empty type, giving for rank 3
                    // the line uRank: 3 - type: with nothing after it.
                    if (insertType == null || (typeValue = insertType.getValue()) == null) {
                        typeValue = "";
                    }
                    String rankString = StringBuilderUtils.build(rankBuilder.append(typeValue));
                    c.drawText(rankString, holder.itemView.getLeft(), holder.itemView.getTop() + 60, textPaint);
                }
            }
        }
    }
}
