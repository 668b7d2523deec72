/*
 * Static Callback8 list plus a flag marking an ongoing dispatch; the ArrayList has no locking of
 * its own.
 */
package app.ui;

import java.util.ArrayList;

public final class CallbackRegistry4 {
  public static final ArrayList<Callback8> callbacks = new ArrayList<>();
  public static boolean dispatching = false;
}
