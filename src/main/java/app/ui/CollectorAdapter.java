/*
 * Forwards collect to another _02bo held in target, wrapping the collector in an AgS296S0100000_31
 * whose second argument depends on kind: kind 0 passes 0 and kind 1 passes 2. Any other kind
 * returns null and collects nothing.
 */
package app.ui;

import Y.AgS296S0100000_31;

import X._02bo;
import X._02e8;
import X._03KS;
import X._07td;

import kotlin.Unit;

public class CollectorAdapter implements _02bo {
    public final int kind;
    public Object target;

    public CollectorAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static final Object collectOne(CollectorAdapter adapter, _02e8 collector, _03KS continuation) {
        Object result = ((_02bo) adapter.target).collect(new AgS296S0100000_31(collector, 0), continuation);
        // The inner result is passed back unchanged only when it is the object returned by
        // _07td.LJFF(). Every other result is replaced by Unit.INSTANCE.
        if (result == _07td.LJFF()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Object collectTwo(CollectorAdapter adapter, _02e8 collector, _03KS continuation) {
        Object result = ((_02bo) adapter.target).collect(new AgS296S0100000_31(collector, 2), continuation);
        if (result == _07td.LJFF()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object collect(_02e8 collector, _03KS continuation) {
        int i = this.kind;
        if (i == 0) {
            return collectOne(this, collector, continuation);
        }
        if (i == 1) {
            return collectTwo(this, collector, continuation);
        }
        return null;
    }
}
