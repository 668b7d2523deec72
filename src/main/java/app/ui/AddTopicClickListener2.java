/*
 * Handles a click on the poll's add control by inserting a new option right after the last
 * PollOptionItem2 in the view model's comment list. It then tells the same list, which also acts
 * as the adapter, about the insert. Once the new option's index reaches ten it also removes the
 * first PollAddItem. Whenever the list and its items exist, it ends by setting a
 * ShowCustomEditReducer state, even if no option was inserted.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.ListIterator;

public final class AddTopicClickListener2 implements View.OnClickListener {
    public final NewPostViewHolder holder;

    public AddTopicClickListener2(NewPostViewHolder newPostViewHolder) {
        this.holder = newPostViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Object obj;
        ArrayList arrayList;
        SubSpaceNewPostVM subSpaceNewPostVM = this.holder.vm;
        CommentList commentList = subSpaceNewPostVM.commentList;
        if (commentList != null && (arrayList = commentList.items) != null) {
            // Walks backward from the end, so the first PollOptionItem2 met is the last one in the
            // list; if none is found, obj ends as null.
            ListIterator listIterator = arrayList.listIterator(arrayList.size());
            while (true) {
                if (!listIterator.hasPrevious()) {
                    obj = null;
                    break;
                }
                obj = listIterator.previous();
                if (obj instanceof PollOptionItem2) {
                    break;
                }
            }
            PollOptionItem2 pollOptionItem2 = obj instanceof PollOptionItem2 ? (PollOptionItem2) obj : null;
            // The position of that same item is found again; -1 means no option exists, so nothing
            // is inserted and the adapter is not notified.
            int lastIndexOf = pollOptionItem2 != null ? arrayList.lastIndexOf(pollOptionItem2) : -1;
            boolean removeAddItem = false;
            if (lastIndexOf >= 0) {
                PollItemContent2 option;
                // The new index is the last option's index plus one, with a missing option content
                // counted as 0; for example, a last option with index 3 gives a new option with
                // index 4.
                int index = (pollOptionItem2 == null || (option = pollOptionItem2.option) == null ? 0 : option.index) + 1;
                PollItemContent2 newOption = new PollItemContent2(index, false);
                // Once ten options exist, no more can be added
                removeAddItem = index >= 10;
                // Inserting at lastIndexOf + 1 keeps the new option directly after the existing
                // ones.
                ListProtector.add(arrayList, lastIndexOf + 1, new PollOptionItem2(newOption));
            }
            RecyclerAdapter recyclerAdapter = subSpaceNewPostVM.commentList;
            if (recyclerAdapter != null && lastIndexOf >= 0) {
                // The notified position must match the insert position above, or the adapter's
                // rows fall out of step with the list.
                recyclerAdapter.notifyItemInserted(lastIndexOf + 1);
            }
            if (removeAddItem) {
                int i = 0;
                // Only the first PollAddItem is removed, and the loop breaks right after removing
                // it, so the for-each iterator takes no further step over the changed list.
                for (Object next : arrayList) {
                    if (next instanceof PollAddItem) {
                        if (i >= 0) {
                            ListProtector.remove(arrayList, i);
                            RecyclerAdapter recyclerAdapter2 = subSpaceNewPostVM.commentList;
                            if (recyclerAdapter2 != null) {
                                recyclerAdapter2.notifyItemRemoved(i);
                            }
                        }
                        break;
                    }
                    i++;
                }
            }
            subSpaceNewPostVM.setState(new ShowCustomEditReducer());
        }
    }
}
