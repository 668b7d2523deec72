/*
 * Function object that calls get on a non-null Reference argument and returns a new
 * DspLinkLauncher whatever the referent is.
 */
package app.ui;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

public final class ReferenceGuardFactoryA extends LambdaBase implements Function1 {
    public ReferenceGuardFactoryA() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Reference reference = (Reference) obj;
        if (reference != null) {
            reference.get();
        }
        return new DspLinkLauncher();
    }
}
