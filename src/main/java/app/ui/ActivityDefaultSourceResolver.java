/*
 * Takes a context, finds its activity and then the host activity, looks up the default-keyed
 * SearchFilterSource binding in that activity's scope, and calls getSource on it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

public final class ActivityDefaultSourceResolver {
    public static void warmUpDefaultSource(Context context) {
        Activity activity;
        // A null context, a missing activity or a missing host activity ends the method quietly,
        // and the getSource result is discarded.
        if (context != null && (activity = TuxDialogHelper.findActivity(context)) != null) {
            HostActivity hostActivity = TuxDialogHelper.toHostActivity(activity);
            if (hostActivity != null) {
                SourceBinding binding = SourceRegistry.findSource(AbilityScope.forActivity(hostActivity, null), "source_default_key", SearchFilterSource.class, null);
                if (binding != null) {
                    binding.getSource();
                }
            }
        }
    }
}
