/*
 * Pure lookup from a feed item's numeric type to a priority value, with no state.
 */
package app.ui;

import com.bytedance.android.livesdk.model.FeedItem;

public final class GroupPriorities {
    // Group priority of a feed card by its type
    public static int groupPriorityFrequentlyFirst(FeedItem cardItem) {
        switch (cardItem.type) {
            case -999:
                return 5;
            case 1:
                return 0;
            case 101:
                return 4;
            case 18:
                return 3;
            case 19:
                return 1;
            case 20:
                return 2;
            case 21:
                return -1;
        }
        // Any type not listed falls through to 6, the largest value here, while type 21 gets -1,
        // the smallest. A null item throws on the type read.
        return 6;
    }
}
