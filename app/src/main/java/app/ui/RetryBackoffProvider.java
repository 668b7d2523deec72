/*
 * Zero-argument Kotlin function returning a new array of 200, 300, 200, 300 on each call, so one
 * caller's edits never reach the next.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryBackoffProvider extends Lambda<long[]> implements Function0<long[]> {
    public RetryBackoffProvider() {
        super(0);
    }

    @Override
    public final long[] invoke() {
        return new long[]{200, 300, 200, 300};
    }
}
