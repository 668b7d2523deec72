/*
 * Same shape as ReferenceGuardFactoryA but yields a DspLinkTracker. The argument must be a
 * Reference or null, or the cast throws.
 */
package app.ui;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

public final class ReferenceGuardFactoryB extends LambdaBase implements Function1 {
    public ReferenceGuardFactoryB() {
        super(1);
    }

    // Creates a DspLinkTracker; the reference is only read
    @Override
    public Object invoke(Object obj) {
        Reference reference = (Reference) obj;
        if (reference != null) {
            reference.get();
        }
        return new DspLinkTracker();
    }
}
