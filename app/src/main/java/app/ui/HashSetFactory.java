/*
 * Single-constant enum Callable whose call returns a new, empty HashSet each time.
 */
package app.ui;

import java.util.HashSet;
import java.util.concurrent.Callable;

public enum HashSetFactory implements Callable {
    INSTANCE;

    @Override
    public final Object call() {
        return new HashSet();
    }
}
