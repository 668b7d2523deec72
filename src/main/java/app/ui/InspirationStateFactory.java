/*
 * Creates, for each key, a StateImpl that pairs the given download info with the suspending block
 * held by this factory.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InspirationStateFactory<T extends EffectDownloadInfo> extends StateFactory {
    public final Function2<T, CoroutineContinuation<? super Unit>, Object> block;

    public InspirationStateFactory(Function2<? super T, ? super CoroutineContinuation<? super Unit>, ? extends Object> block) {
        super(0);
        this.block = (Function2<T, CoroutineContinuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public final State createState(Object state, String key) {
        // Any state that is not an EffectDownloadInfo fails this cast with ClassCastException.
        EffectDownloadInfo effectDownloadInfo = (EffectDownloadInfo) state;
        return new StateImpl<>(key, effectDownloadInfo, this.block);
    }
}
