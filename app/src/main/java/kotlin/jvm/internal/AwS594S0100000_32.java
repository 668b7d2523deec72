// The merged lambda class AwS594S0100000_32, written from its callers: each case id is one lambda over one captured object.
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function1;

public final class AwS594S0100000_32 extends Lambda implements Function1 {
    public final Object l0;
    public final int id;

    public AwS594S0100000_32(Object l0, int id) {
        super(1);
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (id) {
            default:
                throw new IllegalStateException("AwS594S0100000_32: no case " + id);
        }
    }
}
