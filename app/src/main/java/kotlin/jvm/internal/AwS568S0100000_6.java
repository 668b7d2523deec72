// The merged lambda class AwS568S0100000_6, written from its callers: each case id is one lambda
// over one captured object (event observers and callbacks). Only the cases that the build's callers
// use stand here (the build's files take it only as a callback type so far).
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function1;

public final class AwS568S0100000_6 extends Lambda implements Function1 {
    public final Object l0;
    public final int id;

    public AwS568S0100000_6(Object l0, int id) {
        super(1);
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        throw new IllegalStateException("AwS568S0100000_6: no case " + id);
    }
}
