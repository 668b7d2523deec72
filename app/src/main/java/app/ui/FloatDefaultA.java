/*
 * Lazy initializer returning 1dp in pixels; LazyDimens caches it behind getDefaultAlpha.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FloatDefaultA extends Lambda<Float> implements Function0<java.lang.Float> {
    @Override
    public java.lang.Float invoke() {
        return DpConverter2.dpToPx(1.0f);
    }

    public FloatDefaultA() {
        super(0);
    }
}
