/*
 * Hands out Matrix objects, either new ones or per-thread matrices reused by slot, depending on
 * two static flags.
 */
package app.ui;

import android.graphics.Matrix;

import java.util.HashMap;
import java.util.Map;

public final class SinkFlags {
    public static final ThreadLocal<Map<Integer, Matrix>> matrices = new ThreadLocal<>();
    public static boolean poolBypass = true;
    public static boolean poolEnabled = false;

    public static Matrix obtain(int slot, boolean hasCrop, Matrix source) {
        // The pool is used only when poolEnabled is true and poolBypass false, so with the
        // defaults every call returns a new Matrix.
        if (!isPoolActive()) return new Matrix();
        var map = matrices.get();
        if (map == null) {
            map = new HashMap<>();
            matrices.set(map);
        }
        var m = map.get(slot);
        if (m == null) {
            m = source != null ? new Matrix(source) : new Matrix();
            map.put(slot, m);
        } else if (source != null) {
            m.set(source);
        } else if (hasCrop) {
            m.reset();
        }
        return m;
    }

    public static Matrix obtain(boolean copyAsDefault) {
        return obtain(0, copyAsDefault, null);
    }

    public static boolean isPoolActive() {
        return poolEnabled && !poolBypass;
    }
}
