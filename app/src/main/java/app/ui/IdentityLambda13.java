/*
 * One-argument function that returns its argument unchanged, so any state passed in comes back as
 * is.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambda13 extends Lambda implements Function1 {
    public IdentityLambda13() {
        super(1);
    }

    @Override
    public Object invoke(Object state) {
        return state;
    }
}
