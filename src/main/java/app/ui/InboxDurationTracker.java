/*
 * Measures how long the inbox tab stays open and posts that duration as a LandInboxTabEvent. A
 * positive startTime marks a running measurement. reportDuration consumes that value and resets it
 * to -1, so a second call with no new start posts nothing. The types list is computed once, at
 * class load, from the DM notice switch.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.DmNoticeProxyImpl;

import java.util.ArrayList;
import java.util.List;

public final class InboxDurationTracker {
    public static final InboxDurationTracker INSTANCE = new InboxDurationTracker();
    public static final List<InboxType2> types;
    public static volatile InboxStats stats = new InboxStats();
    
    /**
     * -1 means no measurement is running; reportDuration acts only on values above zero.
     */
    public static long startTime = -1L;
    static {
        List<InboxType2> list = CollectionsJvm.toList(InboxType2.values());
        // Without DM notices only the DM entry is kept
        if (!DmNoticeProxyImpl.getInstance().isEnabled()) {
            List<InboxType2> listOfEnums = new ArrayList<>();
            for (InboxType2 enumEntry : list) {
                if (enumEntry == InboxType2.DM) {
                    listOfEnums.add(enumEntry);
                }
            }
            list = listOfEnums;
        }
        types = list;
    }
    public static void reportDuration() {
        if (startTime > 0L) {
            long duration = System.currentTimeMillis() - startTime;
            // The reset comes before the duration check, so even a dropped measurement is cleared.
            startTime = -1L;
            // A span of 0 ms or less is not posted, for example when startTime equals the current
            // time.
            if (duration > 0L) {
                EventBus2.post(new LandInboxTabEvent(false, duration));
            }
        }
    }
}
