/*
 * Appends an item to a list only when a lazily evaluated predicate returns true.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListFilterKt {

    public static void addIfTrue(List<CameraModeBase> destination, CameraModeBase item, Function0<Boolean> predicate) {
        // The predicate is invoked once per call. The list must really be an ArrayList because of
        // the cast, and a null Boolean result would fail on unboxing.
        if (predicate.invoke()) {
            ((ArrayList<CameraModeBase>) destination).add(item);
        }
    }
}
