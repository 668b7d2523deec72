/*
 * Decides grid span sizes for several live feed and category lists, with kind choosing which host
 * object fragment is cast to and how its adapter is read. Each case answers 1 or 2, from either
 * the item's view type or whether it is the last position, and other kinds defer to
 * SpanSizeLookup3.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.android.livesdk.feed.drawerfeed.DrawerFeedLiveFragmentV2;
import com.bytedance.android.livesdk.feed.drawerfeed.base.BaseDrawerFeedLiveFragment;
import com.bytedance.android.livesdk.feed.drawerfeed.search.result.LiveSearchContainerFragment;
import com.bytedance.android.livesdk.game.chatroom.drawer.category.assem.GameDrawerCategoryFullDisplayAssem;
import com.ss.android.ugc.tiktok.lite.R;

public class ItemSpanSizeLookup extends SpanSizeLookup3 {

    public final int kind;

    public Object fragment;

    public ItemSpanSizeLookup(Object obj, int i) {

        this.kind = i;

        this.fragment = obj;

    }


    @Override
    public final int getSpanSize(int i) {

        switch (kind) {

            case 0:

                // Items whose view type is the gp5 layout take one span, and all others take two.
                if (((DrawerFeedLiveFragmentV2) this.fragment).liveAdapter.getItemViewType(i) == R.layout.gp5) {

                    return 1;

                }

                return 2;

            case 1:

                // A null feedAdapter makes every position span 2.
                RecyclerAdapter recyclerAdapter = ((BaseDrawerFeedLiveFragment) this.fragment).feedAdapter;

                if (recyclerAdapter != null) {

                    Integer intValue = recyclerAdapter.getItemViewType(i);

                    if (intValue != null && intValue.intValue() == R.layout.gp5) {

                        return 1;

                    }

                }

                return 2;

            case 2:

                RecyclerAdapter recyclerAdapter2 = ((GameDrawerCategoryFullDisplayAssem) this.fragment).categoryAdapter;

                // Only the last category spans 2. With a null adapter the count is 0 and the
                // target index is -1, so every position spans 1.
                return i == (recyclerAdapter2 == null ? 0 : recyclerAdapter2.getItemCount()) - 1 ? 2 : 1;

            case 3:

                // Here fragment holds a GridLayoutManager, and its own item count marks the last
                // position.
                return i == ((GridLayoutManager) this.fragment).getItemCount() - 1 ? 2 : 1;

            case 4:

                RecyclerAdapter recyclerAdapter3 = ((LiveSearchContainerFragment) this.fragment).searchResultAdapter;

                if (recyclerAdapter3 != null) {

                    Integer intValue2 = recyclerAdapter3.getItemViewType(i);

                    // View types 2 and 3 take two spans, while a null adapter or any other type
                    // takes one.
                    if (intValue2 != null && (intValue2.intValue() == 2 || intValue2.intValue() == 3)) {

                        return 2;

                    }

                }

                return 1;

            case 5:

                BottombarFeedDelegate bottombarFeedDelegate = (BottombarFeedDelegate) this.fragment;

                // A null delegate spans 1. The last item widens only while hasMore() is true;
                // otherwise it also spans 1.
                if (bottombarFeedDelegate == null) {

                    return 1;

                }

                // The last item (load-more footer) spans the full row
                return (bottombarFeedDelegate.hasMore() && i == bottombarFeedDelegate.createAdapter().getItemCount() + (-1)) ? 2 : 1;

            default:

                return super.getSpanSize(i);

        }

    }

}
