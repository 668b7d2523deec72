/*
 * Refreshes emote list rows when the active playbook changes, using a shared box that holds the id
 * of the row currently marked. It takes the first active playbook from the incoming data, finds
 * the rows for the old and new ids with the matcher classes, and asks the adapter to redraw them
 * before storing the new id.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

public final class PlaybookHighlightUpdater extends LambdaBase implements Function1 {
    public final ValueBox<Long> playbookIdRef;
    public final EmoteAdapter adapter;

    @Override
    public final Object invoke(Object obj) {
        Playbook playbook;
        ActivePlaybook activePlaybook = ListUtils.firstOrNull(((ActivePlaybookData) obj).activePlaybook);
        // With no active playbook, the previously marked row is redrawn and the box is set to 0
        // rather than null.
        if (activePlaybook == null || (playbook = activePlaybook.playbook) == null) {
            EmoteAdapter emoteAdapter = this.adapter;
            ValueBox<Long> ref = this.playbookIdRef;
            int intValue = ((Number) LiveUtils.findIndexedMatch(emoteAdapter.items, new PlaybookIdFallbackMatcher(ref)).getSecond()).intValue();
            try {
                emoteAdapter.notifyItemChanged(intValue);
            } catch (Throwable th) {
                Logger.warn("PlaybookBizHelper", String.valueOf(th.getMessage()));
            }
            ref.element = 0L;
        } else {
            long playbookId = playbook.playbookId;
            ValueBox<Long> ref = this.playbookIdRef;
            EmoteAdapter emoteAdapter = this.adapter;
            Long l = ref.element;
            // An unchanged id does nothing; for example a box holding 7 and a new active id 9
            // redraws the rows for 7 and 9, then stores 9.
            if (l == null || playbookId != l.longValue()) {
                int intValue2 = ((Number) LiveUtils.findIndexedMatch(emoteAdapter.items, new PlaybookIdMatcher2(ref)).getSecond()).intValue();
                int intValue3 = ((Number) LiveUtils.findIndexedMatch(emoteAdapter.items, new PlaybookIdEqualsPredicate(playbookId)).getSecond()).intValue();
                // Adapter errors are logged and swallowed, so the stored id is still updated
                // afterwards.
                try {
                    emoteAdapter.notifyItemChanged(intValue2);
                    emoteAdapter.notifyItemChanged(intValue3);
                } catch (Throwable th2) {
                    Logger.warn("PlaybookBizHelper", String.valueOf(th2.getMessage()));
                }
                ref.element = Long.valueOf(playbookId);
            }
        }
        return Unit.INSTANCE;
    }

    public PlaybookHighlightUpdater(RecyclerView recyclerView, ValueBox<Long> playbookIdRef, EmoteAdapter adapter) {
        super(1);
        this.playbookIdRef = playbookIdRef;
        this.adapter = adapter;
    }
}
