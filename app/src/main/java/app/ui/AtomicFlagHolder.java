/*
 * One shared static AtomicBoolean flag. It starts false until some caller sets it.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlagHolder {
   public static final AtomicBoolean flag = new AtomicBoolean(false);
}
