/*
 * Zero-argument Kotlin function object whose invoke returns a fixed log message about getting the
 * top page.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetTopPageMessage extends Lambda<Object> implements Function0<Object> {
    public GetTopPageMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Get top page";
    }
}
