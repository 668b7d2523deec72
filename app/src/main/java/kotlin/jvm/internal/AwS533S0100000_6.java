// The merged lambda class AwS533S0100000_6, written from its callers: each case id is one lambda
// over one captured object (lazy initialisers and actions). Only the cases that the build's callers
// use stand here (the build's files take it only as a callback type so far).
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function0;

public final class AwS533S0100000_6 extends Lambda implements Function0 {
    public final Object l0;
    public final int id;

    public AwS533S0100000_6(Object l0, int id) {
        super(0);
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("AwS533S0100000_6: no case " + id);
    }
}
