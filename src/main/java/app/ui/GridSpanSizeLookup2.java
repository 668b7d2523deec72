/*
 * Decides how many grid columns each RecyclerView position occupies, with kind picking the rule
 * and the two Object fields cast to whatever that rule needs. Kind 0 reads the span count and
 * three adapters of a MaterialSelectPagingScene, kind 1 asks an ItemTypeSource for the view type,
 * and other kinds defer to SpanSizeLookup3.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene;

public class GridSpanSizeLookup2 extends SpanSizeLookup3 {

    public final int kind;

    /**
     * For kind 1 this holds the ItemTypeSource, not a layout manager, and pagingScene then holds
     * the GridLayoutManager.
     */
    public Object layoutManager;

    public Object pagingScene;

    public GridSpanSizeLookup2(Object obj, Object obj2, int i) {

        this.kind = i;

        this.layoutManager = obj;

        this.pagingScene = obj2;

    }


    @Override
    public final int getSpanSize(int i) {

        switch (kind) {

            case 0:

                RecyclerAdapter recyclerAdapter;

                RecyclerAdapter recyclerAdapter2;

                // Defaults to the full span count, so out-of-range positions and any view type but
                // 1000 fill the row.
                int i2 = ((GridLayoutManager) this.layoutManager).getSpanCount();
                MaterialSelectPagingScene materialSelectPagingScene = (MaterialSelectPagingScene) this.pagingScene;

                int i3 = 0;

                int itemCount = (recyclerAdapter2 = materialSelectPagingScene.mediaListAdapter) == null ? 0 : recyclerAdapter2.getItemCount();

                MaterialSelectPagingScene materialSelectPagingScene2 = (MaterialSelectPagingScene) this.pagingScene;

                int itemCount2 = (recyclerAdapter = materialSelectPagingScene2.selectAllHolder) == null ? 0 : recyclerAdapter.getItemCount();
                MaterialSelectPagingScene materialSelectPagingScene3 = (MaterialSelectPagingScene) this.pagingScene;

                RecyclerAdapter recyclerAdapter3 = materialSelectPagingScene3.selectAllHolder;

                RecyclerAdapter recyclerAdapter4 = materialSelectPagingScene3.recyclerAdapter;

                if (recyclerAdapter4 != null) {

                    i3 = recyclerAdapter4.getItemCount();

                }

                // Example: span count 4, 10 media items, 2 select-all items and 13 in total:
                // position 11 takes the select-all adapter's type at index 1, and position 12 gets
                // type 2000 and spans 4. A null or empty overall adapter makes every position span
                // 4.
                if (i >= 0 && i3 != 0 && i < i3) {

                    // Items of view type 1000 take a single span, the rest fill the row
                    Integer valueOf = i >= itemCount ? i - itemCount < itemCount2 ? recyclerAdapter3 == null ? null : Integer.valueOf(recyclerAdapter3.getItemViewType(i - itemCount)) : Integer.valueOf(2000) : ((MaterialSelectPagingScene) this.pagingScene).mediaListAdapter == null ? null : Integer.valueOf(((MaterialSelectPagingScene) this.pagingScene).mediaListAdapter.getItemViewType(i));

                    if (valueOf != null && valueOf.intValue() == 1000) {

                        i2 = 1;

                    }

                }

                return i2;

            case 1:

                if (((ItemTypeSource) this.layoutManager).getItemViewType(i) == 1) {

                    return ((GridLayoutManager) ((RecyclerView.LayoutManager) this.pagingScene)).getSpanCount();

                }

                return 1;

            default:

                return super.getSpanSize(i);

        }

    }

}
