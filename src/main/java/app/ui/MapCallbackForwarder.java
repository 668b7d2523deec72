/*
 * Forwards a params map by launching, on LinkTracker's scope, a SendEventSuspendLambda. The lambda
 * receives this forwarder's id, tracker, name, label and delegate along with the map.
 */
package app.ui;

import java.util.Map;

public final class MapCallbackForwarder implements ParamsCallback {
    public final long id;
    public final LinkMicDebugTracker tracker;
    public final String name;
    public final String label;
    public final ParamsCallback delegate;

    public MapCallbackForwarder(long j, LinkMicDebugTracker tracker, String str, String str2, ParamsCallback paramsCallback) {
        this.id = j;
        this.tracker = tracker;
        this.name = str;
        this.label = str2;
        this.delegate = paramsCallback;
    }

    @Override
    public final void onParams(Map<String, String> map) {
        // Returns right after launching; the delegate is not called directly here.
        CoroutineBuildersCommon6.launch$default(LinkTracker.scope, null, null, new SendEventSuspendLambda(this.id, this, map, this.tracker, this.name, this.label, this.delegate, null), 3);
    }
}
