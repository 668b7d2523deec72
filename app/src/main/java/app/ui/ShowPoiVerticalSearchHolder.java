/*
 * Lazily evaluates ShowPoiVerticalSearchFlag once and caches the int.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ShowPoiVerticalSearchHolder {

    public static final Lazy<Integer> value = LazyKt.lazy(new ShowPoiVerticalSearchFlag());
}
