/*
 * Routes observed value changes on the draft screens to one of eight static handlers, chosen by
 * the tag fixed at construction; tags outside 0 to 7 drop the change. The target field holds the
 * object each handler acts on and is cast to the type that handler expects, so whoever creates the
 * observer must pair each tag with a matching target, or the first change fails with a
 * ClassCastException. Most handlers turn the observed value into adapter updates on a
 * DraftFragment: partial rebinds, header changes, list replacement, full reloads and per-item
 * progress refreshes.
 */
package Y;

import X.CardState;
import X.CardStateHidden;
import X.CardStateShown;
import X.DraftSettings;
import X.NoWhenBranchException;
import X.PostedVideoDraftSwitch;
import X.RecommendCardHolder;
import X.RecyclerAdapter;
import X.AdapterViewTypeSource;
import X.SettingsManager2;
import X.ValueObserver;
import X.ViewItem2;
import X.ViewUtils5;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.tools.draft.DraftFragment;
import com.ss.android.ugc.aweme.tools.draft.PostedDraftPageFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public class DraftObserver implements ValueObserver {
    /**
     * Handler selector; it is read only in onChanged and cannot change after construction.
     */
    public final int tag;
    /**
     * Object the chosen handler acts on, and its required type depends on the tag: tag 0 needs a
     * RecommendCardHolder, tag 1 a PostedDraftPageFragment, and tags 2 to 7 a DraftFragment.
     */
    public Object target;

    public DraftObserver(Object obj, int i) {
        this.target = obj;
        this.tag = i;
    }

    /* The tag selects which observer body handles the change. */
    @Override
    public final void onChanged(Object obj) {
        switch (tag) {
            case 0:
                updateCoverVisibility((DraftObserver) this, obj);
                return;
            case 1:
                exitIfFinished((DraftObserver) this, obj);
                return;
            case 2:
                refreshCheckedState((DraftObserver) this, obj);
                return;
            case 3:
                updateHeaderItem((DraftObserver) this, obj);
                return;
            case 4:
                updateDraftList((DraftObserver) this, obj);
                return;
            case 5:
                reloadIfRemindOffline((DraftObserver) this, obj);
                return;
            case 6:
                reloadOnDraftChanged((DraftObserver) this, obj);
                return;
            case 7:
                updateDraftProgress((DraftObserver) this, obj);
                return;
            default:
                return;
        }
    }

    /**
     * Maps the card's position to one of three child views of the holder and sets the visibility
     * of the cover image inside it. A shown card passes 8 and a hidden card passes 0, so the
     * cover's state is the opposite of the card's. For example, CardStateShown with position 1
     * picks R.id.tuc and calls setVisibility(8, cover). A null position, or any position other
     * than 0, 1 or 2, leaves the views untouched.
     */
    public static final void updateCoverVisibility(DraftObserver draftObserver, Object obj) {
        CardState cardState = (CardState) obj;
        if (cardState instanceof CardStateShown) {
            Integer num = ((CardStateShown) cardState).position;
            if (num != null) {
                Integer viewId;
                if (num.intValue() == 0) {
                    viewId = R.id.hl9;
                } else if (num.intValue() == 1) {
                    viewId = R.id.tuc;
                } else if (num.intValue() != 2) {
                    // Positions beyond the three known slots, including negative ones, have no
                    // view to change.
                    return;
                } else {
                    viewId = R.id.x4h;
                }
                RecommendCardHolder recommendCardHolder = (RecommendCardHolder) draftObserver.target;
                ViewUtils5.setVisibility(8, (SmartImageView) recommendCardHolder.findViewById(viewId).findViewById(R.id.cover));
                return;
            }
            return;
        }
        // Only the shown and hidden states are handled; any other CardState subtype throws
        // NoWhenBranchException instead of being ignored.
        if (!(cardState instanceof CardStateHidden)) {
            throw new NoWhenBranchException();
        }
        // Uses the same position-to-view mapping as the shown branch, kept in step by hand, so a
        // new slot must be added to both branches.
        Integer num2 = ((CardStateHidden) cardState).position;
        if (num2 != null) {
            Integer viewId2;
            if (num2.intValue() == 0) {
                viewId2 = R.id.hl9;
            } else if (num2.intValue() == 1) {
                viewId2 = R.id.tuc;
            } else if (num2.intValue() != 2) {
                return;
            } else {
                viewId2 = R.id.x4h;
            }
            RecommendCardHolder recommendCardHolder2 = (RecommendCardHolder) draftObserver.target;
            ViewUtils5.setVisibility(0, (SmartImageView) recommendCardHolder2.findViewById(viewId2).findViewById(R.id.cover));
        }
    }

    /**
     * Exits the posted-draft page only on true; false leaves the page as it is.
     */
    public static final void exitIfFinished(DraftObserver draftObserver, Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            ((PostedDraftPageFragment) draftObserver.target).exitPage();
        }
    }

    /**
     * Ignores the observed value and notifies every adapter item with the payload "checked", so
     * bound views can update only their checked state. With 5 items, this becomes
     * notifyItemRangeChanged(0, 5, "checked").
     */
    public static final void refreshCheckedState(DraftObserver draftObserver, Object obj) {
        AdapterViewTypeSource aweAdapter = ((DraftFragment) draftObserver.target).draftAdapter;
        if (aweAdapter == null) {
            aweAdapter = null;
        }
        aweAdapter.notifyItemRangeChanged(0, aweAdapter.items.size(), "checked");
    }

    /**
     * Toggles the adapter item at the fixed position 1: true rebinds it in place, and false
     * announces it as removed. Both branches only notify and change no data, so the data behind
     * position 1 must already match the flag when this runs.
     */
    public static final void updateHeaderItem(DraftObserver draftObserver, Object obj) {
        Boolean bool = (Boolean) obj;
        RecyclerAdapter recyclerAdapter = null;
        if (bool.booleanValue()) {
            RecyclerAdapter recyclerAdapter2 = ((DraftFragment) draftObserver.target).draftAdapter;
            if (recyclerAdapter2 != null) {
                recyclerAdapter = recyclerAdapter2;
            }
            recyclerAdapter.notifyItemChanged(1);
            return;
        }
        RecyclerAdapter recyclerAdapter3 = ((DraftFragment) draftObserver.target).draftAdapter;
        if (recyclerAdapter3 != null) {
            recyclerAdapter = recyclerAdapter3;
        }
        recyclerAdapter.notifyItemRemoved(1);
    }

    public static final void updateDraftList(DraftObserver draftObserver, Object obj) {
        List list = (List) obj;
        // An empty list exits the page but does not return, so the adapter is still given the
        // empty list below.
        if (list.isEmpty()) {
            ((DraftFragment) draftObserver.target).exitPage();
        }
        AdapterViewTypeSource adapterViewTypeSource = ((DraftFragment) draftObserver.target).draftAdapter;
        if (adapterViewTypeSource == null) {
            adapterViewTypeSource = null;
        }
        // The copy gives the adapter its own list, so later changes to the observed list reach the
        // adapter only through another change event.
        adapterViewTypeSource.setData(new ArrayList<>(list));
    }

    /**
     * Ignores the observed value and acts only when the stored preference
     * posted_draft_remind_feature_offline is true; it reads as false when absent. It then shows
     * the offline notice if none is held, clears pending load-more state, empties the adapter and
     * loads the data again.
     */
    public static final void reloadIfRemindOffline(DraftObserver draftObserver, Object obj) {
        DraftSettings draftSettings2 = DraftSettings.INSTANCE;
        if (DraftSettings.preferences.getBoolean("posted_draft_remind_feature_offline", false)) {
            // A non-null popup field means a notice is already held, so repeated changes do not
            // show it again.
            if (((DraftFragment) draftObserver.target).offlineNoticePopup == null) {
                ((DraftFragment) draftObserver.target).showOfflineNotice();
            }
            ((HashMap) ((DraftFragment) draftObserver.target).getViewModel().pendingLoadMore.map).clear();
            AdapterViewTypeSource adapterViewTypeSource = ((DraftFragment) draftObserver.target).draftAdapter;
            if (adapterViewTypeSource == null) {
                adapterViewTypeSource = null;
            }
            // Items are cleared and the adapter notified before initData runs, so the reload
            // starts from an empty list on screen.
            adapterViewTypeSource.items.clear();
            adapterViewTypeSource.notifyDataSetChanged();
            ((DraftFragment) draftObserver.target).initData(false);
        }
    }

    /**
     * On true, refreshes after a draft change. When the sort_drafts_based_on_first_save_time
     * setting reports true and posting videos to drafts is off, only the operated draft is
     * updated. In every other case, the list is cleared and loaded again, as in
     * reloadIfRemindOffline. False does nothing.
     */
    public static final void reloadOnDraftChanged(DraftObserver draftObserver, Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            if (SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "sort_drafts_based_on_first_save_time", true, false)) {
                if (!PostedVideoDraftSwitch.isPostedVideosToDraftsEnabled()) {
                    ((DraftFragment) draftObserver.target).updateOperatedDraft();
                    return;
                }
            }
            ((HashMap) ((DraftFragment) draftObserver.target).getViewModel().pendingLoadMore.map).clear();
            AdapterViewTypeSource adapterViewTypeSource = ((DraftFragment) draftObserver.target).draftAdapter;
            if (adapterViewTypeSource == null) {
                adapterViewTypeSource = null;
            }
            adapterViewTypeSource.items.clear();
            adapterViewTypeSource.notifyDataSetChanged();
            ((DraftFragment) draftObserver.target).initData(false);
        }
    }

    /**
     * Takes a Pair of (index, progressOnly) and copies the model at that index from the view
     * model's enteredFromSubOnlyVideos list into the adapter items at the same index. For Pair(2,
     * true) with 5 models, items[2] becomes model 2 and notifyItemChanged(2, "progress") rebinds
     * only the progress. With false, the whole item rebinds.
     */
    public static final void updateDraftProgress(DraftObserver draftObserver, Object obj) {
        Pair pair = (Pair) obj;
        DraftFragment draftFragment = (DraftFragment) draftObserver.target;
        int intValue = ((Number) pair.getFirst()).intValue();
        boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
        ArrayList<ViewItem2> list = (ArrayList) draftFragment.getViewModel().enteredFromSubOnlyVideos;
        // Indexes at or past the end of the view model list are ignored. The adapter items must
        // already hold an entry at this index for the set below.
        if (intValue < list.size()) {
            Object model = ListProtector.get(list, intValue);
            AdapterViewTypeSource adapterViewTypeSource = draftFragment.draftAdapter;
            if (adapterViewTypeSource == null) {
                adapterViewTypeSource = null;
            }
            ListProtector.set(adapterViewTypeSource.items, intValue, model);
            if (!booleanValue) {
                adapterViewTypeSource.notifyItemChanged(intValue);
                return;
            }
            adapterViewTypeSource.notifyItemChanged(intValue, "progress");
        }
    }
}
