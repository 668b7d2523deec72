/*
 * Bubble strategy for the entry under key 6 of the bubble map, which shows that bubble's long text
 * on the pendant. updateBubbleMap judges eligibility from a show count and a last-show time kept
 * in a Keva repo and sets shouldShowBubble. showIfNeeded then checks that flag, a view-count
 * threshold and the fold state, shows the bubble, records the show, clears the flag, and logs an
 * action when a report tag is present. updateBubbleMap must run first, since bubble starts null
 * and showIfNeeded then returns false.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.touchpoint.api.model.Bubble;
import com.bytedance.touchpoint.core.pendant.manager.SpecActPendantManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public final class NewUserLongBubble implements BubbleStrategy {

    /**
     * Persistent store of per-bubble show counts and last-show seconds, keyed by bubble id.
     */
    public final Keva keva = Keva.getRepo("specact.pendant.bubble.NewUserStaticLongBubble");
    /**
     * Set true by updateBubbleMap once the interval has passed, and cleared after each show.
     */
    public boolean shouldShowBubble;
    public Bubble bubble;

    @Override
    public final void updateBubbleMap(HashMap<Integer, Bubble> bubbleMap) {
        bubble = (Bubble)bubbleMap.get(6);

        // An absent bubble or empty long text turns showing off, and updateBubbleMap returns
        // before reading any stored counts.
        if (bubble == null || bubble.longContent == null || bubble.longContent.length() == 0) {
            shouldShowBubble = false;
            return;
        }
        Bubble b = bubble;
        String key1 = "_bubble_show_num_" + b.bubbleId;
        // Each show in showIfNeeded increments this count, and once it reaches totalTimes the
        // bubble stays off.
        int countToday = keva.getInt(key1, 0);
        int total = b.totalTimes;

        if (countToday >= total) {
            shouldShowBubble = false;
            return;
        }
        int now = DayClock.getCurrentSeconds();
        String key2 = "_bubble_last_show_time_" + b.bubbleId;
        int lastShown = keva.getInt(key2, 0);
        // Both values are DayClock seconds; with showInterval 1, showing at 1,000 and checking at
        // 87,400 gives 86,400, which is not greater, so no show.
        long delta = now - lastShown;

        // Otherwise the previous decision is kept
        if (delta > TimeUnit.DAYS.toSeconds(b.showInterval)) {
            shouldShowBubble = true;
        }

    }

    @Override
    public final boolean isHighPriority() {
        return false;
    }

    @Override
    public final boolean showIfNeeded(PendantView pendantView, int code) {
        Bubble bubbleObj = bubble;
        if (bubbleObj == null || !shouldShowBubble) {
            return false;
        }

        // With showTimeVV 3, codes 0 to 2 return false, and 3 or more pass.
        if (code < bubbleObj.showTimeVV) {
            return false;
        }

        // A null view skips the fold check and the display, yet the show is still counted and true
        // is returned.
        if (pendantView != null && pendantView.normalPendantIsFold()) {
            return false;
        }

        if (pendantView != null) {
            String content = bubble.longContent;
            if (content == null) {
                content = "";
            }
            pendantView.showNormalLongBubble(content, "new_user_rewards", bubbleObj);
        }

        // count this show
        Bubble b = bubble;
        String key1 = "_bubble_show_num_" + b.bubbleId;
        int countToday = keva.getInt(key1, 0);
        keva.storeInt(key1, countToday + 1);

        // record the show time
        String key2 = "_bubble_last_show_time_" + b.bubbleId;
        int seconds = DayClock.getCurrentSeconds();
        keva.storeInt(key2, seconds);

        // Another show needs a new updateBubbleMap call that finds the interval elapsed.
        shouldShowBubble = false;

        // report only when the bubble carries a report tag
        String fallbackStr = bubble.reportTag;
        if (fallbackStr == null || fallbackStr.length() == 0) {
            return true;
        }

        Bubble b2 = bubble;
        // The bubble's reportType is the action id passed to the logger.
        int id = b2.reportType;

        HashMap hashMap = new LinkedHashMap<>();
        String type = String.valueOf(b2.bubbleType);
        hashMap.put("sub_type", type != null ? type : "");
        DeferredValue2<SpecActPendantManager> managerLazy = SpecActPendantManager.instanceLazy;
        // Records the special-activity manager's view count at the moment of the show.
        hashMap.put("vv_cnt", String.valueOf(SpecActManagerHolder.getManager().vvCount));
        ActionLogger4.logAction(id, hashMap, null, null, null, "");

        return true;
    }

    /**
     * Holds no state to clear; updateBubbleMap recomputes the flag from storage.
     */
    @Override
    public final void reset() {
    }
}
