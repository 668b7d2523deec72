/*
 * Finds the PdpTracker3 stored in the host activity's TrackerProvider ViewModel for a given
 * context. It returns null for a null context, when no host activity is found, or when the payload
 * is of another type.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.ecommerce.track.TrackerProvider;

public final class ActivityTrackerLocator {
    @Nullable
    public static PdpTracker3 locate(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        HostActivity activity = ActivityResolver2.findHostActivity(context);
        HostActivity a = activity;
        if (a != null) {
            // ViewModelProviders.of(activity).get returns the activity-scoped instance and creates
            // it on first use, so every caller on one activity reads the same payload.
            TrackerProvider vm = ViewModelProviders.of(a).get(TrackerProvider.class);
            Object tracker = vm.payload;
            PdpTracker3 payload = tracker instanceof PdpTracker3 ? (PdpTracker3) tracker : null;
            return payload;
        }
        return null;
    }
}
