/*
 * Turns three flags into a status pattern and returns the first GiftEntryState whose status sets
 * match it, falling back to GREY. GiftStatusResolver reuses buildStatus for its own lookup.
 */
package app.ui;

import java.util.List;

/**
 * Gift status factory for entry state resolution.
 */
public final class GiftStatusFactory {
    public static final int DEFAULT_CODE = 0;

    public static final GiftEntryState resolveState(boolean isGrey, boolean isClickable, boolean isButtonOrText) {
        StatusSet statusSet = buildStatus(isGrey, isClickable, isButtonOrText);
        GiftEntryState[] values = GiftEntryState.values();

        // Constants are tried in declaration order, so when two match, the earlier one wins; a
        // constant with a null list is skipped.
        for (GiftEntryState entryState : values) {
            List<StatusSet> statusSets = entryState.getMStatusSets();
            if (statusSets != null) {
                boolean matches = false;
                for (StatusSet setValue : statusSets) {
                    if (setValue.matches(statusSet)) {
                        matches = true;
                    }
                }

                if (matches) {
                    return entryState;
                }
            }
        }

        return GiftEntryState.GREY;
    }

    public static StatusSet buildStatus(boolean isGrey, boolean isClickable, boolean isButtonOrText) {
        // The flags fill slots one, two and four, and slots three and five are always WHATEVER;
        // for example, (true, false, true) gives YES, NO, WHATEVER, YES, WHATEVER.
        TriState a1 = isGrey ? TriState.YES : TriState.NO;
        TriState a2 = isClickable ? TriState.YES : TriState.NO;
        TriState a3 = TriState.WHATEVER;
        TriState a4 = isButtonOrText ? TriState.YES : TriState.NO;
        return new StatusSet(a1, a2, a3, a4, TriState.WHATEVER);
    }
}
