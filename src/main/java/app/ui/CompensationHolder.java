/*
 * Holds the compensation map, which CompensationMapInitializer builds on the first getValue,
 * together with the fallback map that initializer uses.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.expriment.CompensationMap;

public final class CompensationHolder {
    public static final CompensationMap defaultMap = new CompensationMap(null);
    public static final LazyValue holder;
    static {
        holder = LazyFactory.lazy(new CompensationMapInitializer());
    }
}
