/*
 * Zero-argument function that builds a new record manager on every invoke, so no two calls share
 * one instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedCacheFactory extends LambdaBase implements Function0<LiveEcRecordManager> {
    public FeedCacheFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public LiveEcRecordManager invoke() {
        return new LiveEcRecordManager();
    }
}
