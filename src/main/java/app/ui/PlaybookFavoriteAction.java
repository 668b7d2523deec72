/*
 * Handles the favorites list of the playbook polymerization panel. It reads the selected and
 * active playbook ids from the holder's view model, opens a playbook's detail page when one is
 * chosen, and puts a playbook into use. Choosing a favorite first finds its row position for the
 * click report and records "favorite" as its save source, then asks the anchor service to open the
 * detail. Using a playbook keeps the previously active id so that, once the use completes, that
 * row in the play list can be redrawn.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public final class PlaybookFavoriteAction implements PlaybookActionCallback {
    public final PlaybookPolymerizationHolder presenter;
    public final View view;
    public final PlayListPresenter playList;

    /**
     * Returns the selected id from the view model's LiveData, or 0 when the view model, the
     * LiveData or its value is null, so 0 stands for no selection.
     */
    @Override
    public long getSelectedPlaybookId() {
        PlaybookAnchorViewModel vm = presenter.viewModel;
        if (vm != null) {
            LiveData x = vm.selectedPlaybookId;
            if (x != null) {
                Long v = (Long) x.getValue();
                if (v != null) {
                    return v.longValue();
                }
            }
        }
        return 0L;
    }

    /**
     * Reads the id of the playbook held in the active-playbook LiveData; a missing view model,
     * LiveData, value or playbook yields 0.
     */
    @Override
    public long getActivePlaybookId() {
        BasePlaybookViewModel vm = presenter.viewModel;
        if (vm != null) {
            LiveData ap = vm.activePlaybook;
            if (ap != null) {
                ActivePlaybook active = (ActivePlaybook) ap.getValue();
                if (active != null) {
                    Playbook pb = active.playbook;
                    if (pb != null) {
                        return pb.playbookId.longValue();
                    }
                }
            }
        }
        return 0L;
    }

    @Override
    public void setPlaybookSelected(Playbook playbook, boolean isSelected) {
        PlaybookPolymerizationHolder holder = presenter;
        // The save info is built on every call, selected or not, and handed on below together with
        // the playbook's id.
        PlaybookSaveInfo saveInfo = new PlaybookSaveInfo("favorite", "favorite", 1);
        Iterator<?> iterator = holder.getFavoritesAdapter().items.iterator();
        // Finds the zero-based position of the matching favorites item, with -1 meaning not found;
        // rows of other types still advance pos, so the result is a position among all adapter
        // rows.
        int index = -1;
        int pos = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof PlaybookFavoritesItemData) {
                if (((PlaybookFavoritesItemData) item).playbook.playbookId.longValue() == playbook.playbookId.longValue()) {
                    index = pos;
                    break;
                }
            }
            pos++;
        }
        // Only a selection reports a click; the reported rank is one-based, and an item that was
        // not found reports 1. E.g. index 2 gives rank 3, and index -1 gives 1.
        if (isSelected) {
            LiveData x;
            ActivePlaybook ap;
            Playbook pb;
            // The boolean after the rank is true only when the view model's active playbook has
            // the same id as this one.
            PlaybookEventReporter2.reportPlaybookEvent(
                    holder.dataChannel,
                    "click",
                    playbook,
                    "favorite",
                    (index >= 0 ? index : 0) + 1,
                    (holder.viewModel != null && (x = holder.viewModel.activePlaybook) != null && (ap = (ActivePlaybook) x.getValue()) != null
                            && (pb = ap.playbook) != null && pb.playbookId.longValue() == playbook.playbookId.longValue()),
                    true,
                    null,
                    PlaybookAnchorUtils.getPlaybookLimit(holder.viewModel),
                    0,
                    null,
                    null,
                    3712
            );
        }
        // The source is saved even when isSelected is false, and before the detail is opened.
        PlaybookEventReporter2.savePlaybookSource(playbook.playbookId.longValue(), saveInfo);
        if (holder.dataChannel != null) {
            PlaybookAnchorServiceV2 service = PlaybookServiceLocator.getAnchorService(holder.dataChannel);
            if (service != null) {
                // A playbook without content opens its detail with content id 0.
                long contentId = 0L;
                if (playbook.content != null) {
                    PlaybookContent content = playbook.content;
                    contentId = content.playbookContentId.longValue();
                }
                // The detail opens for selected and deselected calls alike, tagged with
                // "favoritesList", the reporter's current enterFrom value and the entrance type
                // resolved from the view model; nothing opens without a data channel or anchor
                // service.
                service.openPlaybookDetail(
                        new OpenDetailParams(
                                playbook.playbookId.longValue(),
                                contentId,
                                playbook.isUpdatedVersion,
                                false,
                                false,
                                null,
                                null,
                                null,
                                false,
                                0,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                -2056
                        ),
                        "favoritesList",
                        PlaybookEventReporter2.enterFrom,
                        EntranceTypeResolver2.resolveEntranceType(holder.viewModel),
                        false
                );
            }
        }
    }

    /**
     * Starts using the given playbook through PlaybookUtils and, when that completes, sets the
     * channel flag, runs the reset callback and redraws the row of the playbook that was active
     * before.
     */
    @Override
    public void usePlaybook(Playbook playbook, PlaybookFavoriteResetAction callback) {
        // Captured now so the completion callback compares rows against the id that was active
        // when use began; 0 when none was.
        long activeId = 0L;
        BasePlaybookViewModel vm = presenter.viewModel;
        if (vm != null) {
            LiveData ap = vm.activePlaybook;
            if (ap != null) {
                ActivePlaybook active = (ActivePlaybook) ap.getValue();
                if (active != null) {
                    Playbook pb = active.playbook;
                    if (pb != null) {
                        activeId = pb.playbookId.longValue();
                    }
                }
            }
        }
        // Without a context on the view nothing happens, and the reset callback is never run.
        if (view.getContext() != null) {
            PlaybookPolymerizationHolder holder = presenter;
            View v = view;
            PlayListPresenter list = playList;
            PlaybookUtils utils = PlaybookUtils.INSTANCE;
            DataChannel channel = holder.dataChannel;
            Context ctx = v.getContext();
            PlaybookAnchorViewModel vm2 = holder.viewModel;
            UseMetricModel metric = PlaybookUtils.createUseMetric(
                    playbook,
                    holder.getFavoritesAdapter(),
                    holder.viewModel
            );
            final long previousActiveId = activeId;
            // Refreshes the row of the previously active playbook once the new one is in use
            Function0 onDone = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // As in PlaybookCallbackRunner, the channel flag is set to TRUE before the
                    // reset callback runs.
                    DataChannel channel = holder.dataChannel;
                    if (channel != null) {
                        channel.putValue(ChannelFlagKey.class, Boolean.TRUE);
                    }
                    callback.invoke();
                    // The position is looked up in holder.playbooks but the redraw goes to the
                    // play list presenter, so both must share row order for the right row to
                    // refresh; if no playbook has previousActiveId (e.g. 0), no row is redrawn.
                    List playbooks = holder.playbooks;
                    if (playbooks != null) {
                        int pos = 0;
                        for (Object item : playbooks) {
                            long id = ((Playbook) item).playbookId.longValue();
                            if (id == previousActiveId) {
                                // The bounds check re-reads holder.playbooks, so a list that
                                // shrank in the meantime skips the redraw instead of naming a row
                                // past its end.
                                if (pos >= 0) {
                                    List items = holder.playbooks;
                                    if (items != null && pos < items.size()) {
                                        list.notifyItemChanged(pos);
                                    }
                                }
                                break;
                            }
                            pos++;
                        }
                    }
                    return Unit.INSTANCE;
                }
            };
            // getClass() on the singleton only forces a null check; usePlaybook itself is called
            // statically.
            utils.getClass();
            PlaybookUtils.usePlaybook(channel, ctx, playbook, vm2, metric, null, null, onDone);
        }
    }

    public PlaybookFavoriteAction(PlaybookPolymerizationHolder holder, View view, PlayListPresenter list) {
        this.presenter = holder;
        this.view = view;
        this.playList = list;
    }
}
