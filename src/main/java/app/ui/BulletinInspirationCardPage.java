/*
 * Tracks bulletin_list and inspiration_card as timed modules and reports the gap between their
 * times as interval_time.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class BulletinInspirationCardPage extends BulletinModuleStateManager {
    public final Map<String, TimedStatus> pageStates = MapUtilsKt.mapOfPairs(new Pair("bulletin_list", new TimedStatus(0)), new Pair("inspiration_card", new TimedStatus(0)));

    public BulletinInspirationCardPage() {
        super("bulletin_board_inspiration_card");
    }

    @Override
    public final Map<String, TimedStatus> getModules() {
        return this.pageStates;
    }

    @Override
    public final void onTrackStart() {
        super.onTrackStart();
    }

    @Override
    public final void fillReport(EventParamsBuilder builder) {
        super.fillReport(builder);
        // interval_time is card time minus list time: 1500 and 1200 give 300, and the value turns
        // negative if the card time is earlier. getOrThrow cannot fail here, since both keys are
        // set above.
        long bulletinList = ((TimedStatus) MapUtilsKt.getOrThrow("bulletin_list", this.pageStates)).getTime();
        builder.putLong(((TimedStatus) MapUtilsKt.getOrThrow("inspiration_card", this.pageStates)).getTime() - bulletinList, "interval_time");
    }
}
