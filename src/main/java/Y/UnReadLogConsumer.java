/*
 * Logs the outcome of an unread request for a live card, chosen by index: 0 logs success and 1
 * logs failure, both with liveCardId appended. Other indexes do nothing, and both handlers ignore
 * the value passed to accept.
 */
package Y;

import app.ui.AppLogger4;
import app.ui.Consumer2;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

public class UnReadLogConsumer implements Consumer2 {

    public String liveCardId;
    public final int index;


    public static final void logUnReadSuccess(UnReadLogConsumer consumer, Object value) {
        TraceLogger.begin("LiveCardUpdateManager@5748.unRead$1");
        // The success text is "unRead: success  +" followed directly by the id, so an id of 42
        // logs unRead: success  +42.
        AppLogger4.log("LiveCardUpdateManager", StringBuilderUtils.finish((StringBuilderUtils.obtain().append("unRead: success  +").append(consumer.liveCardId))));
        TraceLogger.end("LiveCardUpdateManager@5748.unRead$1");

    }

    public static final void logUnReadFailure(UnReadLogConsumer consumer, Object value) {
        TraceLogger.begin("LiveCardUpdateManager@5748.unRead$2");
        AppLogger4.log("LiveCardUpdateManager", StringBuilderUtils.finish((StringBuilderUtils.obtain().append("unRead: fail ").append(consumer.liveCardId))));
        TraceLogger.end("LiveCardUpdateManager@5748.unRead$2");

    }


    @Override
    public final void accept(Object value) {
        switch (index) {
            case 0:
                logUnReadSuccess(this, value);
                break;
            case 1:
                logUnReadFailure(this, value);
                break;
        }
    }

    public UnReadLogConsumer(String liveCardId, int index) {
        this.index = index;
        this.liveCardId = liveCardId;
    }
}
