/*
 * Caches the supplier's boolean in a Lazy, computed on the first read of value.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EnablePipAnimFlag {
    public static final Lazy<Boolean> value = LazyKt.lazy(new EnablePipAnim());
}
