/*
 * Unfiltered callbacks that LocalLeakWatcher registers. Each destroyed activity or fragment is
 * logged to standard output and passed to LeakDetectorState.watch. Activities are watched under
 * their local class name with kind 1. Framework and androidx fragments are both watched under
 * their full class name with kind 5. Every call passes 1 and true as the remaining flags.
 */
package app.ui;

import android.app.Activity;
import android.app.Fragment;

public final class LeakWatcherCallbacks implements LeakListener2
{

@Override public final void onActivityDestroyed(Activity activity)
        {
                String log = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LocalLeakWatcher onActivityDestroyed:").append(activity.getLocalClassName()));
                        System.out.println(log);
                                // The same local class name keys both the log line and the watch.
                                LeakDetectorState.watch(activity.getLocalClassName(), 1, 1, true,activity);
             }
            @Override public final void onFrameworkFragmentDestroyed(Fragment fragment, String rootActivity)
                {
                        String log = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LocalLeakWatcher onFragmentDestroyed activity:").append(rootActivity).append(" fragment:").append(fragment.getClass().getName()));
                                System.out.println(log);
                                        // The root activity appears only in the log line; the
                                        // watch call does not receive it.
                                        LeakDetectorState.watch(fragment.getClass().getName(), 5, 1,true,fragment);
                     }

            @Override public final void onAndroidxFragmentDestroyed(androidx.fragment.app.Fragment xfragment, String rootActivity)
                {
                        String log = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LocalLeakWatcher onFragmentDestroyed activity:").append(rootActivity).append(" x-fragment:").append(xfragment.getClass().getName()));
                                System.out.println(log);
                                        // Matches the framework-fragment path; only the log label
                                        // differs.
                                        LeakDetectorState.watch(xfragment.getClass().getName(), 5, 1, true,xfragment);
                     }

}
