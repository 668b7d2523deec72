// The merged lambda class AFwS190S0000000_14, written from its callers: each case id is one
// lambda without captures (the initializers of lazy values), handed out once per id by get$arr$.
// Only the cases that the build's callers use stand here.
package kotlin.jvm.internal;

import android.graphics.Paint;
import android.graphics.Rect;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class AFwS190S0000000_14 extends Lambda implements Function0 {
    private static final ConcurrentHashMap<Integer, AFwS190S0000000_14> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS190S0000000_14(int id) {
        super(0);
        this.id = id;
    }

    public static AFwS190S0000000_14 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS190S0000000_14::new);
    }

    @Override
    public final Object invoke() {
        switch (id) {
            // LabelMeasurer: the paint that measures a label, and the bounds that it measures into.
            case 239:
                return new Paint();
            case 240:
                return new Rect();
            default:
                throw new IllegalStateException("AFwS190S0000000_14: no case " + id);
        }
    }
}
