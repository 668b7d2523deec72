// The merged lambda class AwS372S0200000_13, written from its callers: each case id is one lambda
// over two captured objects (callbacks, click handlers and observers). Only the cases that the
// build's callers use stand here (the build's files take it only as a callback type so far).
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function1;

public final class AwS372S0200000_13 extends Lambda implements Function1 {
    public final Object l0;
    public final Object l1;
    public final int id;

    public AwS372S0200000_13(Object l0, Object l1, int id) {
        super(1);
        this.l0 = l0;
        this.l1 = l1;
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        throw new IllegalStateException("AwS372S0200000_13: no case " + id);
    }
}
