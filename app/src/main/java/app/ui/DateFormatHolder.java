/*
 * Holds three lazily built BDDateFormat instances read by RecentTimeFormatter. Each factory runs
 * once, on the first getValue(), and later calls get that instance.
 */
package app.ui;

import kotlin.Lazy;

import com.bytedance.bddatefmt.BDDateFormat;
import kotlin.LazyKt;

public final class DateFormatHolder {

    public static final Lazy<BDDateFormat> jnFormat = LazyKt.lazy(new JnFormatFactory());
    public static final Lazy<BDDateFormat> mdFormat = LazyKt.lazy(new MdFormatFactory());
    public static final Lazy<BDDateFormat> lFormat = LazyKt.lazy(new LFormatFactory());
}
