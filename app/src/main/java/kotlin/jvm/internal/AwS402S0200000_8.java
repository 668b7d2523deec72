// The merged lambda class AwS402S0200000_8, written from its callers: each case id is one lambda over two captured objects.
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function0;

public final class AwS402S0200000_8 extends Lambda implements Function0 {
    public final Object l0;
    public final Object l1;
    public final int id;

    public AwS402S0200000_8(Object l0, Object l1, int id) {
        super(0);
        this.l0 = l0;
        this.l1 = l1;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            default:
                throw new IllegalStateException("AwS402S0200000_8: no case " + id);
        }
    }
}
