/*
 * Holds static state for the whole process: the current Aweme and a queue of AwemeEvent objects,
 * both reachable without an instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedList;

public final class AwemeQueueHolder {
    public static Aweme currentAweme;
    public static final AwemeQueueHolder INSTANCE = new AwemeQueueHolder();
    public static final LinkedList<AwemeEvent> awemeEventQueue = new LinkedList<>();
}
