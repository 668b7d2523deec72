/*
 * Keeps objects reachable in one shared static list until they are removed; adds here and removals
 * elsewhere both lock on the class object.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

public final class CallbackRegistry5 {
    public static final ArrayList<Object> retained = new ArrayList<>();
    private static final HashMap<Object, Integer> registered = new HashMap<>();

    public static final CallbackRegistry5 instance = new CallbackRegistry5();

    /**
     * Appends every argument, duplicates included; since ArrayList.remove drops one occurrence at
     * a time, each retain needs its own removal.
     */
    public static void retain(Object... ts) {
        synchronized (CallbackRegistry5.class) {
            for (Object t : ts) {
                retained.add(t);
            }
        }
    }
}
