package app.ui;

import kotlin.Pair;

public interface ResultCallback {
    /**
     * Receives a result object with a pair whose first element is a Class.
     */
    void onResult(Object obj, Pair<? extends Class<?>, ? extends Object> pair);
}
