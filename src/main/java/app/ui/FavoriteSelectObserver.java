/*
 * Observes the playbook list for one favorites tab. It keeps the playbooks that match the
 * fragment's tab name, switches between the empty view and the list, and replaces the adapter's
 * items with PlaybookFavoriteItem rows. When rows exist, the exposure "update" callback is handed
 * off through FavoriteSelectUpdateRunnable. Each row's playing flag is taken against the view
 * model's active playbook at the moment of the change.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoriteSelectFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class FavoriteSelectObserver<T> implements Observer {
    public final PlaybookFavoriteSelectFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        onChanged((List<Playbook>) obj);
    }

    public FavoriteSelectObserver(PlaybookFavoriteSelectFragment playbookFavoriteSelectFragment) {
        this.fragment = playbookFavoriteSelectFragment;
    }

    public void onChanged(List<Playbook> list) {
        List<Playbook> list2;
        LiveData<ActivePlaybook> liveData;
        ActivePlaybook value;
        Playbook playbook;
        String str = this.fragment.tabName;
        // The hash picks a case and equals confirms it, so a different string with the same hash
        // falls to null; an unknown tab name also gives null and shows the empty view.
        switch (str.hashCode()) {
            case 2508:
                // My keeps playbooks with isMyCreation; a null list gives null.
                if (str.equals("My") && list != null) {
                    ArrayList<Playbook> arrayList = new ArrayList<>();
                    for (Playbook t : list) {
                        if (t.isMyCreation) {
                            arrayList.add(t);
                        }
                    }
                    list2 = arrayList;
                    break;
                }
                list2 = null;
                break;
            case 65921:
                // All passes the list through unchanged, null included.
                if (str.equals("All")) {
                    list2 = list;
                    break;
                }
                list2 = null;
                break;
            case 79148:
                // PGC keeps playbooks whose playbookType equals 1.
                if (str.equals("PGC") && list != null) {
                    ArrayList<Playbook> arrayList2 = new ArrayList<>();
                    for (Playbook t2 : list) {
                        if (t2.playbookType == 1) {
                            arrayList2.add(t2);
                        }
                    }
                    list2 = arrayList2;
                    break;
                }
                list2 = null;
                break;
            case 1115434428:
                // Favorite keeps isMyFavorite playbooks: three playbooks with one favorite yield
                // one row.
                if (str.equals("Favorite") && list != null) {
                    ArrayList<Playbook> arrayList3 = new ArrayList<>();
                    for (Playbook t3 : list) {
                        if (t3.isMyFavorite) {
                            arrayList3.add(t3);
                        }
                    }
                    list2 = arrayList3;
                    break;
                }
                list2 = null;
                break;
            default:
                list2 = null;
                break;
        }
        // Null and empty results are treated alike: empty view shown, recycler hidden.
        if (list2 == null || list2.isEmpty()) {
            View view = this.fragment.emptyView;
            if (view != null) {
                LiveUtilsKt.setVisibleOrGone(view, true);
            }
            RecyclerView recyclerView = this.fragment.recyclerView;
            if (recyclerView != null) {
                LiveUtilsKt.setVisibleOrGone(recyclerView, false);
            }
        } else {
            View view2 = this.fragment.emptyView;
            if (view2 != null) {
                LiveUtilsKt.setVisibleOrGone(view2, false);
            }
            RecyclerView recyclerView2 = this.fragment.recyclerView;
            if (recyclerView2 != null) {
                LiveUtilsKt.setVisibleOrGone(recyclerView2, true);
            }
            RecyclerView recyclerView3 = this.fragment.recyclerView;
            if (recyclerView3 != null) {
                // The update callback is handed off through the recycler view rather than called
                // here, and this method still goes on to set the new items and notify the adapter
                // below.
                HandlerHook.viewPost(recyclerView3, new FavoriteSelectUpdateRunnable(this.fragment));
            }
        }
        EmoteAdapter adapter = this.fragment.getAdapter();
        Collection collection;
        if (list2 != null) {
            ArrayList<PlaybookFavoriteItem> arrayList4 = new ArrayList<>(CollectionUtils2.capacity(list2, 10));
            collection = arrayList4;
            for (Playbook playbook2 : list2) {
                boolean z = playbook2.isMyCreation;
                BasePlaybookViewModel basePlaybookViewModel = this.fragment.viewModel;
                boolean z2 = true;
                // isPlaying stays false unless every link to the active playbook is non-null and
                // its id equals this playbook's id.
                if (basePlaybookViewModel == null || (liveData = basePlaybookViewModel.activePlaybook) == null || (value = liveData.getValue()) == null || (playbook = value.playbook) == null) {
                    z2 = false;
                } else if (playbook2.playbookId != playbook.playbookId) {
                    z2 = false;
                }
                // Every row gets a new save info with the same fixed values, which the exposure
                // handler reports the first time that row's id is seen.
                arrayList4.add(new PlaybookFavoriteItem(playbook2, z, z2, new PlaybookSaveInfo("favorite", "favorite_list", 1)));
            }
        } else {
            // A null result clears the adapter with an empty list instead of leaving the old rows.
            collection = EmptyList2.INSTANCE;
        }
        adapter.setItems(new ItemList3(collection));
        // A full refresh after replacing the items; no per-item diff is computed here.
        this.fragment.getAdapter().notifyDataSetChanged();
    }
}
