/*
 * Posts a StayTimeEvent2 for the "discovery" page (index 0) or the "search_empty_page" page (index
 * 1), wrapped in TraceLogger markers. The stored long is sent as the event's stayTime string, and
 * call() returns null in every case.
 */
package Y;

import app.ui.StayTimeEvent2;
import app.ui.TraceLogger;

import java.util.concurrent.Callable;

public class ACallableS23S0000100_10 implements Callable {
    public final int dispatchIndex;
    /**
     * Despite the name, this is copied as-is into stayTime, so 1500 becomes "1500"; nothing here
     * subtracts it from the current time.
     */
    public long startTime;

    public ACallableS23S0000100_10(long startTime, int i) {
        this.dispatchIndex = i;
        this.startTime = startTime;
    }

    public static final Object stopCalTimeForDiscover(ACallableS23S0000100_10 callable) {
        TraceLogger.begin("DiscoverAndSearchFragment@a4a6.stopCalTimeForDiscover$1");
        StayTimeEvent2 event = new StayTimeEvent2();
        event.setPage("discovery");
        event.stayTime = String.valueOf(callable.startTime);
        event.post();
        TraceLogger.end("DiscoverAndSearchFragment@a4a6.stopCalTimeForDiscover$1");
        return null;
    }

    public static final Object stopCalTimeForSearchIntermediate(ACallableS23S0000100_10 callable) {
        TraceLogger.begin("DiscoverAndSearchFragment@a4a6.stopCalTimeForSearchIntermediate$1");
        StayTimeEvent2 event = new StayTimeEvent2();
        event.setPage("search_empty_page");
        event.stayTime = String.valueOf(callable.startTime);
        event.post();
        TraceLogger.end("DiscoverAndSearchFragment@a4a6.stopCalTimeForSearchIntermediate$1");
        return null;
    }

    // Runs the task chosen by the index given at construction.
    @Override
    public final Object call() {
        // Any other index returns null without posting an event.
        switch (dispatchIndex) {
            case 0: return stopCalTimeForDiscover(ACallableS23S0000100_10.this);
            case 1: return stopCalTimeForSearchIntermediate(ACallableS23S0000100_10.this);
            default: return null;
        }
    }
}
