/*
 * Identity mapping as a Function1: invoke returns the same object it receives, with no copying or
 * checks.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapperAlt extends Lambda<Object> implements Function1<Object, Object> {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityMapperAlt() {
        super(1);
    }
}
