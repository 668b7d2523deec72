// The merged lambda class AwS561S0100000_34, written from its callers: each case id is one lambda over one captured object.
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;

public final class AwS561S0100000_34 extends Lambda implements Function0 {
    public final Object l0;
    public final int id;

    public AwS561S0100000_34(Object l0, int id) {
        super(0);
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            // SegmentedProgressView2.arcRect: the bounds of its arcs, laid out on each radius change.
            case 1647:
                return new RectF();
            default:
                throw new IllegalStateException("AwS561S0100000_34: no case " + id);
        }
    }
}
