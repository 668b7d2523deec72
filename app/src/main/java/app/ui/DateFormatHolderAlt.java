/*
 * Holds three lazily built formats for RecentTimeFormatterAlt, created by the Alt factories on the
 * first getValue() and reused after that.
 */
package app.ui;

import kotlin.Lazy;

import com.bytedance.bddatefmt.BDDateFormat;
import kotlin.LazyKt;

public final class DateFormatHolderAlt {

    public static final Lazy<BDDateFormat> jnFormat = LazyKt.lazy(new AltJnFormatFactory());
    public static final Lazy<BDDateFormat> mdFormat = LazyKt.lazy(new AltMdFormatFactory());
    public static final Lazy<BDDateFormat> lFormat = LazyKt.lazy(new AltLFormatFactory());
}
