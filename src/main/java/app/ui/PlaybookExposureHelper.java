/*
 * Reports a "show" event for each playbook favorite row that becomes visible in a RecyclerView and
 * is not yet in the exposed-id set. exposeVisibleItems walks the visible positions of a
 * LinearLayoutManager, records save info and reports each new favorite with its 1-based position
 * among favorites and whether it is the active playbook. bindExposure builds one exposed-id set
 * shared by a biz-data listener and a scroll listener, adds a highlight updater when the adapter
 * is an EmoteAdapter3, and passes the scroll listener to doOnDestroy with the owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.biz.PlaybookBizDataChanged;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.UserHasLivePermission;
import com.bytedance.android.live.liveinteract.multiguestv3.playbook.ActivePlaybookChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class PlaybookExposureHelper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns true if at least one favorite was newly reported; without a LinearLayoutManager or
     * with a visible position of -1, as in an empty list, it returns false and changes nothing.
     */
    public static boolean exposeVisibleItems(RecyclerView recyclerView, Set<Long> exposedPlaybookIds, DataChannel dataChannel, PlaybookObserveParams observeParams) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager == null) {
            return false;
        }

        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        if (firstVisibleItem != -1 && lastVisibleItem != -1) {
            boolean isExposed = false;
            try {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                EmoteAdapter3 emoteAdapter3 = adapter instanceof EmoteAdapter3 ? (EmoteAdapter3) adapter : null;
                List items = emoteAdapter3 != null ? emoteAdapter3.items : null;
                int offset = 0;
                // offset is the adapter index of the first PlaybookFavoriteItem: 0 when the
                // adapter has no item list, -1 when the list holds no favorite.
                if (items != null) {
                    Iterator it = items.iterator();
                    int index = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            offset = -1;
                            break;
                        }
                        if (it.next() instanceof PlaybookFavoriteItem) {
                            offset = index;
                            break;
                        }
                        index++;
                    }
                }

                for (int index = firstVisibleItem; index <= lastVisibleItem; index++) {
                    // Positions past the layout manager's item count are skipped.
                    if (index < linearLayoutManager.getItemCount()) {
                        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
                        EmoteAdapter3 emoteAdapter32 = adapter2 instanceof EmoteAdapter3 ? (EmoteAdapter3) adapter2 : null;
                        List items2 = emoteAdapter32 != null ? emoteAdapter32.items : null;
                        Object item = items2 != null ? items2.get(index) : null;

                        // The id goes into the shared set before the report, so later calls with
                        // the same set skip this playbook even if reporting fails.
                        if ((item instanceof PlaybookFavoriteItem) && !exposedPlaybookIds.contains(((PlaybookFavoriteItem) item).playbook.playbookId)) {
                            isExposed = true;
                            exposedPlaybookIds.add(((PlaybookFavoriteItem) item).playbook.playbookId);
                            // The static page and module on PlaybookEventReporter2 are overwritten
                            // before each report, and save info is stored under the playbook id.
                            PlaybookEventReporter2.currentEventPage = observeParams.eventPage;
                            PlaybookEventReporter2.currentEventModule = observeParams.eventModule;
                            PlaybookEventReporter2.putSaveInfo(((PlaybookFavoriteItem) item).playbook.playbookId, new PlaybookSaveInfo(observeParams.previousPage, "", observeParams.enterFrom));

                            Playbook playbook = ((PlaybookFavoriteItem) item).playbook;
                            String previousPage = observeParams.previousPage;
                            // Position is 1-based from the first favorite: with the first favorite
                            // at index 2, the item at index 4 reports 4 - 2 + 1 = 3.
                            int itemPosition = index - offset + 1;
                            // Without a data channel, anchor service or active playbook,
                            // defaultPlaybookId stays null and isDefaultPlaybook is false.
                            PlaybookAnchorServiceV2 anchorService = dataChannel != null ? PlaybookServiceLocator.getAnchorService(dataChannel) : null;
                            Long defaultPlaybookId = null;
                            Playbook defaultPlaybook = null;

                            if (anchorService != null) {
                                ActivePlaybook activePlaybook = anchorService.getActivePlaybook();
                                if (activePlaybook != null) {
                                    defaultPlaybook = activePlaybook.playbook;
                                }
                                if (defaultPlaybook != null) {
                                    defaultPlaybookId = defaultPlaybook.playbookId;
                                }
                            }

                            long playbookId = ((PlaybookFavoriteItem) item).playbook.playbookId;
                            boolean isDefaultPlaybook = defaultPlaybookId != null && defaultPlaybookId.longValue() == playbookId;

                            // Only the playbook, previous page, position and default flag vary per
                            // item; the remaining arguments are fixed.
                            PlaybookEventReporter2.reportPlaybookEvent(dataChannel, "show", playbook, previousPage, itemPosition, isDefaultPlaybook, false, null, null, 0, null, null, 4032);
                        }
                    }
                    if (index == lastVisibleItem) {
                        break;
                    }
                }
                return isExposed;
            } catch (Throwable e) {
                Logger26.error("onExpose", String.valueOf(e.getMessage()));
                return isExposed;
            }
        } else {
            return false;
        }
    }

    /**
     * Each call adds another scroll listener with a fresh exposed-id set; with a null data channel
     * every channel step is skipped, but the scroll listener is still attached.
     */
    public static void bindExposure(RecyclerView recyclerView, LifecycleOwner owner, DataChannel dataChannel, PlaybookObserveParams observeParams) {
        if (dataChannel != null) {
            dataChannel.nU(UserHasLivePermission.class, true);
        }

        ValueBox<Long> currentPlaybookId = new ValueBox<>();
        Long activePlaybookId = null;
        if (dataChannel != null) {
            PlaybookAnchorServiceV2 anchorService = PlaybookServiceLocator.getAnchorService(dataChannel);
            if (anchorService != null) {
                ActivePlaybook activePlaybook = anchorService.getActivePlaybook();
                if (activePlaybook != null) {
                    Playbook playbook = activePlaybook.playbook;
                    if (playbook != null) {
                        activePlaybookId = playbook.playbookId;
                    }
                }
            }
        }
        // Holds the active playbook's id, or null when any link in the chain is missing; the same
        // box goes to PlaybookHighlightUpdater.
        currentPlaybookId.element = activePlaybookId;

        // One set instance goes to both the biz-data listener and the scroll listener, so they
        // share which ids count as exposed.
        LinkedHashSet<Long> exposedPlaybookIds = new LinkedHashSet<>();

        ValueBox<PlaybookBizDataChangedLambda> bizDataListenerRef = new ValueBox<>();
        PlaybookBizDataChangedLambda bizDataListener = new PlaybookBizDataChangedLambda(recyclerView, exposedPlaybookIds, dataChannel, observeParams, bizDataListenerRef, owner);

        // The box is passed to the constructor empty and filled right after, so the listener can
        // reach its own instance only through the box.
        bizDataListenerRef.element = bizDataListener;

        if (dataChannel != null) {
            dataChannel.XF2(owner, PlaybookBizDataChanged.class, bizDataListener);
        }

        RecyclerScrollListener5 scrollListener = new RecyclerScrollListener5(exposedPlaybookIds, dataChannel, observeParams);
        recyclerView.addOnScrollListener(scrollListener);

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        EmoteAdapter3 emoteAdapter = adapter instanceof EmoteAdapter3 ? (EmoteAdapter3) adapter : null;

        // The highlight updater is added only when the adapter is an EmoteAdapter3 and a channel
        // exists.
        if (emoteAdapter != null && dataChannel != null) {
            dataChannel.XF2(owner, ActivePlaybookChannel.class, new PlaybookHighlightUpdater(recyclerView, currentPlaybookId, emoteAdapter));
        }

        // RemoveScrollListenerAction receives the same RecyclerView and listener instance added
        // above.
        PlaybookUtilKt.doOnDestroy(owner, new RemoveScrollListenerAction(recyclerView, scrollListener));
    }
}
