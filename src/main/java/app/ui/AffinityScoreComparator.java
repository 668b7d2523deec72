/*
 * Orders notification items by their notice's affinity score, highest first, through one shared
 * instance.
 */
package app.ui;

import java.util.Comparator;

public final class AffinityScoreComparator<T> implements Comparator {
    public static final AffinityScoreComparator INSTANCE = new AffinityScoreComparator<>();
    @Override
    public final int compare(Object first, Object second) {
        TemplateNotificationItem left = (TemplateNotificationItem) first;
        TemplateNotificationItem right = (TemplateNotificationItem) second;
        float scoreA = left.notice.affinityScore;
        float scoreB = right.notice.affinityScore;
        // The reversed signs give descending order: scores 0.9 and 0.4 return -1, so 0.9 comes
        // first. Equal scores return 0, and non-item arguments fail the casts above.
        if (scoreA > scoreB) return -1;
        if (scoreA < scoreB) return 1;
        return 0;
    }
}
