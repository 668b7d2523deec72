/*
 * Node lifecycle hooks for the nearby content assembly, in which only show and hide do any work.
 * Hiding the node makes the assembly's view model refresh its state. Showing the node matters only
 * when the location change card may be inserted. In that case it logs the previously recorded
 * enter time, copies it into LocationChangeCardPolicy.lastEnterNearbyTime, and only then records a
 * new enter time.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.nearby.container.NearbyContentAssem;

public final class LocationCardNode implements NodeLifecycle {
    public final NearbyContentAssem assembly;

    public LocationCardNode(NearbyContentAssem assembly) {
        super();
        this.assembly = assembly;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onNodeHide(Bundle bundle) {
        this.assembly.getViewModel().refreshState();
    }

    @Override
    public final void onNodeShow(Bundle bundle) {
        if(NearbyLocationChangeCardExpHelper.canInsertLocationChangeCard()) {
            LocationChangeCardPolicy policy = LocationChangeCardPolicy.INSTANCE;
            long enterTime = policy.getEnterNearbyTime();
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LocationChangeCard set() enterNearbyTimeLastTime = ").append(enterTime));
            // The earlier time is saved before recordEnterNearbyTime runs, so the previous value
            // stays available as lastEnterNearbyTime.
            LocationChangeCardPolicy.lastEnterNearbyTime = enterTime;
            policy.recordEnterNearbyTime();
            return;
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
