/*
 * Keeps one EffectAwemeItem draft entrance in step with state.draftCount and reports what it did
 * through state.insertIndex and state.actionType. apply first copies draftCount into the list
 * model's data, then looks for an existing EffectAwemeItem. If there is none, it inserts one at
 * index 0 when drafts exist and both titles are set (action 0). If it finds one, it updates that
 * item's count when drafts exist (action 1), or removes it when none remain (action 2).
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.MusicAwemeList;

import java.util.ArrayList;
import java.util.List;

public final class DraftEntranceInterceptor extends AwemeInterceptor<DraftEntranceState> {
    public final MusicDetailListModel listModel;

    @Override // app.ui.AwemeInterceptor
    public boolean isApplicable() {
        return this.state.enabled && this.listModel != null;
    }

    public DraftEntranceInterceptor(DraftEntranceState draftEntranceState, MusicDetailListModel musicDetailListModel) {
        super(draftEntranceState);
        this.listModel = musicDetailListModel;
    }

    @Override // app.ui.AwemeInterceptor
    public void apply(List<Aweme> list) {
        int index = -1;
        // The index is reset first, so a run that changes nothing, such as no entrance and zero
        // drafts, leaves insertIndex at -1.
        this.state.insertIndex = -1;
        MusicDetailListModel musicDetailListModel = this.listModel;
        if (musicDetailListModel != null) {
            MusicAwemeList data = musicDetailListModel.getData();
            // When the model's data is null, the count is not mirrored there, but the list is
            // still processed.
            if (data != null) {
                data.draftCount = this.state.draftCount;
            }
        }
        int draftCount = this.state.draftCount;
        int position = 0;
        // Finds the first EffectAwemeItem; for example [A, Effect, B] gives index 1, and index
        // stays -1 when there is none.
        for (Object item : (ArrayList) list) {
            if (item instanceof EffectAwemeItem) {
                index = position;
                break;
            }
            position++;
        }
        if (index < 0) {
            // No entrance is added when the value returned by ListUtils17.getLast(list) is a
            // NoticeAweme, or when draftCount is zero or less.
            if (draftCount > 0 && !(ListUtils17.getLast(list) instanceof NoticeAweme)) {
                Object obj = this.state.titlePart;
                // Both the title and the subtitle must be non-null Strings; otherwise nothing is
                // inserted and insertIndex stays -1.
                if (!(obj instanceof String) || obj == null) {
                    return;
                }
                String str = this.state.subtitlePart;
                if (str == null) {
                    return;
                }
                // The new entrance goes at the top, is tagged music_detail and carries the current
                // draft count.
                ListProtector.add(list, 0, new EffectAwemeItem(ListUtils16.listOf(new String[]{(String) obj, str}), "music_detail", draftCount));
                this.state.insertIndex = 0;
                this.state.actionType = 0;
            }
            return;
        }
        // An existing entrance is marked for update and given the new count when drafts remain.
        if (draftCount > 0) {
            Object at = ListUtils17.getAt(index, list);
            if (at instanceof EffectAwemeItem) {
                EffectAwemeItem effectAwemeItem = (EffectAwemeItem) at;
                effectAwemeItem.shouldUpdate = true;
            }
            Object at2 = ListUtils17.getAt(index, list);
            if (at2 instanceof EffectAwemeItem) {
                EffectAwemeItem effectAwemeItem2 = (EffectAwemeItem) at2;
                effectAwemeItem2.setCount(draftCount);
            }
            this.state.insertIndex = index;
            this.state.actionType = 1;
            return;
        }
        // With a draftCount of zero or less, the existing entrance is removed, and insertIndex
        // records the position it held.
        ListProtector.remove(list, index);
        this.state.insertIndex = index;
        this.state.actionType = 2;
    }
}
