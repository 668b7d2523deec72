package app.ui;

import kotlin.Lazy;

import com.bytedance.bddatefmt.BDDateFormat;

/**
 * Lazily built formats for RecentTimeFormatterAlt, kept apart from DateFormatHolder's instances.
 */
public final class DateFormatHolderAlt {

    public static final Lazy<BDDateFormat> jnFormat = LazyFactory2.createLazy(new AltJnFormatFactory());
    public static final Lazy<BDDateFormat> mdFormat = LazyFactory2.createLazy(new AltMdFormatFactory());
    public static final Lazy<BDDateFormat> lFormat = LazyFactory2.createLazy(new AltLFormatFactory());
}
