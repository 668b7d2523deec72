/*
 * Callable with no state whose call always returns null.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable<Object> {
    @Override
    public final Object call() {
        return null;
    }
}
