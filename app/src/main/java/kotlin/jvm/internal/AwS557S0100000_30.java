// The merged lambda class AwS557S0100000_30, written from its callers: each case id is one lambda over one
// captured object (button actions). No file shows a case's body, so no case stands here: the build's
// files only take it as a callback type so far.
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function0;

public final class AwS557S0100000_30 extends Lambda implements Function0 {
    public final Object l0;
    public final int id;

    public AwS557S0100000_30(Object l0, int id) {
        super(0);
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("AwS557S0100000_30: no case " + id);
    }
}
