/*
 * Process-wide atomic boolean, initially false, which callers can flip once with compareAndSet.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitFlag {
   public static final AtomicBoolean flag = new AtomicBoolean(false);
}
