/*
 * A callback config that also carries the activity host, fragment and lifecycle owner for scene
 * setup.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public final class AdSceneCallbackConfig extends AdSceneCallbackBase {

    public ActivityHost2 activityHost;

    public Fragment fragment;

    public LifecycleOwner owner;
}
