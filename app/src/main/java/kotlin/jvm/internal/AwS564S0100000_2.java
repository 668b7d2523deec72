// The merged lambda class AwS564S0100000_2, written from its callers: each case id is one lambda over one
// captured object (completion callbacks and state reducers). No file shows a case's body, so no case stands here: the build's
// files only take it as a callback type so far.
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function1;

public final class AwS564S0100000_2 extends Lambda implements Function1 {
    public final Object l0;
    public final int id;

    public AwS564S0100000_2(Object l0, int id) {
        super(1);
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        throw new IllegalStateException("AwS564S0100000_2: no case " + id);
    }
}
