package app.ui;

import kotlin.Lazy;

import com.bytedance.bddatefmt.BDDateFormat;

/**
 * Each field builds its format lazily from its factory. These instances are separate from
 * DateFormatHolderAlt's.
 */
public final class DateFormatHolder {

    public static final Lazy<BDDateFormat> jnFormat = LazyFactory2.createLazy(new JnFormatFactory());
    public static final Lazy<BDDateFormat> mdFormat = LazyFactory2.createLazy(new MdFormatFactory());
    public static final Lazy<BDDateFormat> lFormat = LazyFactory2.createLazy(new LFormatFactory());
}
