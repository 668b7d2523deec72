/*
 * Zero-argument function that decides whether cached data should be cleaned automatically: true if
 * the current quality level asks for it, otherwise the value of the golden cache count flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AutoCleanCacheProbe extends Lambda implements Function0 {

    public AutoCleanCacheProbe() {
        super(0);
    }

    @Override
    public final Object invoke() {
        QualityLevel2 current = QualityLevels.getCurrent();
        boolean shouldClean = current.getAutoCleanCache();

        if(!shouldClean) {
            // The flag is checked only when the quality level says no.
            shouldClean = (Boolean) GoldenCacheCountDownloadingItemHolder.goldenCacheCountDownloadingItem.getValue();
        }

        return shouldClean;
    }
}
