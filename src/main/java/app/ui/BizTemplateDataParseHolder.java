package app.ui;

/**
 * Static wrapper around the supplier; a failure in invoke() surfaces when the value is read.
 */
public final class BizTemplateDataParseHolder {
    public static final DeferredValue2 value = LazyFactory2.createLazy(new BizTemplateDataParseSupplier());
}
