/*
 * Holds two shared state objects and rebuilds one of them from a batch of messages.
 * updateMessageRange walks the list twice, once over sortKey and once over serverSeq, then
 * replaces videoGenSugParams with a new object that keeps the old filterVideoGenSug and stores
 * both maxima. An empty list changes nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class MessageRangeUtil {
    public static StateParameter rangeStateA = new StateParameter(0);
    public static VideoGenSugParams videoGenSugParams = new VideoGenSugParams(0);

    // Records the highest sort key and the highest server sequence of the given messages.
    public static void updateMessageRange(List list) {
        // The two maxima are taken on their own, so they can come from different messages: sort
        // keys 5, 9, 7 with sequences 3, 2, 1 give 9 and 3.
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            if (it.hasNext()) {
                long j = ((Message) it.next()).sortKey;
                while (it.hasNext()) {
                    long sortKey = ((Message) it.next()).sortKey;
                    if (j < sortKey) {
                        j = sortKey;
                    }
                }
                Iterator it2 = list.iterator();
                if (it2.hasNext()) {
                    long serverSeq = ((Message) it2.next()).serverSeq;
                    while (it2.hasNext()) {
                        long serverSeq2 = ((Message) it2.next()).serverSeq;
                        if (serverSeq < serverSeq2) {
                            serverSeq = serverSeq2;
                        }
                    }
                    // Replaced rather than mutated, so a reader holding the previous object keeps
                    // seeing the old values.
                    videoGenSugParams = new VideoGenSugParams(videoGenSugParams.filterVideoGenSug, j, serverSeq);
                    return;
                }
                throw new NoSuchElementException();
            }
            throw new NoSuchElementException();
        }
    }
}
