/*
 * Kotlin function of one argument that returns the same object it was given, null passing through
 * too.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityLambdaC3 extends Lambda<Object> implements Function1<Object, Object> {

    public IdentityLambdaC3() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
