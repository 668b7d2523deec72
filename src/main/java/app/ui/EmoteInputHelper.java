/*
 * Static helpers wire the subscriber emote panel by registering one sub-adapter per item class on
 * an EmoteAdapter3 and by replacing a list's items. The instance side chooses which emote shines.
 * startShineAnimation scans the live list first and then the fan club list for the first
 * EmoteModel flagged shine. It records the index and owning RecyclerView in shineIndex and
 * recyclerView, then reposts shineRunnable on that view after 400 ms. shineRunnable is constructed
 * with a reference to this helper.
 */
package app.ui;

import Y.ARunnableS102S0100000_17;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.List;

public final class EmoteInputHelper {
    public final DataChannel channel;
    /**
     * Stored only when every argument passed to startShineAnimation is non-null.
     */
    public ObservableScrollView2 listener;
    public RecyclerView recyclerView;
    public int shineIndex;
    public int defaultShineIndex;
    public boolean shineFound;
    /**
     * One runnable instance is reused, and it is removed before each post, so at most one copy is
     * pending on a given view.
     */
    public final ARunnableS102S0100000_17 shineRunnable;

    public EmoteInputHelper(DataChannel dataChannel) {
        this.channel = dataChannel;
        this.defaultShineIndex = 4;
        this.shineRunnable = new ARunnableS102S0100000_17(this, 277);
    }

    /**
     * The panel view serves as both the item binder and the touch listener of the emote cells, and
     * isSubscribe is passed on as their subscription check.
     */
    public static void registerSubscribeEmoteBinders(EmoteAdapter3 adapter, EmotePanelView callback, int itemSize, RoomSubscribedFunction isSubscribe) {
        adapter.register(EmoteModel.class, new EmoteAdapter2(itemSize, callback, callback, "live_room_sub_emote_input_page", isSubscribe));
        adapter.register(SubscribeEntranceData.class, new SubscribeEntranceAdapter());
        adapter.register(EmoteListData.class, new EmoteListDataAdapter());
        adapter.register(SubscribeTipModel.class, new EmoteSubscribeTipAdapter(callback));
    }

    /**
     * The same panel view is the event listener for all four header rows, so their subscribe
     * clicks and dismissals reach it.
     */
    public static void registerSubscribeHeaderBinders(EmoteAdapter3 adapter, EmotePanelView callback) {
        adapter.register(EmoteHeaderItem.class, new EmotePackageSummaryViewHolderFactory(callback));
        adapter.register(EmoteSeparatorItem.class, new SubscribeBannerAdapter(callback));
        adapter.register(EmoteFansClubJoinHeaderItem.class, new SubscribeCountAdapter(callback));
        adapter.register(EmoteCountItem.class, new SubscribedCountAdapter(callback));
    }

    /**
     * A null view or adapter makes this a no-op, and a null emoteData throws on isEmpty.
     */
    public static void updateEmoteList(List emoteData, RecyclerView recyclerView, EmoteAdapter3 adapter) {
        if (recyclerView == null) {
            return;
        }
        if (adapter == null) {
            return;
        }

        // A non-empty list sets the view VISIBLE (0), becomes adapter.items by reference rather
        // than as a copy, and triggers a full redraw. An empty list only hides the view with GONE
        // (8) and leaves the previous items in the adapter.
        if (!emoteData.isEmpty()) {
            ViewUtils5.setRecyclerVisibility(recyclerView, 0);
            adapter.items = emoteData;
            adapter.notifyDataSetChanged();
        } else {
            ViewUtils5.setRecyclerVisibility(recyclerView, 8);
        }
    }

    // Looks for a shining emote in the first list, then in the second, and schedules its animation.
    public final void startShineAnimation(ObservableScrollView2 listener, RecyclerView liveRecyclerView, EmoteAdapter3 liveAdapter, RecyclerView fansClubRecyclerView, EmoteAdapter3 fansClubAdapter) {
        // Any null argument returns before state changes, leaving listener, shineIndex and
        // recyclerView as the previous call set them.
        if (listener == null) {
            return;
        }
        if (liveRecyclerView == null) {
            return;
        }
        if (liveAdapter == null) {
            return;
        }

        if (fansClubRecyclerView == null) {
            return;
        }
        if (fansClubAdapter == null) {
            return;
        }

        this.listener = listener;
        int shineIndex = -1;
        // i counts every entry in items, not just EmoteModels, so the result is an adapter
        // position. Example: [header, emote, shining emote] gives 2.
        int i = 0;
        Iterator<?> iterator = liveAdapter.items.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                shineIndex = -1;
                break;
            }
            Object e = iterator.next();
            if (e instanceof EmoteModel && ((EmoteModel) e).shine) {
                shineIndex = i;
                break;
            }
            ++i;
        }
        this.shineIndex = shineIndex;

        // The fan club list is searched only when the live list has no shining emote, and
        // recyclerView points to it even if it has none either.
        if (shineIndex < 0) {
            this.recyclerView = fansClubRecyclerView;
            shineIndex = -1;
            int i2 = 0;

            for (Object e : fansClubAdapter.items) {
                if (e instanceof EmoteModel && ((EmoteModel) e).shine) {
                    shineIndex = i2;
                    break;
                }
                ++i2;
            }
            this.shineIndex = shineIndex;
        } else {
            this.recyclerView = liveRecyclerView;
        }
        // Reset on each completed scan, so a scan that finds nothing leaves it false.
        shineFound = false;

        // Nothing is removed or posted when neither list has a shining emote.
        if (this.shineIndex >= 0) {
            this.shineFound = true;
            RecyclerView rv = this.recyclerView;
            if (rv != null) {
                // Removing first cancels a pending shine on this view, so repeated calls restart
                // the 400 ms delay instead of queuing extra runs.
                HandlerHook.viewRemoveCallbacks(rv, this.shineRunnable);
            }
            rv = this.recyclerView;
            if (rv != null) {
                HandlerHook.viewPostDelay(rv, this.shineRunnable, 400L);
            }

        }
    }
}
