/*
 * Function0 that creates a brand-new Fetcher on every invocation, so no instance is shared between
 * callers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.infra.datacenter.fetcher.Fetcher;

import kotlin.jvm.functions.Function0;

public final class FetcherFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new Fetcher();
    }

    public FetcherFactory() {
        super(0);
    }
}
