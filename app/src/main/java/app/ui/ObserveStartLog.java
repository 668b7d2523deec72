/*
 * Zero-argument Kotlin lambda that builds the message "<pageName>, start observe" only when it is
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObserveStartLog extends Lambda<Object> implements Function0<Object> {
    public final String pageName;

    public ObserveStartLog(String pageName) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.pageName = pageName;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append(pageName).append(", start observe"));
    }
}
