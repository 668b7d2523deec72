/*
 * Handles a tap on the poll's add-option control by inserting a new poll option right after the
 * last existing one in the new-post adapter's item list, then notifying the adapter. The new
 * option's number continues from the last option's index; when it reaches ten, the add item is
 * found and removed as well. A new state action is then dispatched to the view model.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class AddTopicClickListener implements View.OnClickListener {
    public final PollAddHolder holder;

    public AddTopicClickListener(PollAddHolder pollAddHolder) {
        this.holder = pollAddHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PollItemContent pollItemContent;
        PollAddHolder pollAddHolder = this.holder;
        SubSpaceNewPostVM subSpaceNewPostVM = pollAddHolder.viewModel;
        ListAdapterBase listAdapterBase = subSpaceNewPostVM.adapter;
        ArrayList list;
        // If the adapter or its item list is missing, nothing is inserted and no state is set.
        if (listAdapterBase != null && (list = listAdapterBase.items) != null) {
            PollItemType2 pollItemType2 = null;
            int i = -1;
            boolean limitReached = false;
            // Find the last poll option in the list
            ListIterator listIterator = list.listIterator(list.size());
            // Walks backward from the end, so the first poll option met is the last one in the
            // list.
            while (listIterator.hasPrevious()) {
                Object previous = listIterator.previous();
                if (previous instanceof PollItemType2) {
                    pollItemType2 = (PollItemType2) previous;
                    break;
                }
            }
            if (pollItemType2 != null) {
                // i stays -1 when the list holds no poll option, which skips both insertion and
                // the insert notification.
                i = list.lastIndexOf(pollItemType2);
            }
            if (i >= 0) {
                int i2;
                // An option without content counts as index 0, so the new option becomes 1.
                if (pollItemType2 == null || (pollItemContent = pollItemType2.source) == null) {
                    i2 = 0;
                } else {
                    i2 = pollItemContent.index;
                }
                int i3 = i2 + 1;
                // Example: a last index of 9 gives 10, so limitReached is true and the add item
                // goes; a last index of 8 gives 9 and leaves it.
                limitReached = i3 >= 10;
                ListProtector.add(list, i + 1, (Object) new PollItemType2(new PollItemContent(i3, false)));
            }
            RecyclerAdapter<SpaceCommentBaseHolder> recyclerAdapter = subSpaceNewPostVM.adapter;
            if (recyclerAdapter != null && i >= 0) {
                recyclerAdapter.notifyItemInserted(i + 1);
            }
            // Once the option limit is reached, drop the "add" item
            if (limitReached) {
                Iterator iterator3 = list.iterator();
                int i4 = 0;
                // Linear scan for the first add item; i4 ends as -1 when none exists, so nothing
                // is removed.
                while (true) {
                    if (!iterator3.hasNext()) {
                        i4 = -1;
                        break;
                    }
                    if (iterator3.next() instanceof SubPollAddItem) {
                        break;
                    } else {
                        i4++;
                    }
                }
                if (i4 >= 0) {
                    // Removal happens after the insertion, so i4 is a position in the list that
                    // already holds the new option, matching what the adapter was told.
                    ListProtector.remove(list, i4);
                    RecyclerAdapter<SpaceCommentBaseHolder> recyclerAdapter2 = subSpaceNewPostVM.adapter;
                    if (recyclerAdapter2 != null) {
                        recyclerAdapter2.notifyItemRemoved(i4);
                    }
                }
            }
            subSpaceNewPostVM.setState(new SetLoadingAction());
        }
    }
}
