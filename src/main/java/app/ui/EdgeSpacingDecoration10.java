/*
 * Sets horizontal offsets for items in several horizontal thumbnail strips, with kind choosing the
 * strip. The two slots hold the list (or a Context) and the object whose item count marks the last
 * position. Each kind first skips views with no adapter position, then gives the first, last and
 * middle items different gaps. Kinds 0 and 2 give the last item a gap of half the screen width
 * less one thumbnail, enough for it to reach the middle of a screen-wide strip; kind 1 swaps its
 * edge gaps in right-to-left layouts. Other kinds defer to ItemSpacingDecoration5.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule;

public class EdgeSpacingDecoration10 extends ItemSpacingDecoration5 {

    /**
     * Kinds 0, 2, 3 and 4 cast this to RecyclerView to get its Context; kind 1 casts it straight
     * to Context.
     */
    public Object recyclerView;
    /**
     * Source of the item count that marks the last position: CollageEditFragment, CoverSelectView,
     * ImageAlbumFragment, ListConfig2 or DescIdeasModule for kinds 0 to 4.
     */
    public Object adapterHolder;
    public final int kind;

    @Override
        public final void getItemOffsets(Rect rect, View child, RecyclerView parent, RecyclerState recyclerState) {
        switch (kind) {
            case 0: {
                int childAdapterPosition = parent.getChildAdapterPosition(child);
                // A view without an adapter position (NO_POSITION, -1) keeps a zero rect.
                if (childAdapterPosition == -1) {
                    return;
                }
                // Example: a 1080 px screen and a thumbSize of 200 px give (1080 - 200) / 2 = 440
                // px.
                int centerOffset = (ScreenUtils3.getScreenWidth(((RecyclerView) this.recyclerView).getContext()) - ThumbnailEditAdapter.thumbSize) / 2;
                int spacing = DimensionUtils2.toPx(DpConverter2.dp(3));
                // The first item gets no offset.
                if (childAdapterPosition != 0) {
                    // Middle items pass spacing as both padding values; the last item passes
                    // centerOffset as its second value instead.
                    if (childAdapterPosition != ((CollageEditFragment) this.adapterHolder).getCollageAdapter().getItemCount() - 1) {
                        ViewLayoutUtils4.setHorizontalPadding(rect, ((RecyclerView) this.recyclerView).getContext(), spacing, spacing, 20);
                        return;
                    }
                    ViewLayoutUtils4.setHorizontalPadding(rect, ((RecyclerView) this.recyclerView).getContext(), spacing, centerOffset, 20);
                }
                return;
            }
            case 1: {
                int childAdapterPosition2 = parent.getChildAdapterPosition(child);
                if (childAdapterPosition2 == -1) {
                    return;
                }
                // In right-to-left layouts the first item's outer thumbnailPadding moves to the
                // right edge, the side it then sits on.
                if (childAdapterPosition2 == 0) {
                    if (RtlUtils6.isRtl((Context) this.recyclerView)) {
                        rect.set(CoverSelectView.itemSpacing, 0, CoverSelectView.thumbnailPadding, 0);
                        return;
                    } else {
                        rect.set(CoverSelectView.thumbnailPadding, 0, CoverSelectView.itemSpacing, 0);
                        return;
                    }
                } else if (childAdapterPosition2 == ((CoverSelectView) this.adapterHolder).adapter.getItemCount() - 1) {
                    if (RtlUtils6.isRtl((Context) this.recyclerView)) {
                        rect.set(CoverSelectView.thumbnailPadding, 0, CoverSelectView.itemSpacing, 0);
                        return;
                    } else {
                        rect.set(CoverSelectView.itemSpacing, 0, CoverSelectView.thumbnailPadding, 0);
                        return;
                    }
                } else {
                    // With itemSpacing on both sides, adjacent thumbnails end up 2 × itemSpacing
                    // apart.
                    rect.set(CoverSelectView.itemSpacing, 0, CoverSelectView.itemSpacing, 0);
                    return;
                }
            }
            case 2: {
                int childAdapterPosition3 = parent.getChildAdapterPosition(child);
                if (childAdapterPosition3 == -1) {
                    return;
                }
                // Same layout as kind 0, with the last position taken from the ImageAlbumFragment
                // adapter.
                int centerOffset2 = (ScreenUtils3.getScreenWidth(((RecyclerView) this.recyclerView).getContext()) - ThumbnailEditAdapter.thumbSize) / 2;
                int spacing2 = DimensionUtils2.toPx(DpConverter2.dp(3));
                // The first item gets no offset.
                if (childAdapterPosition3 != 0) {
                    if (childAdapterPosition3 != ((ImageAlbumFragment) this.adapterHolder).getAdapter().getItemCount() - 1) {
                        ViewLayoutUtils4.setHorizontalPadding(rect, ((RecyclerView) this.recyclerView).getContext(), spacing2, spacing2, 20);
                        return;
                    }
                    ViewLayoutUtils4.setHorizontalPadding(rect, ((RecyclerView) this.recyclerView).getContext(), spacing2, centerOffset2, 20);
                }
                return;
            }
            case 3: {
                int childAdapterPosition4 = parent.getChildAdapterPosition(child);
                if (childAdapterPosition4 == -1) {
                    return;
                }
                // Integer halving: an itemSpacing of 9 gives 4, so neighbours end up 8 apart.
                int halfSpacing = ListConfig2.itemSpacing / 2;
                if (childAdapterPosition4 == 0) {
                    ViewLayoutUtils4.setHorizontalPadding(rect, ((RecyclerView) this.recyclerView).getContext(), 0, halfSpacing, 20);
                    return;
                } else if (childAdapterPosition4 == ((ListConfig2) this.adapterHolder).items.size() - 1) {
                    ViewLayoutUtils4.setHorizontalPadding(rect, ((RecyclerView) this.recyclerView).getContext(), halfSpacing, halfSpacing, 20);
                    return;
                } else {
                    ViewLayoutUtils4.setHorizontalPadding(rect, ((RecyclerView) this.recyclerView).getContext(), halfSpacing, halfSpacing, 20);
                    return;
                }
            }
            case 4: {
                int childAdapterPosition5 = parent.getChildAdapterPosition(child);
                if (childAdapterPosition5 == -1) {
                    return;
                }
                if (childAdapterPosition5 == 0) {
                    // Only the ends get offsets in kind 4: the first item gets a 12 dp first value
                    // and the last item an 8 dp second value.
                    ViewLayoutUtils4.setHorizontalPadding(rect, ((RecyclerView) this.recyclerView).getContext(), DimensionUtils2.toPx(DpConverter2.dp(12)), 0, 28);
                    return;
                } else if (childAdapterPosition5 == ((DescIdeasModule) this.adapterHolder).getInspirationAdapter().getItemCount() - 1) {
                    ViewLayoutUtils4.setHorizontalPadding(rect, ((RecyclerView) this.recyclerView).getContext(), 0, DimensionUtils2.toPx(DpConverter2.dp(8)), 22);
                    return;
                } else {
                    // Middle items return with the rect untouched, so they have no gap.
                    return;
                }
            }
            default: {
                super.getItemOffsets(rect, child, parent, recyclerState);
                return;
            }
        }
    }

    public EdgeSpacingDecoration10(Object obj, Object obj2, int kind) {
        super();
        this.kind = kind;
        this.recyclerView = obj;
        this.adapterHolder = obj2;
    }
}
