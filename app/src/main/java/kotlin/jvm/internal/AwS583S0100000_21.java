// The merged lambda class AwS583S0100000_21, written from its callers: each case id is one lambda over one captured object (two in
// the component registrations' form).
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function1;

public final class AwS583S0100000_21 extends Lambda implements Function1 {
    public final Object l0;
    public final Object l1;
    public final int id;

    public AwS583S0100000_21(Object l0, int id) {
        this(l0, null, id);
    }

    public AwS583S0100000_21(Object l0, Object l1, int id) {
        super(1);
        this.l0 = l0;
        this.l1 = l1;
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (id) {
            default:
                throw new IllegalStateException("AwS583S0100000_21: no case " + id);
        }
    }
}
