/*
 * A one-argument identity function: invoke hands back the same reference it receives, including
 * null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThroughFunctionAlt2 extends Lambda<Object> implements Function1<Object, Object> {

    public PassThroughFunctionAlt2() {
        super(1);
    }

    @Override
    public Object invoke(Object input) {
        return input;
    }
}
