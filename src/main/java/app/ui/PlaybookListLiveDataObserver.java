/*
 * Observes the playbook list LiveData for the list dialog. Each change logs the list size and
 * switches the dialog between its list and empty states. It then rebuilds the adapter's items as
 * favorite entries, flagging the one whose id matches the active playbook, and applies the change
 * through a diff of old items against new ones. The first non-empty list also fires the sheet's
 * onLoaded callback.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookListDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class PlaybookListLiveDataObserver<T> implements Observer<List<? extends Playbook>> {
    public final PlaybookListDialog dialog;
    public final LinearLayoutManager layoutManager;

    public PlaybookListLiveDataObserver(LinearLayoutManager layoutManager, PlaybookListDialog dialog) {
        this.dialog = dialog;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onChanged(List playbookList) {
        List<? extends Playbook> playbooks = (List<? extends Playbook>) playbookList;
        LinkMicALogger.iWithDefaults(12, PlayKeyUtils.buildPlayKey(0, "PlaybookListDialog"), "update playbookListLiveData size:" + (playbooks != null ? Integer.valueOf(playbooks.size()) : null), null, null);

        if (playbooks != null && true ^ playbooks.isEmpty()) {
            // isLoaded guards onLoaded: it is set after the first non-empty list, so later
            // non-empty lists skip the callback.
            if (!this.dialog.isLoaded) {
                Function0<Unit> callback = this.dialog.sheetConfig.onLoaded;
                if (callback != null) {
                    callback.invoke();
                }
                this.dialog.isLoaded = true;
            }
            View emptyView = this.dialog.emptyView;
            if (emptyView != null) {
                ViewUtils.setVisibleOrGone(emptyView, false);
            }

            RecyclerView recyclerView = this.dialog.recyclerView10;
            if (recyclerView != null) {
                ViewUtils.setVisibleOrGone(recyclerView, true);
            }

            PlaybookListDialog listDialog = this.dialog;
            RecyclerView scrollTarget = listDialog.recyclerView10;
            if (scrollTarget != null) {
                // The scroll task is posted rather than run here, so it runs later on the view's
                // thread, after this method has swapped in and dispatched the new adapter items.
                HandlerHook.viewPost(scrollTarget, new PlaybookListScrollTask(this.layoutManager, listDialog));
            }
        } else {
            // A null or empty list hides both the empty view and the list.
            View emptyView = this.dialog.emptyView;
            if (emptyView != null) {
                ViewUtils.setVisibleOrGone(emptyView, false);
            }

            RecyclerView recyclerView = this.dialog.recyclerView10;
            if (recyclerView != null) {
                ViewUtils.setVisibleOrGone(recyclerView, false);
            }
        }

        // The old items are captured before adapter.items is replaced, so the diff compares the
        // previous list with the new one.
        ItemList3 oldItems = new ItemList3(this.dialog.adapter.items);
        Collection newItems;

        if (playbooks != null) {
            PlaybookListDialog listDialog = this.dialog;
            ArrayList<PlaybookFavoriteItem> itemList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(playbooks, 10));
            newItems = itemList;
            for (Playbook playbook : playbooks) {
                BasePlaybookViewModel viewModel = listDialog.anchorViewModel;
                LiveData liveData;
                ActivePlaybook activePlaybook;
                Playbook currentPlaybook;
                boolean isActive;
                // A row is active only if the view model, its active playbook LiveData, the active
                // playbook and that playbook are all non-null and the ids match; any null in the
                // chain marks the row inactive.
                if (viewModel != null && (liveData = viewModel.activePlaybookLiveData) != null
                        && (activePlaybook = (ActivePlaybook) liveData.getValue()) != null
                        && (currentPlaybook = activePlaybook.playbook) != null
                        && playbook.playbookId == currentPlaybook.playbookId) {
                    isActive = true;
                } else {
                    isActive = false;
                }
                ItemSource source = new ItemSource("favorite", "favorite_list", 1);
                itemList.add(new PlaybookFavoriteItem(playbook, false, isActive, source));
            }
        } else {
            // A null list maps to an empty list, so the diff removes every current row.
            newItems = EmptyList2.INSTANCE;
        }

        ItemList3 items = new ItemList3(newItems);
        DiffResult4 diffResult = DiffCalculator.calculateDiff(new PlaybookDiffCallback(oldItems, items), true);
        EmoteAdapter3 adapter = this.dialog.adapter;
        // Items are assigned before dispatching so the adapter already holds the new list when the
        // diff's notifications make it rebind rows.
        adapter.items = items;
        diffResult.dispatchUpdatesTo(adapter);
    }
}
