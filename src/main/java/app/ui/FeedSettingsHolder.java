/*
 * Holds a deferred value that LazyFactory2 creates from FeedInfraLaunchLogConfigFlag.
 */
package app.ui;

public final class FeedSettingsHolder {

    public static final DeferredValue2 feedSettings =
            LazyFactory2.create(new FeedInfraLaunchLogConfigFlag());
}
