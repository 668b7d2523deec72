package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback that records only positive outcomes. When the first argument is true, it
 * stores TRUE under the captured key in the view's flagCache and then passes true to the callback.
 * Otherwise it passes false and leaves the cache unchanged. The second argument is ignored.
 */
public final class PendingFlagCacheWriter extends LambdaBase implements Function2 {
    public final MultiGuestApplyLottieView cache;
    public final String key;
    public final Function1<Boolean, Unit> callback;

    public PendingFlagCacheWriter(MultiGuestApplyLottieView multiGuestApplyLottieView, String str, Function1<? super Boolean, Unit> function1) {
        super(2);
        this.cache = multiGuestApplyLottieView;
        this.key = str;
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (booleanValue) {
            // The cache is written before the callback runs, so the callback already finds the key
            // cached.
            this.cache.flagCache.put(this.key, Boolean.TRUE);
            this.callback.invoke(Boolean.TRUE);
        } else {
            this.callback.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
