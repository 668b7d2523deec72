/*
 * Pins a draft entrance at the top of the list: an EffectAwemeItem built from the title and
 * subtitle strings and the draft count. It also logs a show event when the state is not pinned.
 * isApplicable requires a String title and a positive draftCount.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class MusicDetailEntryInserter extends AwemeInterceptor<DraftInfo2> {
    public MusicDetailEntryInserter(DraftInfo2 draftInfo2) {
        super(draftInfo2);
    }

    @Override // app.ui.AwemeInterceptor
    public boolean isApplicable() {
        if (this.state.titlePart == null || this.state.draftCount <= 0 || !(this.state.titlePart instanceof String)) {
            return false;
        }
        return true;
    }

    @Override // app.ui.AwemeInterceptor
    public void apply(List<Aweme> list) {
        Object obj = this.state.titlePart;
        if (obj instanceof String) {
            if (obj != null) {
                String str = this.state.subtitlePart;
                // A null subtitle skips both the insertion and the event, even after isApplicable
                // has passed.
                if (str == null) {
                    return;
                }
                ListProtector.add(list, 0, new EffectAwemeItem(ListUtils16.listOf(new String[]{(String) obj, str}), "music_detail", this.state.draftCount));
                // The event fires only when the state is not pinned, and reports enter_from,
                // entrance_type and draft_cnt under recall_drafts_entrance_show.
                if (!this.state.pinned) {
                    int i = this.state.draftCount;
                    EventParams7 eventParams7 = new EventParams7();
                    eventParams7.putString("enter_from", "music_detail_page");
                    eventParams7.putString("entrance_type", "pin");
                    eventParams7.putInt(i, "draft_cnt");
                    EventTracker43.trackEventAll("recall_drafts_entrance_show", eventParams7.params);
                    return;
                }
                return;
            }
            return;
        }
    }
}
