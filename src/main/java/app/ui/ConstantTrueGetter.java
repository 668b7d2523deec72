/*
 * Supplies a no-argument function that always returns Boolean.TRUE. The component passed to the
 * constructor is not stored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.InsertCacheWhenPlayLagComponent;

import kotlin.jvm.functions.Function0;

public final class ConstantTrueGetter extends BaseLambda implements Function0 {
    public ConstantTrueGetter(InsertCacheWhenPlayLagComponent component) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
