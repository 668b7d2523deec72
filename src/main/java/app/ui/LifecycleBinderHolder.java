/*
 * Holds its own singleton, plus the LifecycleBinder2 read from LifecycleCanary when the class
 * initializes.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.service.LifecycleCanary;

public final class LifecycleBinderHolder {

    public static final LifecycleBinderHolder INSTANCE = new LifecycleBinderHolder();
    public static final LifecycleBinder2 binder = LifecycleCanary.instance;
}
