// The merged lambda class AwS551S0100000_24, written from its callers: each case id is one lambda over one captured object.
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function0;

public final class AwS551S0100000_24 extends Lambda implements Function0 {
    public final Object l0;
    public final int id;

    public AwS551S0100000_24(Object l0, int id) {
        super(0);
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            default:
                throw new IllegalStateException("AwS551S0100000_24: no case " + id);
        }
    }
}
