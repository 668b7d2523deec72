/*
 * Reports, once per playbook and source id, the recommended playbooks that come into view in a
 * RecyclerView. The constructor registers an ExposureScrollListener, so every scroll state change
 * runs reportExposure, and RecommendListUpdateRunnable also calls it after list updates.
 * reportExposure walks the visible positions, keeps the PlaybookFavoriteItem entries not yet
 * recorded in exposedIds, optionally checks that their view is on screen, records their id and
 * sends recommend and show tracking events. This class never removes from exposedIds, so each id
 * is reported at most once per source id for the life of the helper.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class RecommendExposureHelper {
    public final DataChannel channel;
    /**
     * Maps a source id (0 when there is no view model or data model) to the playbook ids already
     * reported for it; the linked collections keep first-report order.
     */
    public final Map<Integer, Set<Long>> exposedIds;
    /**
     * Turns an adapter position into the rank sent in show events; the event gets its result plus
     * 1.
     */
    public final Function1<Integer, Integer> positionMapper;
    public final RecyclerView recyclerView;
    public final int sourceType;
    public final PlaybookAnchorViewModel viewModel;
    /**
     * When true, an item is only reported if its view exists and has a visible rectangle on
     * screen.
     */
    public final boolean checkVisibility;

    public RecommendExposureHelper(DataChannel channel, RecyclerView recyclerView, PlaybookAnchorViewModel viewModel, int sourceType, boolean checkVisibility, RecommendPositionMapper positionMapper, int defaultsMask) {
        // each set bit in defaultsMask means the matching argument falls back to its default
        Function1 mapper = (defaultsMask & 0x20) != 0 ? new DefaultPositionMapper() : positionMapper;
        // Example: defaultsMask 0x28 replaces positionMapper with a new DefaultPositionMapper and
        // sourceType with 2, while checkVisibility keeps the passed value because bit 0x10 is
        // clear.
        int type = (defaultsMask & 8) != 0 ? 2 : sourceType;
        boolean check = (defaultsMask & 0x10) != 0 ? false : checkVisibility;
        this.channel = channel;
        this.recyclerView = recyclerView;
        this.viewModel = viewModel;
        this.sourceType = type;
        this.checkVisibility = check;
        this.positionMapper = mapper;
        this.exposedIds = new LinkedHashMap();
        // Without a RecyclerView no listener is attached, and reportExposure returns right after
        // logging.
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new ExposureScrollListener(this));
        }
    }

    public final void reportExposure(String source) {
        String tag = "RecommendListExposureHelper_" + this.sourceType;
        StringBuilder sb = new StringBuilder();
        sb.append("onExpose: ");
        sb.append(source);
        Logger.i(tag, sb.toString());
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
        // Only a LinearLayoutManager gives the first and last visible positions used below; any
        // other manager, or none, means nothing is reported.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager2 = (LinearLayoutManager) layoutManager;
            if (layoutManager2 != null) {
                int firstVisible = layoutManager2.findFirstVisibleItemPosition();
                int lastVisible = layoutManager2.findLastVisibleItemPosition();
                RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
                // Items are read from EmoteAdapter3.items; with any other adapter type the method
                // stops.
                if (adapter instanceof EmoteAdapter3) {
                    EmoteAdapter3 emoteAdapter3 = (EmoteAdapter3) adapter;
                    // -1 means no visible item; the loop covers first to last inclusive, e.g.
                    // first 2 and last 4 visit 2, 3 and 4.
                    if (emoteAdapter3 != null && firstVisible != -1 && lastVisible != -1 && firstVisible <= lastVisible) {
                        while (true) {
                            // "break item" skips the current position, the loop still advances
                            item:
                            if (firstVisible < layoutManager2.getItemCount()) {
                                // Reached only for positions below the layout manager's item
                                // count.
                                Object object = ListProtector.get(emoteAdapter3.items, firstVisible);
                                PlaybookAnchorViewModel playbookAnchorViewModel = this.viewModel;
                                PlaybookDataModel dataModel;
                                // Source id of the current data model, or 0 when the view model or
                                // its data model is null; it picks which set in exposedIds is
                                // checked.
                                Integer valueOf = Integer.valueOf((playbookAnchorViewModel == null || (dataModel = playbookAnchorViewModel.dataModel) == null) ? 0 : dataModel.getSourceId());
                                Map map = this.exposedIds;
                                Set set = (Set) map.get(valueOf);
                                // Only favorite items whose playbook id is not yet in this
                                // source's set go on, so scrolling back to an item does not report
                                // it again.
                                if ((object instanceof PlaybookFavoriteItem) && (set == null || !set.contains(Long.valueOf(((PlaybookFavoriteItem) object).playbook.playbookId)))) {
                                    if (this.checkVisibility) {
                                        View findViewByPosition = layoutManager2.findViewByPosition(firstVisible);
                                        if (findViewByPosition == null || !findViewByPosition.getGlobalVisibleRect(new Rect())) {
                                            break item;
                                        }
                                    }
                                    // The set is created on first use, and the id is stored before
                                    // tracking, so a later pass skips it.
                                    if (set == null) {
                                        set = new LinkedHashSet();
                                        map.put(valueOf, set);
                                    }
                                    PlaybookFavoriteItem playbookFavoriteItem = (PlaybookFavoriteItem) object;
                                    set.add(Long.valueOf(playbookFavoriteItem.playbook.playbookId));
                                    PlaybookTracker.trackRecommend(playbookFavoriteItem.playbook.playbookId, new PlaybookSaveInfo("recommend", "recommend", this.sourceType));
                                    DataChannel dataChannel = this.channel;
                                    Playbook playbook = playbookFavoriteItem.playbook;
                                    // Rank is one-based: if positionMapper maps position 5 to 2,
                                    // the show event carries 3.
                                    int intValue = ((Number) this.positionMapper.invoke(Integer.valueOf(firstVisible))).intValue() + 1;
                                    BasePlaybookViewModel basePlaybookViewModel = this.viewModel;
                                    LiveData activeData;
                                    ActivePlaybook activePlaybook;
                                    Playbook activeBook;
                                    // True only when the view model's active playbook has the same
                                    // id as this item; any null along the chain gives false.
                                    boolean z = (basePlaybookViewModel == null || (activeData = basePlaybookViewModel.activePlaybookData) == null || (activePlaybook = (ActivePlaybook) activeData.getValue()) == null || (activeBook = activePlaybook.playbook) == null || activeBook.playbookId != playbookFavoriteItem.playbook.playbookId) ? false : true;
                                    PlaybookAnchorViewModel playbookAnchorViewModel2 = this.viewModel;
                                    PlaybookDataModel dataModel2;
                                    PlaybookTracker.trackShow(dataChannel, "show", playbook, "recommend", intValue, z, false, (playbookAnchorViewModel2 == null || (dataModel2 = playbookAnchorViewModel2.dataModel) == null) ? 0 : dataModel2.getSourceId(), this.sourceType, 0, null, null, 3648);
                                }
                            }
                            // Checked after handling the current position, so lastVisible itself
                            // is processed before the loop ends.
                            if (firstVisible == lastVisible) {
                                return;
                            }
                            firstVisible++;
                        }
                    }
                }
            }
        }
    }
}
