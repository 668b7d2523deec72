/*
 * Reports the enter_bulletin_board_perf event from static fields that callers fill in, including
 * three timers. recordEnter stores the channel, load state, creator type and first-screen card
 * data, stops the render timer and reports at once. clearState resets only the total timer and the
 * channel, load and creator fields.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EnterBulletinBoardPerf extends BaseEvent7<EnterBulletinBoardPerf> {
    public static final EnterBulletinBoardPerf INSTANCE = new EnterBulletinBoardPerf();

    public static final Stopwatch4 totalTimer = new Stopwatch4();
    public static final Stopwatch4 requestTimer = new Stopwatch4();

    /**
     * Per-channel cold launch flag: 1 the first time a channel is recorded, 0 after that.
     */
    public static final Map<String, Integer> coldLaunchCounts = new LinkedHashMap<>();
    public static IdentityType2 creatorType = IdentityType2.INVALID;
    public static String channelId = null;
    public static Integer loadState = null;

    public static final Stopwatch4 renderTimer = new Stopwatch4();
    public static int firstScreenCardCount = 0;
    public static String firstScreenCardPages = "";

    public EnterBulletinBoardPerf() {
        super("enter_bulletin_board_perf");
    }

    @Override
    public final void report() {
        String name = INSTANCE.eventName;

        EventParams6 params = new EventParams6();
        Map<String, Integer> map = coldLaunchCounts;
        String key = channelId;
        // Reads the flag that recordEnter stored for the current channel. A channel never recorded
        // yields null here.
        params.putInt(map.get(key), "is_cold_launch");
        params.putString(
                "enter_from",
                INSTANCE.enterFrom
        );
        params.putInt(0, "is_preload");
        params.putLong(totalTimer.getElapsedTime(), "total_time");
        params.putLong(requestTimer.getElapsedTime(), "request_time");
        params.putInt(loadState, "load_state");
        // Only the creator identity reports 1.
        params.putString("is_author", creatorType == IdentityType2.IDENTITY_CREATOR ? "1" : "0");
        params.putString("channel_id", channelId);
        params.putLong(renderTimer.getElapsedTime(), "total_render_time");
        params.putInt(firstScreenCardCount, "card_count_in_first_screen");
        // Card pages are sent only when at least one first-screen card was counted.
        if (firstScreenCardCount > 0) {
            params.putString("first_screen_card_pages", firstScreenCardPages);
        }

        EventLogger13.trackText2ImageJson(name, params.build());
    }

    @Override
    public final void clearState() {
        super.clearState();
        totalTimer.reset();
        loadState = null;
        creatorType = IdentityType2.INVALID;
        channelId = null;
    }

    public final void recordEnter(
            String channelId,
            IdentityType2 creatorType,
            int loadState,
            int cardCount,
            String firstScreenCardPages
    ) {
        // Nothing is stored or reported when the event is disabled or no channel is given.
        if (!this.isEnabled() || channelId == null) {

            return;
        }

        String key = channelId;
        // Example: the first enter for channel c1 stores 1, and every later enter stores 0,
        // because the key stays in the map and clearState does not remove it.
        if (coldLaunchCounts.containsKey(key)) {
            coldLaunchCounts.put(key, 0);
        } else {
            coldLaunchCounts.put(key, 1);
        }

        EnterBulletinBoardPerf.channelId = channelId;
        EnterBulletinBoardPerf.loadState = loadState;
        EnterBulletinBoardPerf.creatorType = creatorType;
        EnterBulletinBoardPerf.firstScreenCardCount = cardCount;
        EnterBulletinBoardPerf.firstScreenCardPages = firstScreenCardPages;

        // Render time ends here, so total_render_time runs from the render timer's start to this
        // call.
        renderTimer.stop();

        report();
    }
}
