/*
 * Finds the PdpTracker2 stored in the host activity's TrackerProvider ViewModel for a context. It
 * yields null for a null context, when no host activity is found, or when the payload is of
 * another type.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.ecommerce.track.TrackerProvider;

public final class ContextTrackerLocator {
    @Nullable
    public static PdpTracker2 locate(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        HostActivity hostActivity = ActivityResolver2.findHostActivity(context);
        if (hostActivity != null) {
            // Reads the payload from the activity-scoped ViewModel, which all callers on one
            // activity share.
            Object tracker = ViewModelProviders.of(hostActivity)
                    .get(TrackerProvider.class).payload;
            return tracker instanceof PdpTracker2 ? (PdpTracker2) tracker : null;
        }
        return null;
    }
}
