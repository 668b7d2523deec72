/*
 * Reports exposure of favorite playbooks. Given a tab's adapter and layout manager, it walks the
 * visible rows, and for each PlaybookFavoriteItem whose id the dialog has not yet seen it records
 * the id, reports its save info and sends a "show" event. It is bound to the dialog as a
 * three-argument function reference, and tab fragments call it through their callback field after
 * list updates and on scroll state changes.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListV2Dialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Unit;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class FavoriteExposeHandler extends FunctionReferenceBase implements ThreeArgCallback<String, EmoteAdapter, LinearLayoutManager, Unit> {
    @Override // app.ui.ThreeArgCallback
    public final Unit invoke(String str, EmoteAdapter emoteAdapter, LinearLayoutManager linearLayoutManager) {
        PlaybookFavoritesListV2Dialog playbookFavoritesListV2Dialog = (PlaybookFavoritesListV2Dialog) this.receiver;
        playbookFavoritesListV2Dialog.getClass();
        // Both calls return -1 (RecyclerView.NO_POSITION) when nothing is laid out, and the guard
        // below then skips the walk.
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        // Report each visible favorite item only once.
        if (findFirstVisibleItemPosition != -1 && findLastVisibleItemPosition != -1 && findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
            // Inclusive walk from first to last visible position: first 2 and last 4 visit 2, 3
            // and 4, breaking after the position equal to last.
            while (true) {
                // Positions at or past the layout manager's item count are skipped instead of
                // being read from the adapter's items.
                if (findFirstVisibleItemPosition < linearLayoutManager.getItemCount()) {
                    Object obj = ListProtector.get(emoteAdapter.items, findFirstVisibleItemPosition);
                    // selectedIds is held by the dialog, not by a fragment, so it is shared by
                    // every tab that uses this handler.
                    if ((obj instanceof PlaybookFavoriteItem) && !playbookFavoritesListV2Dialog.selectedIds.contains(((PlaybookFavoriteItem) obj).playbook.playbookId)) {
                        playbookFavoritesListV2Dialog.selectedIds.add(((PlaybookFavoriteItem) obj).playbook.playbookId);
                        PlaybookSaveInfo playbookSaveInfo = ((PlaybookFavoriteItem) obj).saveInfo;
                        if (playbookSaveInfo != null) {
                            PlaybookEventReporter2.reportSaveInfo(((PlaybookFavoriteItem) obj).playbook.playbookId, playbookSaveInfo);
                        }
                        DataChannel dataChannel = playbookFavoritesListV2Dialog.dataChannel;
                        BasePlaybookViewModel basePlaybookViewModel = playbookFavoritesListV2Dialog.viewModel;
                        LiveData<ActivePlaybook> liveData;
                        ActivePlaybook value;
                        Playbook playbook;
                        // True only when the view model, its activePlaybook LiveData, the current
                        // value and its playbook are all non-null and the ids match.
                        boolean isActive = basePlaybookViewModel != null && (liveData = basePlaybookViewModel.activePlaybook) != null && (value = liveData.getValue()) != null && (playbook = value.playbook) != null && playbook.playbookId == ((PlaybookFavoriteItem) obj).playbook.playbookId;
                        // The rank sent is 1-based, so position 2 is reported as 3.
                        PlaybookEventReporter2.reportEvent(dataChannel, "show", ((PlaybookFavoriteItem) obj).playbook, "favorite", findFirstVisibleItemPosition + 1, isActive, false, null, null, 0, null, null, 4032);
                    }
                }
                if (findFirstVisibleItemPosition == findLastVisibleItemPosition) {
                    break;
                }
                findFirstVisibleItemPosition++;
            }
        }
        return Unit.INSTANCE;
    }

    public FavoriteExposeHandler(Object obj) {
        super(3, obj, PlaybookFavoritesListV2Dialog.class, "onExpose", "onExpose(Ljava/lang/String;Lme/drakeet/multitype/MultiTypeAdapter;Landroidx/recyclerview/widget/LinearLayoutManager;)V", 0);
    }
}
