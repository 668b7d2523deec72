/*
 * Finds a lifecycle owner from a context. It returns the context itself if it is a
 * LifecycleActivity or a Fragment, and otherwise null, including for a null context.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerResolver {
    public static final LifecycleOwner findLifecycleOwner(Context context) {
        if(context instanceof LifecycleActivity) {
            return (LifecycleOwner)context;
        }

        return (LifecycleOwner)(((Object)context) instanceof Fragment ? ((LifecycleOwner)(((Object)context))) : null);
    }
}
