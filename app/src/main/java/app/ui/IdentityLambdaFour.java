/*
 * One-argument function that hands back the object it receives, unchanged and uncopied, including
 * null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambdaFour extends Lambda implements Function1 {
    public IdentityLambdaFour() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return it;
    }
}
