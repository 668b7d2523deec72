/*
 * Shares one lazily wrapped feed_assem_performance_opt value, loaded by AbFlagsLoader, between
 * both AbBit checks.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AbFlagsHolder {
    public static final AbFlagsHolder instance = new AbFlagsHolder();
    public static final LazyValue abFlagsLazy = LazyFactory2.lazy((Function0)(new AbFlagsLoader()));
}
