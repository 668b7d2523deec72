/*
 * Supplier that re-exposes the cached ColdCacheDbExpHolder value, so once the holder has resolved
 * it does not repeat the setting read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdCacheDbExpValue extends Lambda implements Function0<Boolean> {
    public ColdCacheDbExpValue() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(((Boolean) ColdCacheDbExpHolder.coldCacheDbExp$delegate.getValue()).booleanValue());
    }
}
