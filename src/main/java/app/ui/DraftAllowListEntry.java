/*
 * Reusable holder for one draft that reports its allow IDs and a size. The draft field can be
 * swapped between calls, so one instance serves many drafts.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import java.util.Set;

public final class DraftAllowListEntry {
    public AwemeDraft draft;
    public final EventChannel sizeChannel;

    public DraftAllowListEntry() {
        DraftSizeLoader loader = new DraftSizeLoader();
        sizeChannel = new EventChannel<>(loader);
    }

    public final Set<String> getAllowIds() {
        AwemeDraft draft = this.draft;
        if (draft == null) {
            // With no draft, the shared empty set is returned rather than null.
            return EmptyStringSet.INSTANCE;
        }
        // IDs come from the draft query of the repository, for whichever draft is set at the time
        // of the call.
        return ServiceLocator30.get().getDraftRepo().getDraftQuery().getAllowIdsFor(draft);
    }

    public final long getSize() {
        AwemeDraft draft = this.draft;
        if (draft == null) {
            return 0L;
        }
        sizeChannel.getValue();
        // The size comes from DraftMagicVideoCalculator run on the current draft.
        return new DraftMagicVideoCalculator(draft).calculate() + 0L + 0L + 0L + 0L;
    }
}
