/*
 * Process-wide set of feed item aids: record logs an item's aid and adds it, and isRecorded checks
 * membership; null items or aids are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RecordedAwemeIds {
    /**
     * Insertion-ordered and not cleared here, so it grows with each new aid, and duplicate adds
     * change nothing.
     */
    public static final Set<String> recordedAids = new LinkedHashSet();

    public static final boolean isRecorded(Aweme aweme) {
        if (aweme == null || aweme.getAid() == null) {
            return false;
        }
        return recordedAids.contains(aweme.getAid());
    }

    public static final void record(Aweme aweme) {
        // The log text is built before the null check, so a null item still logs with a null aid.
        StringBuilderPool.build(StringBuilderPool.newBuilder().append("record aid:").append(aweme != null ? aweme.getAid() : null));
        if (aweme == null || aweme.getAid() == null) {
            return;
        }
        recordedAids.add(aweme.getAid());
    }
}
