/*
 * Zero-argument provider that builds a new ChainRecorder on every invoke, so no two calls return
 * the same instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageModelFactory extends Lambda implements Function0 {
    public PageModelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ChainRecorder();
    }
}
