/*
 * A global-layout listener that, after the view is laid out, adds an EmptyItem carrying the view's
 * height to the end of the feed adapter's item list and reports the insertion to the adapter. When
 * the view model's feed is null, nothing is added. Both exit paths call removeGlobalLayoutListener
 * for this listener, so a later layout pass does not repeat the work unless the listener is
 * registered again. The feed's adapter field is read afresh before each step.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.FeedEmptyAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import java.util.ArrayList;
import java.util.Iterator;

public final class FeedEmptyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FeedEmptyAssem assem;
    public final View view;

    public FeedEmptyLayoutListener(View view, FeedEmptyAssem assem) {
        this.assem = assem;
        this.view = view;
    }

    // Appends one spacer item sized to this view's height, unless the feed already holds one.
    @Override
    public final void onGlobalLayout() {
        SubSpaceFeedVM vm = this.assem.getVm();
        // The height is read inside the layout callback, when the view has been measured. Read
        // before layout, getHeight would report 0.
        int height = this.view.getHeight();
        SpaceFeedManager spaceFeedManager = vm.feed;
        if (spaceFeedManager != null) {
            ItemAdapter2 itemAdapter2 = spaceFeedManager.adapter;
            Object obj = null;
            if (itemAdapter2 != null) {
                ArrayList<SpaceFeedItem> arrayList = itemAdapter2.items;
                if (arrayList != null) {
                    // A linear scan that stops at the first EmptyItem. With no adapter or a null
                    // list, obj stays null and control falls through to the add, where the same
                    // null checks skip it.
                    Iterator<SpaceFeedItem> it = arrayList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (next instanceof EmptyItem) {
                                obj = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // An EmptyItem already in the list means the spacer exists, so the listener
                    // only unregisters. This keeps repeated layouts from stacking spacers.
                    if (obj != null) {
                        ViewUtils5.removeGlobalLayoutListener(this.view.getViewTreeObserver(), this);
                        return;
                    }
                }
            }
            ItemAdapter2 itemAdapter22 = spaceFeedManager.adapter;
            if (itemAdapter22 != null) {
                ArrayList<SpaceFeedItem> arrayList2 = itemAdapter22.items;
                if (arrayList2 != null) {
                    arrayList2.add(new EmptyItem(height));
                }
            }
            ItemAdapter2 itemAdapter23 = spaceFeedManager.adapter;
            if (itemAdapter23 != null) {
                ArrayList<SpaceFeedItem> arrayList3 = itemAdapter23.items;
                if (arrayList3 != null) {
                    // The new item's index is size minus 1. Example: 3 items become 4 after the
                    // add, so position 3 is reported as inserted.
                    Integer size = arrayList3.size();
                    if (size != null) {
                        size.intValue();
                        RecyclerAdapter recyclerAdapter = spaceFeedManager.adapter;
                        if (recyclerAdapter != null) {
                            recyclerAdapter.notifyItemInserted(size.intValue() - 1);
                        }
                    }
                }
            }
        }
        // Reached after adding, or when the feed is null; in both cases the listener removes
        // itself.
        ViewUtils5.removeGlobalLayoutListener(this.view.getViewTreeObserver(), this);
    }
}
