package app.ui;

import com.bytedance.bddatefmt.BDDateFormat;

/**
 * Each field builds its format lazily from its factory. These instances are separate from
 * DateFormatHolderAlt's.
 */
public final class DateFormatHolder {

    public static final DeferredValue2<BDDateFormat> jnFormat = LazyFactory2.createLazy(new JnFormatFactory());
    public static final DeferredValue2<BDDateFormat> mdFormat = LazyFactory2.createLazy(new MdFormatFactory());
    public static final DeferredValue2<BDDateFormat> lFormat = LazyFactory2.createLazy(new LFormatFactory());
}
