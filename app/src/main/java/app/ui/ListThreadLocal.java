/*
 * Thread-local whose starting value in each thread is a fresh, empty raw ArrayList.
 */
package app.ui;

import java.util.ArrayList;

public final class ListThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return new ArrayList();
    }
}
