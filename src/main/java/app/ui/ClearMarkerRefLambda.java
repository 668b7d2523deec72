/*
 * Two-argument function that takes a key and a SoftReference to a MarkerCallback and clears that
 * callback's job. It ignores the key and skips a referent that has already been collected.
 */
package app.ui;

import java.lang.ref.SoftReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearMarkerRefLambda extends Lambda implements Function2 {
    public ClearMarkerRefLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object key, Object reference) {
        MarkerCallback callback = (MarkerCallback)((SoftReference)reference).get();
        if(callback != null) {
            callback.job = null;
        }

        return Unit.INSTANCE;
    }
}
