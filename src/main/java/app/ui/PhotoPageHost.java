/*
 * Supplies a photo page with its host activity, lifecycle owner and a page factory function.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public interface PhotoPageHost {
    HostActivity getActivity();

    Function0<SearchTreeEntry> getPageFactory();

    LifecycleOwner getLifecycleOwner();
}
