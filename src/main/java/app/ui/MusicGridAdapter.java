/*
 * Shows a flat list of music collection items as a grid. Each RecyclerView row holds up to three
 * items, taken at a fixed stride through the list. The row count is the count passed in, not the
 * list size, and count also sets the stride: 3 when count is below 4, and 4 otherwise. A bind tags
 * each shown item with its list index as its playlist order, and shows the row's header and its
 * three slots according to how many items the row got. It then hands every shown item to the
 * panel's item consumer. Rows are created with the adapter's layout type and the panel's select
 * listener.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class MusicGridAdapter extends RecyclerAdapter {

    /**
     * Passed to every created holder, and from there to each slot's bind.
     */
    public final int layoutType;
    /**
     * Supplies the select listener at creation, the header layout hidden for some rows, and the
     * item consumer notified on bind.
     */
    public final MusicCollectionPanel panel;
    /**
     * Holds the caller's list itself, not a copy, so changes to that list show up on the next
     * bind.
     */
    public final List<MusicCollectionItem> items;
    /**
     * Number of rows, and also the value that picks the stride between a row's items.
     */
    public final int count;

    public MusicGridAdapter(
        int layoutType,
        MusicCollectionPanel panel,
        List<? extends MusicCollectionItem> list,
        int count
    ) {
        super();
        this.layoutType = layoutType;
        this.panel = panel;
        this.items = (List) list;
        this.count = count;
    }

    @Override
    public final int getItemCount() {
        // Returns count, not items.size(). Rows 0 to 3 read fixed indexes, up to 9, whatever the
        // list length; only indexes 10 and 11 are checked against items.size().
        return count;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MusicGridViewHolder musicGridViewHolder = (MusicGridViewHolder) holder;

        // The items picked for this row, in slot order.
        List<MusicCollectionItem> shownItems = new ArrayList();
        int position2 = position;

        // each row shows the items of one column of the grid
        switch (position2) {
            // Row 0 takes indexes 0, 3, 6 when count is below 4, and 0, 4, 8 otherwise.
            // setPlaylistOrder stores the list index, so the order follows the list and not the
            // slot position.
            case 0: {
                MusicCollectionItem item = (MusicCollectionItem) ListProtector.get(this.items, 0);
                item.setPlaylistOrder(0);
                shownItems.add(item);
                if (this.count < 4) {
                    MusicCollectionItem item2 = (MusicCollectionItem) ListProtector.get(this.items, 3);
                    item2.setPlaylistOrder(3);
                    shownItems.add(item2);
                    MusicCollectionItem item3 = (MusicCollectionItem) ListProtector.get(this.items, 6);
                    item3.setPlaylistOrder(6);
                    shownItems.add(item3);
                } else {
                    MusicCollectionItem item2 = (MusicCollectionItem) ListProtector.get(this.items, 4);
                    item2.setPlaylistOrder(4);
                    shownItems.add(item2);
                    MusicCollectionItem item3 = (MusicCollectionItem) ListProtector.get(this.items, 8);
                    item3.setPlaylistOrder(8);
                    shownItems.add(item3);
                }
                break;
            }
            // Row 1 takes indexes 1, 4, 7, or 1, 5, 9; with a count of 4 it binds the second,
            // sixth and tenth items.
            case 1: {
                MusicCollectionItem item = (MusicCollectionItem) ListProtector.get(this.items, 1);
                item.setPlaylistOrder(1);
                shownItems.add(item);
                if (this.count < 4) {
                    MusicCollectionItem item2 = (MusicCollectionItem) ListProtector.get(this.items, 4);
                    item2.setPlaylistOrder(4);
                    shownItems.add(item2);
                    MusicCollectionItem item3 = (MusicCollectionItem) ListProtector.get(this.items, 7);
                    item3.setPlaylistOrder(7);
                    shownItems.add(item3);
                } else {
                    MusicCollectionItem item2 = (MusicCollectionItem) ListProtector.get(this.items, 5);
                    item2.setPlaylistOrder(5);
                    shownItems.add(item2);
                    MusicCollectionItem item3 = (MusicCollectionItem) ListProtector.get(this.items, 9);
                    item3.setPlaylistOrder(9);
                    shownItems.add(item3);
                }
                break;
            }
            // Row 2 takes 2, 5, 8, or 2 and 6, plus 10 only when the list has at least 11 entries.
            // A list of 10 items therefore leaves this row with two.
            case 2: {
                MusicCollectionItem item = (MusicCollectionItem) ListProtector.get(this.items, 2);
                item.setPlaylistOrder(2);
                shownItems.add(item);
                if (this.count < 4) {
                    MusicCollectionItem item2 = (MusicCollectionItem) ListProtector.get(this.items, 5);
                    item2.setPlaylistOrder(5);
                    shownItems.add(item2);
                    MusicCollectionItem item3 = (MusicCollectionItem) ListProtector.get(this.items, 8);
                    item3.setPlaylistOrder(8);
                    shownItems.add(item3);
                } else {
                    MusicCollectionItem item2 = (MusicCollectionItem) ListProtector.get(this.items, 6);
                    item2.setPlaylistOrder(6);
                    shownItems.add(item2);
                    if (this.items.size() >= 11) {
                        MusicCollectionItem item3 = (MusicCollectionItem) ListProtector.get(this.items, 10);
                        item3.setPlaylistOrder(10);
                        shownItems.add(item3);
                    }
                }
                break;
            }
            // With a count of 4 or more, row 3 takes 3 and 7, plus 11 only when the list has at
            // least 12 entries. With a smaller count it adds nothing and hides the panel's header.
            case 3: {
                if (this.count < 4) {
                    LinearLayout headerLayout = this.panel.headerLayout;
                    if (headerLayout != null) {
                        ViewUtils5.setLayoutVisibility(8, headerLayout);
                    }
                } else {
                    MusicCollectionItem item = (MusicCollectionItem) ListProtector.get(this.items, 3);
                    item.setPlaylistOrder(3);
                    shownItems.add(item);
                    MusicCollectionItem item2 = (MusicCollectionItem) ListProtector.get(this.items, 7);
                    item2.setPlaylistOrder(7);
                    shownItems.add(item2);
                    if (this.items.size() >= 12) {
                        MusicCollectionItem item3 = (MusicCollectionItem) ListProtector.get(this.items, 11);
                        item3.setPlaylistOrder(11);
                        shownItems.add(item3);
                    }
                }
                break;
            }
            // Rows past 3 add no items and hide the panel's header layout, not this holder's.
            default: {
                LinearLayout headerLayout2 = this.panel.headerLayout;
                if (headerLayout2 != null) {
                    ViewUtils5.setLayoutVisibility(8, headerLayout2);
                    break;
                }
                break;
            }
        }

        // Reset the row header to visible (0) before deciding. Holders are recycled, so one hidden
        // for an empty row must show again when it is rebound with items.
        LinearLayout headerLayout = musicGridViewHolder.headerLayout;
        if (headerLayout != null) {
            ViewUtils5.setLayoutVisibility(0, headerLayout);
        }

        // Only as many slots as items are shown, and the rest are hidden (8), so a recycled holder
        // never keeps items from an earlier row. An empty row hides its header instead. Each slot
        // binds with the holder's layout type and listener.
        switch (shownItems.size()) {
            case 0:
                LinearLayout headerLayout2 = musicGridViewHolder.headerLayout;
                if (headerLayout2 != null) {
                    ViewUtils5.setLayoutVisibility(8, headerLayout2);
                    break;
                }
                break;
            // One item: only the first slot is visible and bound.
            case 1:
                MusicSelectHolder holder2 = musicGridViewHolder.firstItem;
                if (holder2 != null) {
                    ViewUtils5.setItemVisibility(holder2, 0);
                }
                MusicSelectHolder holder3 = musicGridViewHolder.secondItem;
                if (holder3 != null) {
                    ViewUtils5.setItemVisibility(holder3, 8);
                }
                MusicSelectHolder holder4 = musicGridViewHolder.thirdItem;
                if (holder4 != null) {
                    ViewUtils5.setItemVisibility(holder4, 8);
                }
                MusicSelectHolder holder5 = musicGridViewHolder.firstItem;
                if (holder5 != null) {
                    holder5.bind(musicGridViewHolder.layoutType, musicGridViewHolder.listener,
                        (MusicCollectionItem) ListProtector.get(shownItems, 0));
                    break;
                }
                break;
            // Two items: the first and second slots are visible and bound, and the third is gone.
            case 2:
                MusicSelectHolder holder6 = musicGridViewHolder.firstItem;
                if (holder6 != null) {
                    ViewUtils5.setItemVisibility(holder6, 0);
                }
                MusicSelectHolder holder7 = musicGridViewHolder.secondItem;
                if (holder7 != null) {
                    ViewUtils5.setItemVisibility(holder7, 0);
                }
                MusicSelectHolder holder8 = musicGridViewHolder.thirdItem;
                if (holder8 != null) {
                    ViewUtils5.setItemVisibility(holder8, 8);
                }
                MusicSelectHolder holder9 = musicGridViewHolder.firstItem;
                if (holder9 != null) {
                    holder9.bind(musicGridViewHolder.layoutType, musicGridViewHolder.listener,
                        (MusicCollectionItem) ListProtector.get(shownItems, 0));
                }
                MusicSelectHolder holder10 = musicGridViewHolder.secondItem;
                if (holder10 != null) {
                    holder10.bind(musicGridViewHolder.layoutType, musicGridViewHolder.listener,
                        (MusicCollectionItem) ListProtector.get(shownItems, 1));
                    break;
                }
                break;
            // Three items, the most any row gets: all slots are visible and bound in order.
            default:
                MusicSelectHolder holder11 = musicGridViewHolder.firstItem;
                if (holder11 != null) {
                    ViewUtils5.setItemVisibility(holder11, 0);
                }
                MusicSelectHolder holder12 = musicGridViewHolder.secondItem;
                if (holder12 != null) {
                    ViewUtils5.setItemVisibility(holder12, 0);
                }
                MusicSelectHolder holder13 = musicGridViewHolder.thirdItem;
                if (holder13 != null) {
                    ViewUtils5.setItemVisibility(holder13, 0);
                }
                MusicSelectHolder holder14 = musicGridViewHolder.firstItem;
                if (holder14 != null) {
                    holder14.bind(musicGridViewHolder.layoutType, musicGridViewHolder.listener,
                        (MusicCollectionItem) ListProtector.get(shownItems, 0));
                }
                MusicSelectHolder holder15 = musicGridViewHolder.secondItem;
                if (holder15 != null) {
                    holder15.bind(musicGridViewHolder.layoutType, musicGridViewHolder.listener,
                        (MusicCollectionItem) ListProtector.get(shownItems, 1));
                }
                MusicSelectHolder holder16 = musicGridViewHolder.thirdItem;
                if (holder16 != null) {
                    holder16.bind(musicGridViewHolder.layoutType, musicGridViewHolder.listener,
                        (MusicCollectionItem) ListProtector.get(shownItems, 2));
                    break;
                }
                break;
        }

        // Every bind hands each shown item to the panel's consumer in slot order, so a row that
        // scrolls back into view reports its items again.
        MusicItemConsumer musicItemConsumer = this.panel.itemConsumer;
        if (musicItemConsumer != null) {
            for (MusicCollectionItem item : (ArrayList<MusicCollectionItem>) shownItems) {
                musicItemConsumer.onMusicItem(item);
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // Each holder captures, at creation, the adapter's layout type and the panel's current
        // select listener.
        RecyclerView.ViewHolder viewHolder = new MusicGridViewHolder(
            ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.d0l, parent, false),
            this.layoutType,
            this.panel.selectListener
        );
        // A Throwable raised while tagging is swallowed, so holder creation goes on.
        try {
            if (viewHolder.itemView != null) {
                viewHolder.itemView.setTag(R.id.ec2, ViewTagHelper.tagOf(parent));
            }
        } catch (Throwable ignored) {
        }
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
        try {
            // a freshly inflated item view should have no parent; detach it if it has one
            if (viewHolder.itemView.getParent() != null) {
                // The flag is true unless the setting returns false; an exception while reading it
                // keeps the default.
                boolean crashHook = true;
                try {
                    crashHook = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (crashHook) {
                    // The holder class, parent class and view type are logged, and then the view
                    // is removed from its parent.
                    LifecycleErrorReporterAccessor.log(
                        new StringBuffer().append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(MusicGridViewHolder.class.getName()).append(" parent ").
                            append(parent.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup = (ViewGroup) viewHolder.itemView.getParent();
                    if (viewGroup != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, viewGroup);
                    }
                }
            }
        } catch (Exception e) {
            // A failure in the check or the detach goes to both reporters without aborting
            // creation.
            ExceptionReporter2.report(e);
            ErrorReporterAccessor.handle(e);
        }
        // Each creation overwrites this static field with the grid holder's class name.
        CrashContext.lastHolderName = MusicGridViewHolder.class.getName();
        return viewHolder;
    }
}
