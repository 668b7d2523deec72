/*
 * Asks a live broadcast fragment to end the live session when any value arrives, using a channel
 * id and text captured at construction. The constructor stores the fragment, text and id. accept
 * ignores the incoming value and dispatches on kind to one of two bodies. The two bodies make the
 * same tryEndLive call and differ only in the label they pass to the begin/end trace markers.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.Consumer2;

import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;

// Consumer shared by several subscriptions; kind selects which body runs.
public class AdvancedDialogConsumer implements Consumer2 {
    /**
     * Only 0 and 1 are handled; for any other value accept returns without calling the fragment.
     */
    public final int kind;
    public String text;
    public long channelId;
    /**
     * Holds the fragment as an Object; each body casts it back to LiveBroadcastFragment before
     * calling tryEndLive.
     */
    public Object navigationQuery;

    public AdvancedDialogConsumer(LiveBroadcastFragment liveBroadcastFragment, String str, long l, int kind) {
        this.kind = kind;
        this.navigationQuery = liveBroadcastFragment;
        this.text = str;
        this.channelId = l;
    }

    public static final void accept$0(AdvancedDialogConsumer consumer, Object it) {
        TraceLogger.begin("LiveBroadcastFragment@d956.showAdvancedDialog$3");
        LiveBroadcastFragment fragment = (LiveBroadcastFragment) consumer.navigationQuery;
        String text = consumer.text;
        fragment.tryEndLive(consumer.channelId, text);
        TraceLogger.end("LiveBroadcastFragment@d956.showAdvancedDialog$3");
    }

    public static final void accept$1(AdvancedDialogConsumer consumer, Object it) {
        TraceLogger.begin("LiveBroadcastFragment@d956.showAdvancedDialog$5");
        LiveBroadcastFragment fragment = (LiveBroadcastFragment) consumer.navigationQuery;
        String text = consumer.text;
        fragment.tryEndLive(consumer.channelId, text);
        TraceLogger.end("LiveBroadcastFragment@d956.showAdvancedDialog$5");
    }

    @Override
    public final void accept(Object p0) {
        switch (this.kind) {
            case 0:
                accept$0(this, p0);
                return;
            case 1:
                accept$1(this, p0);
                return;
        }
    }
}
