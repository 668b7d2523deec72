/*
 * Pairs a cache type reference and a string key with a converter callback that takes an id, a
 * value and a MotaState.
 */
package app.ui;

import com.bytedance.mota.storage.motacache.IMotaCache;

import kotlin.Unit;

public final class MotaCacheDescriptor<T extends IMotaCache> {
    public final AssemType<T> cacheProvider;
    public final String cacheKey;
    public final ThreeArgCallback<String, Object, MotaState, Unit> stateConverter;

    public MotaCacheDescriptor(KClassRef2 kClassRef, String str, ThreeArgCallback wpr) {
        this.cacheProvider = (AssemType<T>) (AssemType) kClassRef;
        this.cacheKey = str;
        this.stateConverter = wpr;
    }
}
