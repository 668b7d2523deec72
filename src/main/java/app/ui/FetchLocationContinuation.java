/*
 * Holds the resumable state for the suspend call prepareNearby on a NearbyNavigator. It keeps the
 * last result and an int label. On resume it re-enters prepareNearby with null, null, false and
 * itself as the continuation, and returns whatever that call yields.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.live.skylight.nearby.NearbyController", f = "NearbyController.kt", l = { 94, 100 }, m = "fetchLocationAndloadNearbyData")
public final class FetchLocationContinuation extends SuspendContinuationImpl {
    public NearbyDataSource controller;
    public Object result;
    // Besides the resume flag in the sign bit, the lower bits carry the label.
    public int labelState;

    public final NearbyNavigator navigator;

    public FetchLocationContinuation(final NearbyNavigator nearbyController, final CoroutineContinuation<? super FetchLocationContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.navigator = nearbyController;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The trace begin and end calls bracket only the re-entry, so the trace covers just the
        // resumed call.
        TraceLogger.begin("NearbyController@6b39.fetchLocationAndloadNearbyData$1");
        this.result = result;
        // sign bit marks a resumed call of the suspend function
        this.labelState |= 0x80000000;
        final Object o = this.navigator.prepareNearby(null, null, false, this);
        TraceLogger.end("NearbyController@6b39.fetchLocationAndloadNearbyData$1");
        return o;
    }
}
