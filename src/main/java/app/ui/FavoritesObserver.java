/*
 * Reacts to each new favorites list for the dialog. It logs the size, switches between the empty
 * view and the list, queues a visible-item report and rebuilds the adapter's items. Each new row
 * is a PlaybookFavoriteItem marked active when its id matches the view model's active playbook.
 * The adapter's list is replaced and the computed diff is dispatched to it, so only changed rows
 * are redrawn.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class FavoritesObserver<T> implements Observer {
    public final PlaybookFavoritesListDialog dialog;
    public final LinearLayoutManager layoutManager;

    public FavoritesObserver(LinearLayoutManager linearLayoutManager, PlaybookFavoritesListDialog playbookFavoritesListDialog) {
        this.dialog = playbookFavoritesListDialog;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onChanged(Object t) {
        List list = (List) t;
        Logger19.iWithDefaults(12, PlayKeyUtils.buildPlayKey(0, "PlaybookFavoritesListDialog"), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("update favoritePlaybookListLiveData size:").append(list != null ? Integer.valueOf(list.size()) : null)), null, null);
        // Null and empty lists both show the empty view and hide the list, and no visible-item
        // report is queued in that case.
        if (list == null || list.isEmpty()) {
            View view = this.dialog.emptyView;
            if (view != null) {
                LiveUtilsKt.setVisibleOrGone(view, true);
            }
            RecyclerView recyclerView = this.dialog.recyclerView9;
            if (recyclerView != null) {
                LiveUtilsKt.setVisibleOrGone(recyclerView, false);
            }
        } else {
            View view2 = this.dialog.emptyView;
            if (view2 != null) {
                LiveUtilsKt.setVisibleOrGone(view2, false);
            }
            RecyclerView recyclerView2 = this.dialog.recyclerView9;
            if (recyclerView2 != null) {
                LiveUtilsKt.setVisibleOrGone(recyclerView2, true);
            }
            RecyclerView listView = this.dialog.recyclerView9;
            if (listView != null) {
                // The visible-item report is queued on the list view instead of running inside
                // this callback, so it reads the layout manager after this update.
                HandlerHook.viewPost(listView, new FavoritesScrollTask(this.layoutManager, this.dialog));
            }
        }
        // Old items are captured before the adapter list is swapped, so the diff compares the
        // previous list with the new one.
        List savedPlaybooks = this.dialog.adapter.savedPlaybooks;
        ItemList3 oldItems = new ItemList3(savedPlaybooks);
        Collection collection;
        if (list != null) {
            // Capacity comes from the incoming list's size, with 10 as the fallback passed to
            // sizeOrDefault.
            ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
            collection = items;
            for (Playbook playbook : (List<Playbook>) list) {
                BasePlaybookViewModel viewModel = this.dialog.viewModel;
                LiveData activePlaybookData;
                ActivePlaybook activePlaybook;
                Playbook activeItem;
                // Every item gets false for the second flag and the same favorite/favorite_list
                // save info, so only the active flag varies. With no view model or no active
                // playbook, no row is active.
                boolean isActive = viewModel != null && (activePlaybookData = viewModel.activePlaybookData) != null
                        && (activePlaybook = (ActivePlaybook) activePlaybookData.getValue()) != null
                        && (activeItem = activePlaybook.playbook) != null && playbook.playbookId == activeItem.playbookId;
                items.add(new PlaybookFavoriteItem(playbook, false, isActive, new PlaybookSaveInfo("favorite", "favorite_list", 1)));
            }
        } else {
            // A null list becomes an empty collection, so the diff removes every existing row.
            collection = EmptyCollection.INSTANCE;
        }
        ItemList3 newItems = new ItemList3(collection);
        // The new list is set on the adapter before the diff is dispatched, so change
        // notifications read the new contents.
        DiffResult4 diffUtilResult = DiffCalculator.calculate(new PlaybookDiffCallback(oldItems, newItems), true);
        EmoteAdapter3 adapter = this.dialog.adapter;
        adapter.savedPlaybooks = newItems;
        diffUtilResult.dispatchUpdatesTo(adapter);
    }
}
