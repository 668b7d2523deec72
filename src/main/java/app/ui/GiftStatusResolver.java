/*
 * Returns the first GiftClickResult in declaration order whose status sets match the pattern
 * GiftStatusFactory.buildStatus makes from three flags.
 */
package app.ui;

import java.util.List;

public final class GiftStatusResolver {
    public static final int DEFAULT_CODE = 0;

    /**
     * Constants with a null status list are skipped, and if none match the result is TOAST.
     */
    public static final GiftClickResult resolveMode(boolean a, boolean b, boolean c) {
        StatusSet statusSet = GiftStatusFactory.buildStatus(a, b, c);
        GiftClickResult[] values = GiftClickResult.values();

        for (GiftClickResult clickResult : values) {
            List<StatusSet> statusSets = clickResult.getMStatusSets();
            if (statusSets != null) {
                boolean matches = false;
                for (StatusSet setValue : statusSets) {
                    if (setValue.matches(statusSet)) {
                        matches = true;
                    }
                }

                if (matches) {
                    return clickResult;
                }
            }
        }

        return GiftClickResult.TOAST;
    }
}
