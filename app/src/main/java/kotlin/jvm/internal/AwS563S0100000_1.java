// The merged lambda class AwS563S0100000_1, written from its callers: each case id is one lambda over one captured object.
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function1;

public final class AwS563S0100000_1 extends Lambda implements Function1 {
    public final Object l0;
    public final int id;

    public AwS563S0100000_1(Object l0, int id) {
        super(1);
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (id) {
            default:
                throw new IllegalStateException("AwS563S0100000_1: no case " + id);
        }
    }
}
