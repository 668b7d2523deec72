// The merged lambda class AwS579S0100000_17, written from its callers: each case id is one lambda over one
// captured object (callbacks taking a message). No file shows a case's body, so no case stands here: the build's
// files only take it as a callback type so far.
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function1;

public final class AwS579S0100000_17 extends Lambda implements Function1 {
    public final Object l0;
    public final int id;

    public AwS579S0100000_17(Object l0, int id) {
        super(1);
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        throw new IllegalStateException("AwS579S0100000_17: no case " + id);
    }
}
