/*
 * Shared static defaults: a Gson delegate built by LazyFactory.lazy from DefaultGsonSupplier, plus
 * a string supplier, a per-class object factory and a header-list supplier.
 */
package app.ui;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DefaultProviders {
    /**
     * Only this delegate is final; the three suppliers below are public mutable statics, so any
     * caller can reassign them.
     */
    public static final Lazy gson$delegate = LazyFactory.lazy(new DefaultGsonSupplier());

    public static Function0<String> stringSupplier = new EmptyStringSupplier();
    public static Function1<? super Class<? extends Object>, ? extends Object> objectFactory = new ObjectFactoryFunction();
    public static Function0<? extends List<HeaderEntry>> headersSupplier = new NullSupplier();
}
