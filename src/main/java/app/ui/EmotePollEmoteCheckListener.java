/*
 * Keeps a poll's selected emote ids in step with an option's checkbox, with at most 3 selected.
 * Checking adds the item's id; when 3 or more are already selected, it drops the last id, appends
 * the new one and reports the dropped emote's row as changed. Unchecking removes the id. Any real
 * change ends with a view model state update that yields a new EmotePollEditState carrying a fresh
 * OneShot.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.vm.EmotePollEditVM;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class EmotePollEmoteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EmoteOptionEditHolder holder;
    public final EmoteOptionItem item;
    /**
     * Declared as ExtraParamMarker but cast to EmotePollState on every use, so it must be one.
     */
    public final ExtraParamMarker state;

    public EmotePollEmoteCheckListener(ExtraParamMarker extraParamMarker, EmoteOptionItem emoteOptionItem, EmoteOptionEditHolder emoteOptionEditHolder) {
        this.state = extraParamMarker;
        this.item = emoteOptionItem;
        this.holder = emoteOptionEditHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            // The contains checks read this listener's state, but additions go to the view model's
            // source; both must be the same EmotePollState for the checks to hold.
            if (((EmotePollState) this.state).selectedEmoteIds.contains(Long.valueOf(this.item.emote.emoteId))) {
                return;
            }
            EmotePollEditVM emotePollEditVM = this.holder.viewModel;
            long j = this.item.emote.emoteId;
            EmotePollState source = emotePollEditVM.getSource();
            int i2 = 0;
            ArrayList<Long> arrayList;
            int i;
            // i is the current count, and the replacement branch runs only at 3 or more.
            if (source != null && (arrayList = source.selectedEmoteIds) != null && (i = arrayList.size()) >= 3) {
                // Selection is full: the most recently selected emote is replaced by the new one.
                EmotePollState source3 = emotePollEditVM.getSource();
                ArrayList<Long> arrayList2;
                Long l;
                if (source3 != null && (arrayList2 = source3.selectedEmoteIds) != null) {
                    // Example: with [5, 8, 9] selected and emote 12 checked, l = 9, the list
                    // becomes [5, 8, 12], and the row showing emote 9 is reported as changed.
                    l = ListProtector.get(arrayList2, i - 1);
                } else {
                    l = null;
                }
                EmotePollState source4 = emotePollEditVM.getSource();
                if (source4 != null) {
                    ArrayList<Long> arrayList3 = source4.selectedEmoteIds;
                    if (arrayList3 != null) {
                        ListProtector.remove(arrayList3, i - 1);
                    }
                }
                EmotePollState source5 = emotePollEditVM.getSource();
                if (source5 != null) {
                    ArrayList<Long> arrayList4 = source5.selectedEmoteIds;
                    if (arrayList4 != null) {
                        arrayList4.add(Long.valueOf(j));
                    }
                }
                EmotePollOptionAdapterBase emotePollOptionAdapterBase = emotePollEditVM.pagingState;
                if (emotePollOptionAdapterBase != null) {
                    ArrayList<PollItem> arrayList5 = emotePollOptionAdapterBase.items;
                    if (arrayList5 != null) {
                        // Scans every paging item, so each row whose emote id equals the dropped
                        // id is reported; items that are not EmoteOptionItem are skipped.
                        for (Object obj : arrayList5) {
                            int i3 = i2 + 1;
                            // The index is negative only after it overflows int.
                            if (i2 < 0) {
                                TimeAwareObserver.checkIndexOverflow();
                                throw null;
                            }
                            PollItem pollItem = (PollItem) obj;
                            if (pollItem instanceof EmoteOptionItem) {
                                long j2 = ((EmoteOptionItem) pollItem).emote.emoteId;
                                if (l != null && j2 == l.longValue()) {
                                    ViewHolderAdapter viewHolderAdapter = emotePollEditVM.pagingState;
                                    if (viewHolderAdapter != null) {
                                        viewHolderAdapter.notifyItemChanged(i2);
                                    }
                                }
                            }
                            i2 = i3;
                        }
                    }
                }
            } else {
                // Below 3, or with no list, the id is appended; a null source records nothing, but
                // the state update below still runs.
                EmotePollState source2 = emotePollEditVM.getSource();
                if (source2 != null) {
                    ArrayList<Long> arrayList1 = source2.selectedEmoteIds;
                    if (arrayList1 != null) {
                        arrayList1.add(Long.valueOf(j));
                    }
                }
            }
        } else {
            // Removing Long.valueOf(id) calls remove(Object), so the id is removed by value and
            // not used as an index.
            if (!((EmotePollState) this.state).selectedEmoteIds.contains(Long.valueOf(this.item.emote.emoteId))) {
                return;
            }
            ((EmotePollState) this.state).selectedEmoteIds.remove(Long.valueOf(this.item.emote.emoteId));
        }
        AssemViewModel assemViewModel = this.holder.viewModel;
        // Reached after both adding and removing; the reducer keeps enabled and enterFrom and
        // emits a new OneShot(true).
        assemViewModel.setState(new EmoteSelectionStateReducer());
    }
}
