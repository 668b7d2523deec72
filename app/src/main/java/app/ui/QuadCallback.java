/*
 * Provides a four-argument callback whose behaviour is picked by an integer kind: invoke switches
 * on kind and forwards to one of five static variants, and each variant returns null, as does any
 * kind outside 0 to 4. getInstance hands out a lazily created instance per kind from a five-slot
 * atomic array, so the kinds it accepts must lie in 0 to 4.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.jvm.internal.Lambda;

public class QuadCallback extends Lambda implements FourArgCallback {
    // One shared instance per kind, created lazily.
    public static final AtomicReferenceArray instances = new AtomicReferenceArray(5);
    public final int kind;

    public QuadCallback(int kind) {
        // Passes the arity 4 to the Lambda base, matching the four parameters of invoke.
        super(4);
        this.kind = kind;
    }

    public static QuadCallback getInstance(int k) {
        QuadCallback s = (QuadCallback) instances.get(k);
        if (s == null) {
            // If two threads race here, compareAndSet lets only the first store succeed, and the
            // re-read returns whichever instance was stored, so both callers receive the same
            // object for that kind.
            instances.compareAndSet(k, null, new QuadCallback(k));
            return (QuadCallback) instances.get(k);
        }
        return s;
    }

    public static final Object invoke0(QuadCallback _this, Object p1, Object p2, Object p3, Object p4) {
        return null;
    }

    public static final Object invoke1(QuadCallback _this, Object p1, Object p2, Object p3, Object p4) {
        return null;
    }

    public static final Object invoke2(QuadCallback _this, Object p1, Object p2, Object p3, Object p4) {
        return null;
    }
    public static final Object invoke3(QuadCallback _this, Object p1, Object p2, Object p3, Object p4) {
        return null;
    }
    public static final Object invoke4(QuadCallback _this, Object p1, Object p2, Object p3, Object p4) {
        return null;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (kind) {
            case 0:
                return invoke0(this, p1, p2, p3, p4);
            case 1:
                return invoke1(this, p1, p2, p3, p4);
            case 2:
                return invoke2(this, p1, p2, p3, p4);
            case 3:
                return invoke3(this, p1, p2, p3, p4);
            case 4:
                return invoke4(this, p1, p2, p3, p4);
            default:
                return null;
        }
    }

}
