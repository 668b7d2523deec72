package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

/**
 * Lazily built formats for RecentTimeFormatterAlt, kept apart from DateFormatHolder's instances.
 */
public final class DateFormatHolderAlt {

    public static final DeferredValue2<BDDateFormat> jnFormat = LazyFactory2.createLazy(new AltJnFormatFactory());
    public static final DeferredValue2<BDDateFormat> mdFormat = LazyFactory2.createLazy(new AltMdFormatFactory());
    public static final DeferredValue2<BDDateFormat> lFormat = LazyFactory2.createLazy(new AltLFormatFactory());
}
