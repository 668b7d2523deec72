// The merged lambda class AwS550S0100000_23, written from its callers: each case id is one lambda
// over one captured object (derived states, lazy initialisers and click actions). Only the cases
// that the build's callers use stand here (the build's files take it only as a callback type so
// far).
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function0;

public final class AwS550S0100000_23 extends Lambda implements Function0 {
    public final Object l0;
    public final int id;

    public AwS550S0100000_23(Object l0, int id) {
        super(0);
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("AwS550S0100000_23: no case " + id);
    }
}
