/*
 * Builds the favorites dialog's tab chips and pager pages from the first playbook list delivered,
 * then requests live permission on each delivery. Tabs are decided once: isLoaded is set before
 * the build, so later list changes leave the tabs as they are. The same list of tab names drives
 * both the chip labels and FavoritesPagerAdapter, which keeps chip index and page index aligned.
 * Nothing runs at all, permission request included, while the dialog's chip group is null.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListV2Dialog;
import com.bytedance.android.livesdkapi.host.IHostUser;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import webcast.data.multi_guest_play.Playbook;

public final class FavoritesChipsObserver<T> implements Observer {
    public final PlaybookFavoritesListV2Dialog dialog;
    public final FavoritesPagerAdapter pagerAdapter;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        onChanged((List<Playbook>) obj);
    }

    public FavoritesChipsObserver(PlaybookFavoritesListV2Dialog playbookFavoritesListV2Dialog, FavoritesPagerAdapter favoritesPagerAdapter) {
        this.dialog = playbookFavoritesListV2Dialog;
        this.pagerAdapter = favoritesPagerAdapter;
    }

    public void onChanged(List<Playbook> list) {
        ScrollChipGroup chipGroup = this.dialog.chipGroup;
        if (chipGroup != null) {
            if (!this.dialog.isLoaded) {
                this.dialog.isLoaded = true;
                FavoritesPagerAdapter favoritesPagerAdapter = this.pagerAdapter;
                this.dialog.getClass();
                // Logs the incoming list size, or null for a null list.
                Logger19.iWithDefaults(12, PlayKeyUtils.buildPlayKey(0, "PlaybookFavoritesListV2Dialog"), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("update favoritePlaybookListLiveData size:").append(list != null ? Integer.valueOf(list.size()) : null)), null, null);
                ArrayList arrayList = new ArrayList();
                // All is always the first tab, followed by Favorite, My and PGC in that order when
                // present: one favorite, no own creations and the flag off give All and Favorite.
                List listOf = ListUtils9.listOf(new String[]{"All"});
                if (list != null) {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator<Playbook> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Playbook next = it.next();
                        if (next.isMyFavorite) {
                            arrayList2.add(next);
                        }
                    }
                    // Favorite is added when at least one playbook has isMyFavorite.
                    if (arrayList2.size() > 0) {
                        listOf.add("Favorite");
                    }
                }
                if (list != null) {
                    ArrayList arrayList3 = new ArrayList();
                    Iterator<Playbook> it2 = list.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Playbook next2 = it2.next();
                        if (next2.isMyCreation) {
                            arrayList3.add(next2);
                        }
                    }
                    // My is added when at least one playbook has isMyCreation; a null list adds
                    // neither Favorite nor My.
                    if (arrayList3.size() > 0) {
                        listOf.add("My");
                    }
                }
                // The PGC tab is only offered while the view model's flag is set.
                PlaybookAnchorViewModel playbookAnchorViewModel = this.dialog.viewModel;
                if (playbookAnchorViewModel != null) {
                    LiveData<Boolean> liveData = playbookAnchorViewModel.loadingState;
                    if (liveData != null) {
                        Boolean bool = liveData.getValue();
                        if (bool != null && bool && list != null) {
                            ArrayList arrayList4 = new ArrayList();
                            Iterator<Playbook> it3 = list.iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    break;
                                }
                                Playbook next3 = it3.next();
                                // PGC needs a playbook with playbookType 1, the same rule the
                                // tab's observer filters by.
                                if (next3.playbookType == 1) {
                                    arrayList4.add(next3);
                                }
                            }
                            if (arrayList4.size() > 0) {
                                listOf.add("PGC");
                            }
                        }
                    }
                }
                // All, Favorite and My are labelled from string resources, while PGC keeps its raw
                // text as the label.
                Iterator it4 = listOf.iterator();
                while (it4.hasNext()) {
                    String str = (String) it4.next();
                    if (Intrinsics.areEqual(str, "All")) {
                        str = DisplayUtils3.getStringResource(R.string.war);
                    } else if (Intrinsics.areEqual(str, "Favorite")) {
                        str = DisplayUtils3.getStringResource(R.string.wat);
                    } else if (Intrinsics.areEqual(str, "My")) {
                        str = DisplayUtils3.getStringResource(R.string.was);
                    }
                    arrayList.add(new LabelChip2(str, null, 14));
                }
                chipGroup.setChips(arrayList);
                // The pager keeps the untranslated names, which each tab fragment matches in its
                // own filter.
                favoritesPagerAdapter.tabs = listOf;
                favoritesPagerAdapter.notifyDataSetChanged();
                // Chip 0, the All tab, is selected once the pager has its pages.
                chipGroup.select(0, true, ChipUnselectEvent.INSTANCE);
            }
            ((IHostUser) ServiceLocator26.get(IHostUser.class)).requestLivePermission(new PlaybookFavoritesPermissionCallback(this.dialog, this.pagerAdapter), "playbook_favorites_list");
        }
    }
}
