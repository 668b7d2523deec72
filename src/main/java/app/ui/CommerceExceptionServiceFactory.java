/*
 * Zero-argument function object that builds a new CommerceExceptionServiceImpl on every invoke
 * call; any caching is left to the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.measurement.exception.CommerceExceptionServiceImpl;

import kotlin.jvm.functions.Function0;

public final class CommerceExceptionServiceFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new CommerceExceptionServiceImpl();
    }

    public CommerceExceptionServiceFactory() {
        super(0);
    }
}
